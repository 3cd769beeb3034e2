package coroutinecontext;

/**
 * A context holding a single element, found by its key.
 */
public interface ContextElement extends CoroutineScopeContext {
    /**
     * Removal by key compares keys with KotlinChecks.areEqual.
     */
    ContextKey getKey();
}
