package app.icon;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dorvira.alyac.R;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;

/**
 * Icon of a cleaner row: an APK's own icon, an app's icon for its cache, else the file icon.
 */
public class ItemIconLoader {
    public final JunkGroup group;
    public final CacheItem item;

    public ItemIconLoader(JunkGroup group, CacheItem item) {
        this.group = group;
        this.item = item;
    }

    public void get(Context context, ImageView imageView) {
        Drawable icon = null;
        PackageManager packageManager = context.getPackageManager();
        if (item instanceof PackageCacheInfo) {
            try {
                icon = packageManager.getApplicationIcon(((PackageCacheInfo) item).packageName);
            } catch (PackageManager.NameNotFoundException e) {
                icon = null;
            }
        } else if (item instanceof CacheFileItem && ((CacheFileItem) item).getApkInfo() != null) {
            PackageInfo packageInfo = ((CacheFileItem) item).getApkInfo().getPackageInfo();
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // An archive's icon loads only once its own path is the source.
                applicationInfo.sourceDir = item.getFullPath();
                applicationInfo.publicSourceDir = item.getFullPath();
                icon = applicationInfo.loadIcon(packageManager);
            }
        }
        if (icon != null) {
            imageView.setImageDrawable(icon);
        } else {
            imageView.setImageResource(R.drawable.ic_check_list_file);
        }
    }
}
