// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: puts every registered part back to rest when a gesture is cancelled or the selection cleared.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ResetManager<K> {
    private final List<Resettable> resettables = new ArrayList<>();

    public final RecyclerView.OnItemTouchListener b = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                resetAll();
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public final SelectionTracker.SelectionObserver<K> c = new SelectionTracker.SelectionObserver<K>() {
        @Override
        public void onSelectionCleared() {
            resetAll();
        }
    };

    /** Registers a part to reset. */
    public void a(Resettable resettable) {
        resettables.add(resettable);
    }

    private void resetAll() {
        for (Resettable resettable : resettables) {
            if (resettable.isResetRequired()) {
                resettable.reset();
            }
        }
    }
}
