// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: hands each gesture to the handler registered for the event's tool type.
package androidx.recyclerview.selection;

import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class GestureRouter<T extends GestureDetector.SimpleOnGestureListener> extends GestureDetector.SimpleOnGestureListener {
    private final SparseArray<T> handlers = new SparseArray<>();

    public void register(int toolType, T handler) {
        handlers.put(toolType, handler);
    }

    private T handler(MotionEvent e) {
        return e == null ? null : handlers.get(e.getToolType(0));
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        T h = handler(e);
        return h != null && h.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
        T h = handler(e);
        if (h != null) {
            h.onLongPress(e);
        }
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        T h = handler(e);
        return h != null && h.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        T h = handler(e);
        return h != null && h.onDoubleTapEvent(e);
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        T h = handler(e);
        return h != null && h.onSingleTapConfirmed(e);
    }
}
