package refs;

/**
 * A mutable flag shared with a lambda, as Kotlin's Ref.BooleanRef.
 */
public final class DownloadFlag {
    /**
     * A field, not a local, so a lambda can change it; starts false.
     */
    public boolean element;
}
