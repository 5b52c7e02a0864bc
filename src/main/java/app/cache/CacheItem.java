/*
 * Common contract for cache entries: sizes, name, path and description, a category, and the
 * deleted and ignored flags.
 */
package app.cache;

public interface CacheItem {
    long getDeleteAbleSize();

    String getDescription();

    String getFullPath();

    int getCategory();

    String getName();

    long getTotalSize();

    boolean isDeletedItem();

    void setCategory(int category);

    void setDeletedItem(boolean deleted);

    boolean isIgnoredItem();

    void setIgnoredItem(boolean ignoredItem);
}
