/*
 * Callback asking a header to recount its checked items and their sizes.
 */
package app.filecleaner;

public interface RefreshCheckSizeListener {
    void onRefreshCheckSize();
}
