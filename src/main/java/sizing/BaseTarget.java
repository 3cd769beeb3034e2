/*
 * Abstract base for targets that fixes onDestroy as a final no-op, so subclasses cannot react to
 * destruction.
 */
package sizing;

public abstract class BaseTarget implements Target {
    @Override
    public final void onDestroy() {
    }
}
