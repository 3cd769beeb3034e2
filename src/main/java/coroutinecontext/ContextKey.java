package coroutinecontext;

/**
 * Identifies one element of a coroutine context.
 */
public interface ContextKey {
}
