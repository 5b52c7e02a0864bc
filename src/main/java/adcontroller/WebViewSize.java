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
