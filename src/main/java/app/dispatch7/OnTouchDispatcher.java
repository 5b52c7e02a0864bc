/*
 * Routes a view's touch events to one of four static U5 handlers, chosen by the type fixed at
 * construction, and returns that handler's boolean as the consumed flag Android expects from
 * onTouch.
 */
package app.dispatch7;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.U5;

public final class OnTouchDispatcher implements View.OnTouchListener {
    public final int type;
    public final U5 target;

    public OnTouchDispatcher(U5 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View object, MotionEvent motionEvent) {
        // Types 0, 1 and 2 each return directly; any other value goes to U5.c.
        switch (this.type) {
            case 0: {
                return U5.a(this.target, object, motionEvent);
            }
            case 1: {
                return U5.b(this.target, object, motionEvent);
            }
            case 2: {
                return U5.d(this.target, object, motionEvent);
            }
        }
        return U5.c(this.target, object, motionEvent);
    }
}
