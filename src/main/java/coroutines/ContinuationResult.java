package coroutines;

import kotlinx.coroutines.DisposableHandle;

/**
 * The registration of a completion handler; disposing it removes the handler.
 */
public interface ContinuationResult extends DisposableHandle {
}
