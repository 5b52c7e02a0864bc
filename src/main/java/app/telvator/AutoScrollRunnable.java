/*
 * Drives drag-select auto-scroll one animation frame at a time. Each run scrolls
 * DragSelectHelper's list by autoScrollSpeed, extends the range to the item now under the last
 * touch point, and posts itself again for the next frame.
 */
package app.telvator;

import androidx.recyclerview.widget.RecyclerView;

public final class AutoScrollRunnable implements Runnable {
    public final DragSelectHelper helper;

    public AutoScrollRunnable(DragSelectHelper dragSelectHelper) {
        this.helper = dragSelectHelper;
    }

    @Override
    public void run() {
        DragSelectHelper helper = this.helper;
        RecyclerView recyclerView2 = helper.recyclerView;
        if (recyclerView2 != null && helper.dragging && helper.autoScrollSpeed != 0) {
            recyclerView2.scrollBy(0, helper.autoScrollSpeed);
            int childAdapterPosition = DragSelectHelper._access$positionUnder(helper, recyclerView2, helper.lastTouchX, helper.lastTouchY);
            if (childAdapterPosition != -1) {
                helper.updateRange(childAdapterPosition);
            }
            recyclerView2.postOnAnimation(this);
            return;
        }
        // Clearing autoScrolling lets the next move event post this runnable again once scrolling
        // is needed.
        helper.autoScrolling = false;
    }
}
