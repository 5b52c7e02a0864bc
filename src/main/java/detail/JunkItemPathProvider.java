package detail;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.clean.ItemPathMapper;
import app.provider.IconProvider;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model.PathItem;

/**
 * The junk folders of one app's cache entry, as display paths relative to external storage.
 */
public class JunkItemPathProvider implements IconProvider<PackageCacheInfo, List<PathItem>> {
    @Override
    public List<PathItem> get(Context context, PackageCacheInfo appItem) {
        List<PathItem> pathItems = new ArrayList<>();
        for (CacheItem item : appItem.getJunkItemSet()) {
            String path = item.getFullPath();
            if (path.startsWith(ItemPathMapper.storageRoot)) {
                path = path.substring(ItemPathMapper.storageRoot.length());
            }
            pathItems.add(new PathItem(pathItems.size() + "PI", path));
        }
        return pathItems;
    }
}
