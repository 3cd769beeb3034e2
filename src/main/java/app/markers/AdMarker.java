/*
 * Empty marker interface; any implementer is also a BaseMarker.
 */
package app.markers;

public interface AdMarker extends BaseMarker {
}
