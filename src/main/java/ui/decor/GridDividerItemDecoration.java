/*
 * Adapts the grid spacing to FlexibleAdapter lists that use a GridLayoutManager. Both draw methods
 * are empty, so only the offsets remain. getItemOffsets gives a left gap to items outside the
 * first span. It gives a top gap to every item after position 0 whose adapter item is not a
 * LeafItem.
 */
package ui.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;
import app.pushhistory.item.LeafItem;

public class GridDividerItemDecoration extends DividerItemDecoration {

    public static final String TAG = "b";

    public GridDividerItemDecoration(Drawable verticalDivider, Drawable horizontalDivider, int spanCount) {
        super(verticalDivider, horizontalDivider, spanCount);
    }

    /**
     * This is empty, so the inherited onDraw paints no vertical dividers.
     */
    @Override
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // nothing
    }

    /**
     * This is empty, so no horizontal dividers are painted either.
     */
    @Override
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // nothing
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int viewType = adapter.getItemViewType(position);

        // These casts require a GridLayoutManager layout and an adapter that implements
        // FlexibleAdapter. Any other type throws ClassCastException.
        RecyclerView.LayoutParams oriLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) oriLayoutParams;

        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // This local spanCount shadows the field. The left-gap test below uses this.spanCount from
        // the constructor, while bottomPlace uses the layout manager's value.
        int spanCount = layoutManager.getSpanCount();// span列数
        int orientation = layoutManager.getOrientation();

        int rightPlace = position > 0 ? position - 1 : -1;
        // leftPlace is the item just before this row's first span. For example, position 5 at
        // spanIndex 2 gives leftPlace 2.
        int leftPlace = position > spanIndex ? position - (spanIndex + 1) : -1;

        boolean sameLastItem = position != 0 && rightPlace != -1 && viewType == adapter.getItemViewType(rightPlace)
                && leftPlace != -1 && viewType != adapter.getItemViewType(leftPlace);

        int itemCount = adapter.getItemCount();
        int nextPlace = position < itemCount - 1 ? position + 1 : -1;
        // bottomPlace is the first item of the next row. For example, position 5, spanCount 3 and
        // spanIndex 2 give 5 + 1 = 6, or -1 when there is no such item.
        int bottomPlace = position < itemCount - (spanCount - spanIndex) ? position + (spanCount - spanIndex) : -1;

        boolean sameFollowItem = position != itemCount - 1 && nextPlace != -1
                && viewType == adapter.getItemViewType(nextPlace)
                && bottomPlace != -1 && viewType != adapter.getItemViewType(bottomPlace);

        //最左边的不需要设置左边距
        if (spanIndex % this.spanCount != 0) {
            outRect.left = verticalDivider.getIntrinsicWidth();
        }

        // Position 0 never gets a top gap. A later LeafItem also gets none, so it sits directly
        // under the item before it.
        if (position > 0) {
            IFlexible item = ((FlexibleAdapter) adapter).getItem(position);
            if (position > 0 && !(item instanceof LeafItem)) {
                outRect.top = horizontalDivider.getIntrinsicHeight();
            }

        }
    }

}
