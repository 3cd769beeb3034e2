package lifecycle;

/**
 * Told when the owner of a load is destroyed.
 */
public interface LifecycleListener {
    /**
     * Called when the owner is destroyed; release anything tied to it here.
     */
    void onDestroy();
}
