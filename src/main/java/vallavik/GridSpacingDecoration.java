/*
 * Gives each RecyclerView grid item its margins so that items in a grid with a fixed column count
 * are evenly spaced. Outer edges get no spacing, and the first row gets no top gap.
 */
package vallavik;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   public final int spanCount;
   public final int spacing;

   public GridSpacingDecoration(int spanCount, int spacing) {
      this.spanCount = spanCount;
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      // An item without an adapter position gets no offsets.
      if (position == -1) {
         return;
      }

      // 그리드 셀의 좌/우/상 여백 계산 (그리드 간격 적용)
      int column = position % this.spanCount;
      // Example: spanCount 3, spacing 10, position 4 gives column 1 with left 5, right 5 and top
      // 10; position 2 gives left 5, right 0 and top 0. An odd spacing loses one pixel to integer
      // division.
      outRect.left = column == 0 ? 0 : this.spacing / 2;
      outRect.right = column == this.spanCount - 1 ? 0 : this.spacing / 2;
      outRect.top = position < this.spanCount ? 0 : this.spacing;
   }
}
