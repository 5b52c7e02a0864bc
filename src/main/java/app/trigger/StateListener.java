package app.trigger;

/**
 * Marker interface with no members.
 */
public interface StateListener {
}
