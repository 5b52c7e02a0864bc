/*
 * Collects junk groups and feeds scanned items into them, using a CacheScanner to resolve and
 * record items and a JunkScanner for the context. Groups are registered through addGroupList,
 * which also hands each one the CacheScanner; an item goes only to groups registered when it is
 * added, so groups added later never receive earlier items. App entries are sized before
 * distribution, while file entries are mapped to cache directory items by their path relative to
 * the root or external directory.
 */
package app.scan4;

import android.content.pm.ApplicationInfo;

import app.cache.AbstractJunkItem;
import app.cache.CacheDirectoryItem;
import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ItemScanner {
    /**
     * Insertion-ordered and duplicate-free, so getGroups returns groups in the order they were
     * first added.
     */
    public final LinkedHashSet groups = new LinkedHashSet();
    public final JunkScanner host;
    public final CacheScanner settings;

    public ItemScanner(JunkScanner paramJunkScanner, CacheScanner paramItemCacheScanner) {
        this.host = paramJunkScanner;
        this.settings = paramItemCacheScanner;
    }

    public final JunkGroup[] getGroups() {
        Set localSet = this.groups;
        return (JunkGroup[]) localSet.toArray(new JunkGroup[localSet.size()]);
    }

    /**
     * Null or empty lists are ignored.
     */
    public void addGroupList(List<? extends JunkGroup> paramGroupProvider) {
        if ((paramGroupProvider != null) && (!paramGroupProvider.isEmpty())) {
            Iterator localIterator = paramGroupProvider.iterator();
            while (localIterator.hasNext()) {
                JunkGroup group = (JunkGroup) localIterator.next();
                this.groups.add(group);
                group.setItemInfo(this.settings);
            }
        }
    }

    /**
     * The package is registered and its caches scanned before sizing; a failing scan is swallowed,
     * so the item is still sized and handed to every group.
     */
    public PackageCacheInfo addItem(ApplicationInfo paramApplicationInfo) {
        PackageCacheInfo local1 = new PackageCacheInfo(this.host.getContext(), paramApplicationInfo);
        this.settings.appItems.add(local1);
        try {
            this.settings.scanAppCaches(local1);
        } catch (Exception localException) {
        }
        local1.evaluateSize();
        Iterator localIterator = this.groups.iterator();
        while (localIterator.hasNext()) {
            ((JunkGroup) localIterator.next()).addItem(local1);
        }
        return local1;
    }

    public AbstractJunkItem addItem(File paramFile, boolean paramBoolean, JunkGroup paramGroupProvider) {
        AbstractJunkItem item;
        if (paramFile.isDirectory()) {
            item = this.settings.resolveItem(paramFile, paramBoolean, null);
        } else {
            String str = paramFile.getParent();
            CacheScanner settings = this.settings;
            // The parent path minus the external or root directory prefix is the lookup key: with
            // a root of /data and parent /data/x/cache the key is /x/cache, which assumes the
            // parent lies under that directory.
            if (paramBoolean) {
                str = str.substring(settings.externalDir.getAbsolutePath().length());
            } else {
                str = str.substring(settings.rootDir.getAbsolutePath().length());
            }
            CacheDirectoryItem localObject = settings.findItem(str, paramBoolean);
            // Files outside any known cache directory yield null and reach no group.
            if (localObject == null) {
                paramFile.getAbsolutePath();
                return null;
            }
            item = new CacheFileItem(paramFile, localObject);
        }
        // An explicit group receives the item alone; a failure inside it is swallowed and the item
        // is still returned.
        if (paramGroupProvider != null) {
            try {
                paramGroupProvider.addItem(item);
                return item;
            } catch (Throwable paramFile2) {
                paramFile.getAbsolutePath();
                return item;
            }
        }
        Iterator groupIterator = this.groups.iterator();
        while (groupIterator.hasNext()) {
            JunkGroup junkGroup = (JunkGroup) groupIterator.next();
            // groups with a fixed file scan are not fed scanned items
            if (junkGroup.getTargetScanType() == JunkGroup.ScanType.FILE_FIXED_SCAN) {
                continue;
            }
            junkGroup.addItem(item);
        }
        return item;
    }
}
