package refs;

/**
 * A mutable value shared with a lambda, as Kotlin's Ref.ObjectRef.
 */
public final class StringRef {
    /**
     * Typed Object, so it holds any value; starts null.
     */
    public Object element;
}
