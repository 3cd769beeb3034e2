/*
 * Marker interface with no methods, used as the size-callback type in Target.
 */
package sizing;

public interface TargetListener {
}
