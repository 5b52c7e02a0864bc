/*
 * Turns list scroll callbacks into ScrollState snapshots for the subclass's onScrollStateUpdated.
 * When the list has more items than are visible, it compares the first child's current top with
 * its previous top and reports only moves of at least SCROLL_THRESHOLD pixels. When all items fit,
 * it reports zeros on every callback. The previous first index, top and row height are kept
 * between calls to do this.
 */
package com.eltetec.offerwall.ui.list;

import android.view.View;
import android.widget.AbsListView;

import util.FormatUtils;

public abstract class ScrollListener implements AbsListView.OnScrollListener {

    /**
     * Minimum change in pixels of the first child's top before a scroll is reported.
     */
    public static final int SCROLL_THRESHOLD = 6;

    private ScrollState scrollState = new ScrollState();
    private int previousFirstVisibleItem;
    private int previousScrollTop;
    private int previousItemHeight;

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
                         final int visibleItemCount, final int totalItemCount) {
        scrollState.listView = view;
        scrollState.firstVisibleItem = firstVisibleItem;
        scrollState.visibleItemCount = visibleItemCount;
        scrollState.totalItemCount = totalItemCount;

        if(totalItemCount > visibleItemCount) {
            View childView = view.getChildAt(0);
            // With no child laid out, nothing is reported and the stored previous values stay as
            // they were.
            if (childView == null) {
                return;
            }
            int childTop = childView.getTop();
            int childHeight = childView.getHeight();

            // Shift the previous offset by the rows that scrolled out of view
            if (firstVisibleItem > previousFirstVisibleItem) {
                previousScrollTop += (firstVisibleItem - previousFirstVisibleItem) * previousItemHeight;
            } else if (firstVisibleItem < previousFirstVisibleItem) {
                previousScrollTop = FormatUtils.adjustScrollTop(firstVisibleItem, previousFirstVisibleItem, childHeight, previousScrollTop);
            }

            // For example, a previous top of -10 and a current top of -14 differ by 4, under the
            // threshold of 6, so nothing is reported; the new values are still stored below.
            if (Math.abs(childTop - previousScrollTop) >= SCROLL_THRESHOLD) {
                scrollState.previousScrollTop = previousScrollTop;
                scrollState.scrollTop = childTop;
                onScrollStateUpdated(scrollState);
            }

            // Stored whether or not a report was sent, so the next call compares against this
            // frame.
            previousFirstVisibleItem = firstVisibleItem;
            previousScrollTop = childTop;
            previousItemHeight = childHeight;
        } else {
            scrollState.previousScrollTop = 0;
            scrollState.scrollTop = 0;
            onScrollStateUpdated(scrollState);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public abstract void onScrollStateUpdated(ScrollState scrollState);

    public static class ScrollState {
        public AbsListView listView;
        public int firstVisibleItem;
        public int visibleItemCount;
        public int totalItemCount;
        public int previousScrollTop;
        public int scrollTop;

        public boolean hasMoreItems() {
            return totalItemCount > visibleItemCount;
        }

        public boolean isAtTop() {
            return firstVisibleItem == 0;
        }

        /**
         * True when the first child's top has grown since the last reported frame.
         */
        public boolean isScrollingDown() {
            return scrollTop > previousScrollTop;
        }
    }

}
