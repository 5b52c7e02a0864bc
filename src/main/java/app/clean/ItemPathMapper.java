/*
 * Converts a group's cache items into PathItem rows for display, shortening each full path so it
 * is relative to external storage. Internal cache groups produce null rather than a list.
 */
package app.clean;

import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.UninstalledAppGroup;

import android.content.Context;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.util4.StorageUtils;

import app.provider.IconProvider;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model.PathItem;
import y0.PathUtils;

public class ItemPathMapper implements IconProvider<Pair<JunkGroup, List<CacheItem>>, List<PathItem>> {

    /**
     * Computed once, when the class loads.
     */
    public final static String storageRoot = StorageUtils.getExternalStorageDirectory().getAbsolutePath();

    @Override
    public List<PathItem> get(Context context, Pair<JunkGroup, List<CacheItem>> pair) {
        JunkGroup Group = pair.first;
        List<CacheItem> items = pair.second;

        List<PathItem> pathItems = null;

        if (Group instanceof InternalCacheGroup) {
        } else {
            List<CacheItem> list = null;
            if (Group instanceof UninstalledAppGroup) {
                // As in ItemListResolver, uninstalled-app groups expand only the first item's junk
                // set.
                list = new ArrayList<>(((PackageCacheInfo) items.get(0)).getJunkItemSet());
            } else {
                list = items;
            }

            pathItems = new ArrayList<>();
            for (CacheItem info : list) {
                String path = info.getFullPath();
                // This is a plain prefix test: if the root were "/sdcard", then "/sdcard/a/b/"
                // becomes "/a/b/" before the trailing-slash step.
                if (path.startsWith(storageRoot)) {
                    path = path.substring(storageRoot.length());
                }

                if (path.endsWith("/")) {
                    path = PathUtils.trimChars(1, 0, path);
                }
                // Ids come from the running list size, so rows get "0PI", "1PI" and so on, in
                // iteration order.
                PathItem cacheFile = new PathItem(pathItems.size() + "PI", path);
                pathItems.add(cacheFile);
            }
        }

        return pathItems;
    }
}
