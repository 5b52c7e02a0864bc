package adcontroller;

/**
 * Width and height of an ad web view in dp; -1 for a width means match parent.
 */
public final class WebViewSize {
    private final int width;
    private final int height;

    public WebViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The width in pixels of the context's display; -1 (match parent) stays -1. */
    public int getWidthInPixels(android.content.Context context) {
        return toPixels(context, width);
    }

    /** The height in pixels of the context's display; -1 (match parent) stays -1. */
    public int getHeightInPixels(android.content.Context context) {
        return toPixels(context, height);
    }

    private static int toPixels(android.content.Context context, int dp) {
        if (dp < 0) return dp;
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebViewSize)) return false;
        WebViewSize size = (WebViewSize) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return "WebViewSize(width=" + width + ", height=" + height + ")";
    }
}
