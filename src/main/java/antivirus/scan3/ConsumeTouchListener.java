/*
 * Returning true marks each touch as consumed, so the view this is attached to swallows every
 * touch.
 */
package antivirus.scan3;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    // 모든 터치 이벤트를 무시한다.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
