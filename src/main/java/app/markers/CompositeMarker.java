/*
 * Empty marker that joins RootMarker and shared.SharedMarker, so implementers are both.
 */
package app.markers;

public interface CompositeMarker extends RootMarker, shared.SharedMarker {
}
