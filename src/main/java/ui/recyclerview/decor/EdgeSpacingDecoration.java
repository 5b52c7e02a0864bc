/*
 * Adds vertical spacing between grid rows, treating the first spanCount adapter positions as the
 * first row.
 */
package ui.recyclerview.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public EdgeSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // With edges, the first row gets top spacing and every item gets bottom spacing. For
        // example, with spanCount 3, positions 0 to 2 get both. Left and right are never set.
        if (this.includeEdge) {
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        // Without edges, only rows after the first get top spacing, so space appears between rows
        // only. A view with no adapter position (-1) counts as first row.
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}
