/*
 * Gives the first firstRowCount adapter positions their own top spacing and every other item a
 * uniform top spacing, with the same bottom spacing for all items.
 */
package ui.recyclerview.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FirstRowSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int firstRowCount;

    public final int spacing;

    public final int firstRowSpacing;

    public FirstRowSpacingDecoration(int firstRowCount, int spacing, int firstRowSpacing) {
        this.firstRowCount = firstRowCount;
        this.spacing = spacing;
        this.firstRowSpacing = firstRowSpacing;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // With firstRowCount 2, spacing 8 and firstRowSpacing 16, positions 0 and 1 get top 16 and
        // bottom 8, and position 2 gets 8 and 8. Vertical gaps between rows are therefore 16.
        if (parent.getChildAdapterPosition(view) < this.firstRowCount) {
            outRect.top = this.firstRowSpacing;
            outRect.bottom = this.spacing;
        } else {
            outRect.top = this.spacing;
            outRect.bottom = this.spacing;
        }
    }
}
