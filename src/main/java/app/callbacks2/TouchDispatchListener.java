/*
 * Routes touch events by kind: kind 0 lets f1_2.g decide, with the f1_2 owner and a FrameLayout,
 * while any other kind starts dragging a group row on ACTION_DOWN. Owner and extra are untyped, so
 * the caller must pair them with the kind it chooses.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.f1_2;

import app.quanevia.GroupDragCallback;
import gallavio.DragListener;
import gallavio.GroupAdapter;

public final class TouchDispatchListener implements View.OnTouchListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public TouchDispatchListener(int i, Object owner, Object extra) {
        kind = i;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                return f1_2.g((f1_2) owner, (FrameLayout) extra, v, event);
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DragListener dragListener = ((GroupAdapter) owner).dragListener;
                    ((GroupDragCallback) dragListener).onStartDrag((GroupAdapter.GroupViewHolder) extra);
                }
                // Every touch is consumed, including moves and ups that start no drag, so the
                // view's own onTouchEvent and its click handling never run.
                return true;
        }
    }

}
