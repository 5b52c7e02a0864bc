// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: hands each touch event to the listener registered for its tool type.
package androidx.recyclerview.selection;

import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EventRouter implements RecyclerView.OnItemTouchListener, Resettable {
    private final SparseArray<RecyclerView.OnItemTouchListener> listeners = new SparseArray<>();
    private boolean disallowIntercept;

    /** Registers the listener for a tool type. */
    public void a(int toolType, RecyclerView.OnItemTouchListener listener) {
        listeners.put(toolType, listener);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (disallowIntercept && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            disallowIntercept = false;
        }
        RecyclerView.OnItemTouchListener listener = listeners.get(e.getToolType(0));
        return !disallowIntercept && listener != null && listener.onInterceptTouchEvent(rv, e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        RecyclerView.OnItemTouchListener listener = listeners.get(e.getToolType(0));
        if (!disallowIntercept && listener != null) {
            listener.onTouchEvent(rv, e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            this.disallowIntercept = true;
        }
    }

    @Override
    public boolean isResetRequired() {
        return disallowIntercept;
    }

    @Override
    public void reset() {
        disallowIntercept = false;
    }
}
