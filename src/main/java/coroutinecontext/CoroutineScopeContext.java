package coroutinecontext;

/**
 * A coroutine context: a set of elements, one per key.
 */
public interface CoroutineScopeContext {
    /**
     * Applies operation to initial and each element in turn, from the first added to the last.
     */
    Object fold(Object initial, ContextFoldFunction operation);
}
