/*
 * Thin adapter over kotlinx-coroutines' JobSupport. It registers a CompletionHandler through
 * invokeOnCompletion and exposes JobSupport's cancellation message.
 */
package coroutines;

import completion.CompletionHandler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;

/**
 * The cancellable job, run by kotlinx-coroutines' job machinery.
 */
public final class CancellableContinuationImpl extends JobSupport implements CancellableContinuation {
    public CancellableContinuationImpl(boolean active) {
        super(active);
    }

    public ContinuationResult addCompletionHandler(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler) {
        DisposableHandle handle = invokeOnCompletion(onCancelling, invokeImmediately, handler);
        // The handle's dispose method becomes the ContinuationResult, so disposing it removes the
        // handler.
        return handle::dispose;
    }

    public String cancellationMessage() {
        return cancellationExceptionMessage();
    }
}
