/*
 * Empty marker interface that only tags its implementers as WritableMarker types.
 */
package app.item.marker;

public interface DeepWritableMarker extends WritableMarker {
}
