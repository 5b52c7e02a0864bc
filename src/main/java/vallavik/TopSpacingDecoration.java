/*
 * Adds a fixed top offset above every RecyclerView item except the first, which spaces items apart
 * without adding space at the top of the list.
 */
package vallavik;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, for views no longer bound to an adapter position.
        // Position 0 is excluded as well, so with a spacing of 16, items at positions 1, 2 and
        // onward get a top of 16 and the first item gets 0.
        if (childAdapterPosition != -1 && childAdapterPosition > 0) {
            outRect.top = this.topSpacing;
        }
    }
}
