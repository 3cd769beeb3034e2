package logging;

/**
 * The base of the app's attach-aware helpers, such as BaseFragment.
 */
public abstract class DebugLogger {
}
