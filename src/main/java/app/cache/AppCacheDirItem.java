/*
 * Roots a cache tree at an app's internal cache folder; the preset size stops
 * calculateDirectorySize rescanning it until a refresh.
 */
package app.cache;

public final class AppCacheDirItem extends CacheDirectoryItem {
    public AppCacheDirItem(PackageCacheInfo app) {
        super("/data/data/" + app.getName() + "/cache");
        setAppItem(app);
        setDirectorySize(app.getInternalCacheSize());
    }
}
