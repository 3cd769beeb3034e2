package coroutines;

import completion.CompletionHandler;

/**
 * A successful result together with the handler to call if it arrives after a cancel.
 */
public final class CompletedResult {
    public final Object result;
    public final CompletionHandler onCancellation;

    /**
     * Neither argument is checked, so either may be null.
     */
    public CompletedResult(Object result, CompletionHandler onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
