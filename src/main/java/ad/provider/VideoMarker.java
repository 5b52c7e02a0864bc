/*
 * A marker interface with no methods, usable only as a type tag.
 */
package ad.provider;

public interface VideoMarker {
}
