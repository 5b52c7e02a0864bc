/*
 * Empty ButtonEventType implementation that adds no members of its own.
 */
package app.imageload;

public final class NoOpDecoder implements ButtonEventType {
}
