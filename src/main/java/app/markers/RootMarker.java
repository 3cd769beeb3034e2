/*
 * Empty marker interface that CompositeMarker and ListenerMarker extend.
 */
package app.markers;

public interface RootMarker {
}
