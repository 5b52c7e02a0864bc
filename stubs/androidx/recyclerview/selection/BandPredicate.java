// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: decides where a band (rubber-band) selection may start.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BandPredicate {
    public abstract boolean canInitiate(MotionEvent e);

    /** A band may start anywhere that is not over an item. */
    public static final class NonDraggableArea extends BandPredicate {
        private final RecyclerView recyclerView;
        private final ItemDetailsLookup<?> detailsLookup;

        public NonDraggableArea(RecyclerView recyclerView, ItemDetailsLookup<?> detailsLookup) {
            this.recyclerView = recyclerView;
            this.detailsLookup = detailsLookup;
        }

        @Override
        public boolean canInitiate(MotionEvent e) {
            return recyclerView.getAdapter() != null && !detailsLookup.a(e);
        }
    }
}
