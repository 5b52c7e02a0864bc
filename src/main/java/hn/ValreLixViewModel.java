package hn;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of SwitchCompatEx: the thumb is not dragged, a tap still toggles the switch.
 */
public final class ValreLixViewModel implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
