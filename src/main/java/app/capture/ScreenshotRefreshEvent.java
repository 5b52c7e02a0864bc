package app.capture;

/**
 * Posted on the event bus when the screen capture service starts or stops, so that the shortcut
 * notification redraws its capture button.
 */
public final class ScreenshotRefreshEvent {
}
