package app.resources3;

/**
 * Posted on the event bus when the screen cover service starts or stops, so that the shortcut
 * notification redraws its screen cover button.
 */
public final class ScreenCoverRefreshEvent {
}
