/*
 * Empty marker interface that only tags its implementers as BaseMarker types.
 */
package app.item.marker;

public interface AltWritableMarker extends BaseMarker {
}
