package app.suspend;

/**
 * Base of {@link SuspendMarkers}; it holds no members of its own.
 */
public class CoroutineMarker {
}
