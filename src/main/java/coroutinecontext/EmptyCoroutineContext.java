/*
 * Singleton context with no elements. Folding it returns the initial value untouched, which ends
 * CombinedContext's left-first recursion.
 */
package coroutinecontext;

/**
 * The context without elements.
 */
public final class EmptyCoroutineContext implements CoroutineScopeContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public Object fold(Object initial, ContextFoldFunction operation) {
        return initial;
    }
}
