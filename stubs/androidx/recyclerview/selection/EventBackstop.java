// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: swallows the lift that ends a long press, so it is not taken as a tap; a marks a long press.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EventBackstop implements RecyclerView.OnItemTouchListener, Resettable {
    public boolean a;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (a && e.getActionMasked() == MotionEvent.ACTION_UP) {
            a = false;
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean isResetRequired() {
        return a;
    }

    @Override
    public void reset() {
        a = false;
    }
}
