/*
 * Flags held in EnumSets to describe how an item or page is drawn, from marking and selection to
 * which bars and buttons show.
 */
package app.actions;

public enum UiState {
    Disabled,
    Marked,
    HasMarkValue,
    Selected,
    Running,
    Colored,
    Expanded,
    CustomStatusBarColor,
    HideCloseButton,
    HideBackButton,
    HideActionBar,
    HideStatusBar,
    HideSwitch,
    BottomButtonIsClose,
    BottomButtonIsAction,
    BottomButtonIsFinish,
    BottomButtonIsText,
    BottomButtonIsButton
}
