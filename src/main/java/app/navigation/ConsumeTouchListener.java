/*
 * Touch listener that reports every touch as handled, so touches never reach the view's own touch
 * handling.
 */
package app.navigation;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
