/*
 * Empty marker interface that AdMarker extends; it declares no methods.
 */
package app.markers;

public interface BaseMarker {
}
