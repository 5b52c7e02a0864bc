/*
 * Back-press callback for the transparent overlay that swallows back presses until the activity
 * enables them.
 */
package app.home;

import androidx.activity.OnBackPressedCallback;

import com.dorvira.alyac.user_interface.TransParentOverlayActivity;

public final class OverlayBackCallback extends OnBackPressedCallback {
    public final TransParentOverlayActivity activity;

    public OverlayBackCallback(TransParentOverlayActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (!activity.isBackPressEnable()) {
            return;
        }
        // Once enabled, it disables itself before re-dispatching, so the press reaches the next
        // handler rather than returning here.
        this.setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
