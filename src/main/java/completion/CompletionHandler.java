package completion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the cause, or null, when a job completes or is cancelled.
 */
public interface CompletionHandler extends Function1<Throwable, Unit> {
}
