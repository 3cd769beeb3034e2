/*
 * Builds a context as a left-nested chain: each CombinedContext adds one element to the context on
 * its left, so the element added last sits outermost. fold walks the left side first, giving
 * first-added order. minusKey rebuilds the chain without one key and reuses any part it leaves
 * untouched.
 */
package coroutinecontext;

import AllaRex.AppUtils;

import checks.KotlinChecks;

/**
 * A context of several elements: those added before, and the last one.
 */
public final class CombinedContext implements CoroutineScopeContext {
    public final CoroutineScopeContext left;
    public final ContextElement element;

    public CombinedContext(CoroutineScopeContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object fold(Object initial, ContextFoldFunction operation) {
        // Folding left before applying operation to element puts earlier elements first, e.g.
        // (A,B) yields op(op(initial, A), B).
        return operation.invoke(left.fold(initial, operation), element);
    }

    /**
     * The context without the element of the given key.
     */
    public static CoroutineScopeContext minusKey(CoroutineScopeContext context, ContextKey key) {
        // A single element is handed to AppUtils.minusElement.
        if (context instanceof ContextElement) {
            return AppUtils.minusElement((ContextElement) context, key);
        }
        if (!(context instanceof CombinedContext)) {
            return context;
        }
        CombinedContext combined = (CombinedContext) context;
        // The search stops at the first match from the right, since ContextFoldFunction keeps keys
        // unique. For example, removing B's key from ((A,B),C) recurses into (A,B), which returns
        // A; the result is then new CombinedContext(A, C).
        if (KotlinChecks.areEqual(combined.element.getKey(), key)) {
            return combined.left;
        }
        CoroutineScopeContext left = minusKey(combined.left, key);
        // Identity check: if nothing was removed below, the same object comes back and no node is
        // built.
        if (left == combined.left) {
            return combined;
        }
        // An emptied left leaves just the element instead of a combination with the empty context.
        return left == EmptyCoroutineContext.INSTANCE ? combined.element : new CombinedContext(left, combined.element);
    }
}
