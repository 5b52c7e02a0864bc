/*
 * Base for cache list entries that keeps each entry's category, deleted flag and ignored state.
 * Subclasses supply the path, name, description and sizes. Equality and hashing both come from
 * getFullPath, so hash sets treat two entries with the same full path as one entry.
 */
package app.cache;

/**
 * Parent class of grouped cache items.
 * Items are equal when their full paths are equal.
 */
public abstract class AbstractJunkItem implements CacheItem {
    public int category;
    public boolean deleted;
    /**
     * Holds -1 until setIgnoredItem is called, then 1 for ignored or 0 for not ignored. Only 1
     * counts as ignored, so -1 and 0 both read as not ignored.
     */
    public int ignoredState;

    public AbstractJunkItem() {
        this.deleted = false;
        this.ignoredState = -1;
        this.category = 0;
    }

    @Override
    public boolean equals(Object item) {
        // Matches hashCode. Both use getFullPath, so subclasses must return a non-null path that
        // stays the same while the item is held in a hash set.
        return item == this || (item != null && item instanceof AbstractJunkItem && getFullPath().equals(((AbstractJunkItem)item).getFullPath()));
    }


    //구분
    @Override
    public int getCategory() {
        return this.category;
    }

    @Override
    public int hashCode() {
        return getFullPath().hashCode();
    }

    @Override
    public boolean isDeletedItem() {
        return this.deleted;
    }

    @Override
    public boolean isIgnoredItem() {
        return this.ignoredState == 1;
    }


    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public void setDeletedItem(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void setIgnoredItem(boolean ignore) {
        this.ignoredState = ignore? 1 : 0;
    }


    @Override
    public abstract long getDeleteAbleSize();

    @Override
    public abstract String getDescription();

    @Override
    public abstract String getFullPath();

    @Override
    public abstract String getName();

    @Override
    public abstract long getTotalSize();
}
