package app.item.marker;

/**
 * Root of the marker interfaces in this package; declares no members.
 */
public interface BaseMarker {
}
