package lifecycle;

/**
 * Marks a helper that describes the fragment it works for.
 */
public interface FragmentCallback {
}
