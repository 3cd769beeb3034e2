package shared;

/**
 * Marker shared with app.markers.CompositeMarker.
 */
public interface SharedMarker {
}
