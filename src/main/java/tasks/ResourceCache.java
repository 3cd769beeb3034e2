package tasks;

/**
 * The per-thread cache the resource helpers share; reading it loads the class.
 */
public final class ResourceCache {
    /**
     * One value per thread: a thread sees only what it set itself, null otherwise.
     */
    public static final ThreadLocal cache = new ThreadLocal();

    private ResourceCache() {
    }
}
