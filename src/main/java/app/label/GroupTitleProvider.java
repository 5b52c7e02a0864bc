package app.label;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.core.util.Pair;

import java.util.List;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleanup.JunkGroup;
import app.provider.IconProvider;
import app.util4.PackageUtils;

/**
 * Title of a one-item row: an APK's app label, read from the archive, else the item's name.
 */
public class GroupTitleProvider implements IconProvider<Pair<JunkGroup, List<CacheItem>>, String> {
    @Override
    public String get(Context context, Pair<JunkGroup, List<CacheItem>> pair) {
        CacheItem item = pair.second.get(0);
        if (item instanceof CacheFileItem) {
            CacheFileItem fileItem = (CacheFileItem) item;
            PackageInfo packageInfo = fileItem.getApkInfo() != null ? fileItem.getApkInfo().getPackageInfo() : null;
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                return PackageUtils.getLabel(context, packageInfo.applicationInfo, fileItem.getFullPath());
            }
        }
        return item.getName();
    }
}
