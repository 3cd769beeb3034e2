/*
 * Empty marker interface; any implementer also counts as a RootMarker.
 */
package app.markers;

public interface ListenerMarker extends RootMarker {
}
