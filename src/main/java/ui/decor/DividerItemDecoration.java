/*
 * Draws grid dividers for a RecyclerView laid out in spanCount columns. getItemOffsets reserves a
 * left gap the width of the vertical divider for items outside the first column. It also reserves
 * a top gap the height of the horizontal divider for items past the first row. onDraw then paints
 * the vertical dividers, then the horizontal ones, into those gaps, picking the currently attached
 * child views by index.
 */
package ui.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.FormatUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable verticalDivider;

    public final Drawable horizontalDivider;

    public final int spanCount;

    /**
     * spanCount must not be zero, because the draw methods and getItemOffsets all divide or take a
     * modulus by it.
     */
    public DividerItemDecoration(Drawable verticalDivider, Drawable horizontalDivider, int spanCount) {
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        this.spanCount = spanCount;
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // With fewer children than one full row, no vertical divider is drawn.
        if (childCount == 0 || childCount < spanCount)
            return;
        // lackItems counts the children in an incomplete last row, and lackRow counts the full
        // rows. For example, 8 children over 3 spans give lackItems 2 and lackRow 2.
        final int lackItems = childCount % spanCount;
        final int lackRow = childCount / spanCount;
        for (int i = 1; i < spanCount; i++) {
            // rightView is the child whose bottom ends column i's divider. For columns present in
            // a partial last row, it is lackRow * spanCount + i; with 8 children, 3 spans and i =
            // 1, that is child 7. Other columns use FormatUtils.offsetIndex.
            final int spacerGap = i < lackItems ? lackRow * spanCount + i : FormatUtils.offsetIndex(lackRow, 1, spanCount, i);
            final View leftView = parent.getChildAt(i);
            final View rightView = parent.getChildAt(spacerGap);

            if (leftView == null || rightView == null) {
                continue;
            }

            final int top = leftView.getTop();
            final int left = leftView.getLeft();
            final Drawable divider = verticalDivider;
            // The divider sits just left of column i's first child and runs from that child's top
            // to rightView's bottom.
            divider.setBounds(left - divider.getIntrinsicWidth(),
                              top,
                              left,
                              rightView.getBottom());
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        final int rowCount = childCount / spanCount;
        // Row i starts at child spanCount * i. Its divider ends at child spanGap - 1, which is
        // capped at the last child when the row is incomplete. For example, 7 children over 3
        // spans give rowCount 2: i = 1 spans children 3 to 5, and i = 2 spans only child 6.
        for (int i = 1, c = rowCount; i <= c; i++) {
            final int spanGap = childCount >= (spanCount * i + spanCount) ? (spanCount * i + spanCount)
                    : parent.getChildCount();
            final View left = parent.getChildAt(spanCount * i);
            final View right = parent.getChildAt(spanGap - 1);

            if (left == null || right == null)
                continue;

            final int _left = left.getLeft();
            final int _top = left.getTop();
            final Drawable divider = horizontalDivider;
            // The bounds end at the row's top edge, inside the top gap that getItemOffsets
            // reserves.
            divider.setBounds(_left, _top - divider.getIntrinsicHeight(),
                              right.getRight(), _top);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The tests use the adapter position, not the child index, so the column and first-row
        // checks follow the data order.
        if (parent.getChildAdapterPosition(view) % spanCount != 0) {
            outRect.left = verticalDivider.getIntrinsicWidth();
        }
        if (parent.getChildAdapterPosition(view) < spanCount) {
            return;
        }

        outRect.top = horizontalDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }
}
