/*
 * Models a cache directory as a tree of nodes, each with a name, a parent link and children keyed
 * by lower-cased name. A node's directorySize counts only what sits directly under it outside
 * registered children, so getTotalSize and getDeleteAbleSize add the subtree together without
 * counting anything twice. A size of -1 marks a node as unmeasured: calculateDirectorySize
 * measures only while some node in the subtree is still -1, and refreshDirectorySize resets the
 * subtree to force a rescan. App item, group, deleted and skip flags are inherited from ancestors,
 * and paths are built by joining names from the root down.
 */
package app.cache;

import app.cleanup.JunkGroup;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

public class CacheDirectoryItem extends AbstractJunkItem {
    /**
     * Keyed by lower-cased name, so adding a child whose name differs only in case replaces the
     * earlier one along with its subtree.
     */
    public final HashMap<String, CacheDirectoryItem> children;
    public PackageCacheInfo appItem;
    /**
     * One path segment for a child; a root can hold a full path, as AppCacheDirItem sets, and
     * getFullPath uses it unchanged.
     */
    public String name;
    /**
     * Bytes of files and unregistered subdirectories directly inside this directory; -1 means not
     * measured yet.
     */
    public long directorySize;
    public CacheDirectoryItem parent;
    /**
     * Stays -1 until setCacheType assigns a value.
     */
    public int cacheType;
    public String cacheDesc;
    public JunkGroup group;
    public boolean emptyFolder;
    public boolean skipped;

    /**
     * Sums file lengths under dir recursively; directory entries themselves add nothing. listFiles
     * gives null for a non-directory or unreadable path, which counts as 0, so a missing path
     * yields 0 rather than an error.
     */
    public static long computeSize(File dir) {
        File[] files = dir.listFiles();
        long size = 0;
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    size += computeSize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    public CacheDirectoryItem(String name) {
        this.name = name;
        this.directorySize = -1;
        this.cacheType = -1;
        this.parent = null;
        this.children = new HashMap();
    }

    /**
     * Does nothing once this node and every descendant are measured, so a preset size is kept
     * until refreshDirectorySize. Otherwise starts from 0 and adds each direct entry; a missing
     * directory leaves the size at 0, and registered children absent on disk are not visited.
     */
    public final void calculateDirectorySize() {
        if (!isInitDirectorySize()) {
            this.directorySize = 0;
            File file = new File(getFullPath());
            if (file.exists()) {
                File[] files = file.listFiles();
                if (files != null && files.length != 0) {
                    for (File entry : files) {
                        // Known child directories compute their own size; everything else is counted here
                        if (!entry.isDirectory() || !this.children.containsKey(entry.getName().toLowerCase())) {
                            if (entry.isDirectory()) {
                                this.directorySize += computeSize(entry);
                            } else {
                                this.directorySize += entry.length();
                            }
                        } else {
                            // The lookup uses the same lower-cased key addChildItem stores, so a
                            // directory whose on-disk case differs still finds its child node.
                            this.children.get(entry.getName().toLowerCase()).calculateDirectorySize();
                        }
                    }
                }
            }
        }
    }

    /**
     * The new child starts unmeasured at -1 and falls back to this node's app item and group until
     * its own are set.
     */
    public CacheDirectoryItem addChildItem(String name) {
        CacheDirectoryItem child = new CacheDirectoryItem(name);
        child.parent = this;
        this.children.put(name.toLowerCase(), child);
        return child;
    }

    /**
     * Creates a fresh node for every segment, replacing any child already under that name, and
     * returns the deepest one. For example "a/b" on root r builds r, a, b and returns b; a leading
     * separator produces an empty first segment.
     */
    public CacheDirectoryItem addChildItems(String path) {
        CacheDirectoryItem item = this;
        for (String name : path.split(File.separator)) {
            item = item.addChildItem(name);
        }
        return item;
    }

    public void addDirectorySize(long size) {
        this.directorySize += size;
    }

    /**
     * Names must match exactly, case included, unlike the children map, and the parent chains must
     * be equal up to the roots; two roots with equal names are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheDirectoryItem)) {
            return false;
        }
        CacheDirectoryItem item = (CacheDirectoryItem) o;
        if (this.name.equals(item.name)) {
            if (this.parent != null) {
                equal = this.parent.equals(item.parent);
            } else if (item.parent == null) {
                equal = true;
            }
        }
        return equal;
    }

    public CacheDirectoryItem findChildItem(String name) {
        return this.children.get(name.toLowerCase());
    }

    public Collection<CacheDirectoryItem> getAllDirectoryItem() {
        return this.children.values();
    }

    /**
     * Walks up to the nearest ancestor that has an app item; a root without one returns null.
     */
    public PackageCacheInfo getAppItem() {
        if (this.appItem == null && !isRoot()) {
            return this.parent.getAppItem();
        }
        return this.appItem;
    }

    public String getCacheDesc() {
        return this.cacheDesc;
    }

    public int getCacheType() {
        return this.cacheType;
    }

    /**
     * Counts all descendants but not this node: two children, one of which has three children,
     * gives 5.
     */
    public int getChildItemCount() {
        int cnt = this.children.size();
        for (CacheDirectoryItem item : this.children.values()) {
            cnt += item.getChildItemCount();
        }
        return cnt;
    }

    /**
     * Returns 0 when this node or any ancestor is deleted; otherwise its own size plus each
     * child's result under the same rule.
     */
    @Override
    public long getDeleteAbleSize() {
        if (isDeletedItem()) {
            return 0;
        }
        long size = this.directorySize;
        for (CacheDirectoryItem item : this.children.values()) {
            size += item.getDeleteAbleSize();
        }
        return size;
    }

    @Override
    public String getDescription() {
        return getFullPath();
    }

    /**
     * Every segment ends with the separator: a root named /data/data/p/cache with a child files
     * gives the child /data/data/p/cache/files/.
     */
    @Override
    public String getFullPath() {
        if (isRoot()) {
            return this.name + File.separator;
        }
        return this.parent.getFullPath() + this.name + File.separator;
    }

    /**
     * Same upward fallback as getAppItem, ending at the root's own value.
     */
    public JunkGroup getGroup() {
        if (this.group == null && !isRoot()) {
            return this.parent.getGroup();
        }
        return this.group;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public CacheDirectoryItem getParent() {
        return this.parent;
    }

    /**
     * Like getFullPath but with the root shown as "/", so the child files above gives /files/.
     */
    public String getRelativePath() {
        if (isRoot()) {
            return "/";
        }
        return this.parent.getRelativePath() + this.name + File.separator;
    }

    /**
     * Computed exactly as getDeleteAbleSize, so a deleted subtree reports 0 here as well.
     */
    @Override
    public long getTotalSize() {
        if (isDeletedItem()) {
            return 0;
        }
        long size = this.directorySize;
        for (CacheDirectoryItem item : this.children.values()) {
            size += item.getTotalSize();
        }
        return size;
    }

    /**
     * Mirrors equals by chaining the parent's hash: a root named r hashes to r's string hash, and
     * its child c to that times 31 plus c's hash.
     */
    @Override
    public int hashCode() {
        int result;
        if (this.parent != null) {
            result = this.parent.hashCode();
        } else {
            result = 0;
        }
        return (result * 31) + this.name.hashCode();
    }

    /**
     * A node counts as deleted if its own flag or any ancestor's is set.
     */
    @Override
    public boolean isDeletedItem() {
        if (super.isDeletedItem() || (this.parent != null && this.parent.isDeletedItem())) {
            return true;
        }
        return false;
    }

    public boolean isEmptyFolder() {
        return this.emptyFolder;
    }

    /**
     * True only when this node and every node below it hold a size other than -1; one unmeasured
     * descendant makes the whole subtree report false.
     */
    public boolean isInitDirectorySize() {
        for (CacheDirectoryItem item : this.children.values()) {
            if (!item.isInitDirectorySize()) {
                return false;
            }
        }
        if (this.directorySize != -1) {
            return true;
        }
        return false;
    }

    public boolean isRoot() {
        return this.parent == null;
    }

    /**
     * Like deletion, skipping is inherited from any ancestor, and nothing here clears the flag
     * once set.
     */
    public boolean isSkip() {
        if (this.skipped || (this.parent != null && this.parent.isSkip())) {
            return true;
        }
        return false;
    }

    /**
     * Each child is refreshed and then set back to -1, and this node is set to -1 last, so the
     * closing calculateDirectorySize sees an unmeasured subtree and rescans from here down.
     */
    public void refreshDirectorySize() {
        for (CacheDirectoryItem item : this.children.values()) {
            item.refreshDirectorySize();
            item.setDirectorySize(-1);
        }
        this.directorySize = -1;
        calculateDirectorySize();
    }

    /**
     * Removes whichever child has the same lower-cased name, which need not be the very object
     * passed in.
     */
    public void removeDirectoryItem(CacheDirectoryItem toBeDeletedItem) {
        this.children.remove(toBeDeletedItem.getName().toLowerCase());
    }

    public void setAbstractGroup(JunkGroup group) {
        this.group = group;
    }

    public void setAppItem(PackageCacheInfo appItem) {
        this.appItem = appItem;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setDirectorySize(long directorySize) {
        this.directorySize = directorySize;
    }

    public void setEmptyFolder() {
        this.emptyFolder = true;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkip() {
        this.skipped = true;
    }

    @Override
    public String toString() {
        return getFullPath();
    }
}
