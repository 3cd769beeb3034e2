package coroutines;

import kotlinx.coroutines.Job;

/**
 * A job that can be cancelled and told of its completion.
 */
public interface CancellableContinuation extends Job {
}
