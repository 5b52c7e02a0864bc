package app.overlay;

import android.view.KeyEvent;
import android.view.View;

import keys.KeyDownListener;

/**
 * The back key on the screen cover closes its open settings panel; the cover itself stays.
 */
public final class BlindKeyListener implements KeyDownListener {
    private final ScreenCoverController controller;

    public BlindKeyListener(ScreenCoverController controller) {
        this.controller = controller;
    }

    @Override
    public void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && controller.settingView != null
                && controller.settingView.getVisibility() == View.VISIBLE) {
            controller.applyVisibility(View.INVISIBLE);
        }
    }
}
