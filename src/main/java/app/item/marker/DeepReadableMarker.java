/*
 * Empty marker interface that only tags its implementers as ReadableMarker types.
 */
package app.item.marker;

public interface DeepReadableMarker extends ReadableMarker {
}
