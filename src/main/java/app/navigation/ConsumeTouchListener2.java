package app.navigation;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so the view it is set on blocks what lies beneath.
 */
public final class ConsumeTouchListener2 implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
