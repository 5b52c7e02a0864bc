/*
 * Identifies which EventBus in EventBuses an event or subscriber uses, with one bus per constant.
 */
package event.bus;

public enum EventTarget {
    toDefault,
    toNotification,
    toPagesCenter,
    toBottomSheetCenter,
    toDialogCenter,
    toMainActivity,
    toPageFragments,
    toStartPageFragments,
    toProgressFragments,
    toCardViews,
    toItemActions,
    toDialog,
    toFloatingView,
    toSplashPage,
    toController,
    toDialogActivity,
    toToast
}
