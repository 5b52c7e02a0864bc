/*
 * Sets horizontal offsets for grid items by their column: outer left and right spacing on the edge
 * columns and innerSpacing elsewhere. Top and bottom are left untouched.
 */
package ui.recyclerview.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int innerSpacing;

    public final int leftSpacing;

    public final int rightSpacing;

    // Bit 8 of the mask means the right spacing was omitted and defaults to the left spacing.
    public GridSpacingDecoration(int spanCount, int innerSpacing, int leftSpacing, int rightSpacing, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 with leftSpacing 12 gives rightSpacing 12 whatever was passed. No
        // other mask bit and not the marker is read.
        this(spanCount, innerSpacing, leftSpacing, (mask & 8) != 0 ? leftSpacing : rightSpacing);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The column is the adapter position modulo spanCount, so spanCount must not be 0. A
        // position of -1 gives -1, which takes the middle-column branch.
        int childAdapterPosition = parent.getChildAdapterPosition(view) % this.spanCount;
        if (childAdapterPosition == 0) {
            // A one-column grid always lands here, so its items get leftSpacing on the left and
            // innerSpacing on the right, never rightSpacing.
            outRect.left = this.leftSpacing;
            outRect.right = this.innerSpacing;
        } else {
            // With spanCount 3, position 4 is column 1 and gets innerSpacing on both sides. Two
            // neighbouring columns are therefore separated by twice innerSpacing.
            if (childAdapterPosition != this.spanCount - 1) {
                outRect.left = this.innerSpacing;
                outRect.right = this.innerSpacing;
                return;
            }
            // With spanCount 3, position 5 is column 2, the last column, so it gets rightSpacing
            // on its outer edge.
            outRect.left = this.innerSpacing;
            outRect.right = this.rightSpacing;
        }
    }

    public GridSpacingDecoration(int spanCount, int innerSpacing, int leftSpacing, int rightSpacing) {
        // The values are stored as given with no checks; getItemOffsets needs a nonzero spanCount.
        this.spanCount = spanCount;
        this.innerSpacing = innerSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }
}
