package coroutinecontext;

/**
 * Adds one element to a context; an element of the same key is replaced.
 */
public final class ContextFoldFunction {
    public static final ContextFoldFunction INSTANCE = new ContextFoldFunction();

    private ContextFoldFunction() {
    }

    public Object invoke(Object context, ContextElement element) {
        // The key is removed first, which keeps one element per key and places the new one last.
        CoroutineScopeContext rest = CombinedContext.minusKey((CoroutineScopeContext) context, element.getKey());
        return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
    }
}
