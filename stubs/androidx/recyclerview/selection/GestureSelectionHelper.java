// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: finds the item a drag gesture is over.
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureSelectionHelper {

    public abstract static class ViewDelegate {
        public int getLastGlidedItemPosition(MotionEvent e) {
            return RecyclerView.NO_POSITION;
        }
    }

    public static final class RecyclerViewDelegate extends ViewDelegate {
        private final RecyclerView recyclerView;

        public RecyclerViewDelegate(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public int getLastGlidedItemPosition(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child == null && recyclerView.getChildCount() > 0) {
                View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (e.getY() > last.getBottom()) {
                    child = last;
                }
            }
            return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
        }
    }
}
