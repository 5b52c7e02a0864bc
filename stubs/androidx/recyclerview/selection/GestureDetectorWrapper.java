// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: feeds the list's touch events to a gesture detector.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GestureDetectorWrapper implements RecyclerView.OnItemTouchListener, Resettable {
    private final GestureDetector detector;
    private boolean disallowIntercept;

    public GestureDetectorWrapper(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            disallowIntercept = false;
        }
        return !disallowIntercept && detector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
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
