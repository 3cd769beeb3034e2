package result;

import kotlin.Result;

/**
 * Reads the exception of a failed Kotlin result.
 */
public final class ResultFailure {
    private ResultFailure() {
    }

    public static Throwable exceptionOrNull(Object result) {
        // A success, even a null one, gives null; only a Failure yields its exception.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
