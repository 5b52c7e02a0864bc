/*
 * Turns view-tree touch-mode changes into an input mode set on the view's j0: touch mode true
 * gives Touch, false gives Keyboard.
 */
package app.recomposer;

import android.view.ViewTreeObserver;

import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {
        this.view.j0.setInputMode_iuPiT84(z ? InputMode.Companion.getTouch_aOaMEAU() : InputMode.Companion.getKeyboard_aOaMEAU());
    }
}
