package app.resources3;

/**
 * The screen cover's states, stored by name in ScreenCoverActionStore. Their names are also the
 * intent actions ScreenCoverService handles.
 */
public enum ScreenCoverAction {
    ACTION_SCREEN_COVER_TOGGLE,
    ACTION_SCREEN_COVER_SHOW,
    ACTION_SCREEN_COVER_CLOSE,
    ACTION_SCREEN_COVER_SETTING_SHOW,
    ACTION_SCREEN_COVER_STOP
}
