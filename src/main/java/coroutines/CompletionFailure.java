package coroutines;

/**
 * A completion that failed with the given cause.
 */
public final class CompletionFailure {
    public final Throwable cause;

    /**
     * The cause is stored unchecked and may be null.
     */
    public CompletionFailure(Throwable cause) {
        this.cause = cause;
    }
}
