/*
 * Callback through which ScreenCoverController reports each ScreenCoverState change.
 */
package app.overlay;

public interface ScreenCoverWindowStateListener {
    void onChangeWindowState(ScreenCoverController.ScreenCoverState state);
}
