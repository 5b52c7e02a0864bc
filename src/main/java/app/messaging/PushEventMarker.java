/*
 * Empty marker interface; it declares no methods, so implementing it adds only the type.
 */
package app.messaging;

public interface PushEventMarker {
}
