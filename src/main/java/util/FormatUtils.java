package util;

/**
 * Index arithmetic for grid layouts.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Index of the item in the given column, rowOffset rows above row, in a grid of spanCount
     * columns. With row 2, rowOffset 1, spanCount 3 and column 2 this is 5.
     */
    public static int offsetIndex(int row, int rowOffset, int spanCount, int column) {
        return (row - rowOffset) * spanCount + column;
    }

    /**
     * Top offset of the new first row, firstVisibleItem, expressed from the previous one when the
     * list scrolled back from previousFirstVisibleItem to an earlier row of rowHeight pixels.
     */
    public static int adjustScrollTop(int firstVisibleItem, int previousFirstVisibleItem, int rowHeight, int previousScrollTop) {
        return previousScrollTop - (previousFirstVisibleItem - firstVisibleItem) * rowHeight;
    }
}
