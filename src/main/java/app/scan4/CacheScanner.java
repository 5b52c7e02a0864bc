/*
 * Builds a tree of CacheDirectoryItem nodes that mirrors directories under a root directory and,
 * when present, an external files directory, and ties nodes to the PackageCacheInfo that owns
 * them. resolveItem is the central step: it turns a File into a path relative to the chosen root,
 * reuses an existing node or creates the missing chain, and when no owner is known it hashes the
 * normalized path with the key and looks it up in the AppLeftOver table to attach leftovers of
 * apps that are not installed. scanAppCaches and collectJunkForApp start from a package name
 * instead: they hash it with the key, decrypt the stored parent and junk paths, and feed each one
 * through resolveItem. The hadError flag is shared, and once a lookup throws, later DB lookups in
 * resolveItem and scanAppCaches are skipped. pruneDeleted removes nodes and app entries marked
 * deleted.
 */
package app.scan4;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.common_utils.utils.NativeKey;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

import app.cache.AppItemWithContext;
import app.cache.CacheDirectoryItem;
import app.cache.PackageCacheInfo;
import app.format.FileSizeFormatter;
import ui.AppLeftOver;
import ui.AppLeftOverAdapter;
import ui.JunkDir;
import app.util4.AesCbcCipher;
import app.security3.HashUtils;
import app.util4.PackageUtils;
import app.util4.StorageUtils;

public final class CacheScanner {
	/**
	 * Base that resolveItem strips from absolute paths when fromExternal is false, so every node
	 * under rootItem holds a path relative to it.
	 */
	public final File rootDir;
    public final File externalDir;
    public final ArrayList<PackageCacheInfo> appItems;
    /**
     * Leftover entries that resolveItem creates for packages that are not installed; they are
     * reused by package name (case-insensitive), so several directories of one package share a
     * single entry.
     */
    public final ArrayList<PackageCacheInfo> pendingAppItems;
    public final CacheDirectoryItem rootItem;
    public final CacheDirectoryItem externalRootItem;
    public final Context context;
    /**
     * Set by resolveItem or scanAppCaches when a lookup throws; after that, both skip all DB work
     * for the life of this scanner.
     */
    public boolean hadError;
    /**
     * Used both as the hash suffix for DB keys and as the decryption key for stored package and
     * directory names.
     */
    public final String key;

    public CacheScanner(Context context, File rootDir, File externalFilesDir, String key) {
        appItems = new ArrayList<>();
        pendingAppItems = new ArrayList<>();

        this.context = context;
        this.rootDir = rootDir;
        rootItem = new CacheDirectoryItem(rootDir.getAbsolutePath());

        // When the external directory is null or missing, externalDir and externalRootItem stay
        // null, so fromExternal must only be true when externalDir is non-null, as scanAppCaches
        // checks.
        if (externalFilesDir != null && externalFilesDir.exists()) {
            externalDir = externalFilesDir;
            externalRootItem = new CacheDirectoryItem(externalFilesDir.getAbsolutePath());
        } else {
            externalDir = null;
            externalRootItem = null;
        }

        // A null or empty key falls back to the value from NativeKey.
        if (TextUtils.isEmpty(key)) {
            this.key = NativeKey.getNativeKeyWithLenght(context, 0, 1, 4);
        } else {
            this.key = key;
        }
    }

    /**
     * Depth-first walk with a stack from rootItem; a node marked deleted is detached with its
     * whole subtree, which is then never visited.
     */
    public final void pruneDeleted() {
        Stack<CacheDirectoryItem> items = new Stack<>();
        // ------------- delete unnecessary items !!! ---------------------------
        items.add(rootItem);

        while (items.size() > 0) {
            CacheDirectoryItem item = items.pop();
            Collection<CacheDirectoryItem> subItems = item.getAllDirectoryItem();

            // Children are copied to an array first because removeDirectoryItem changes the
            // parent's collection while the loop runs.
            for (CacheDirectoryItem i : subItems.toArray(new CacheDirectoryItem[subItems.size()])) {
                if (i.isDeletedItem())
                    item.removeDirectoryItem(i);
                else
                    items.push(i);
            }
        }

        // Iterates a copy so removing from appItems inside the loop is possible;
        // checkDirectoryItems still runs on every entry, including ones just removed.
        PackageCacheInfo infos[] = appItems.toArray(new PackageCacheInfo[appItems.size()]);
        for(PackageCacheInfo info : infos)
        {
            if (info.isDeletedItem())
                appItems.remove(info);

            info.checkDirectoryItems();
        }
    }

    /**
     * Returns null for a file that does not exist; otherwise returns the tree node for it,
     * creating nodes as needed and setting its owner when one is given or found.
     */
    public final CacheDirectoryItem resolveItem(File file, boolean fromExternal, PackageCacheInfo cacheInfo) {
        if (!file.exists())
            return null;

        // relativePath : "/path" or "path" or "path/"
        String rel_path = file.getAbsolutePath();
        // The chosen root's path length is cut off the front, so the file must lie under that
        // root; e.g. root "/data/x" and file "/data/x/a/b" give "/a/b".
        if (fromExternal)
            rel_path = rel_path.substring(externalDir.getAbsolutePath().length());
        else
            rel_path = rel_path.substring(rootDir.getAbsolutePath().length());

        if (!rel_path.startsWith("/"))
            rel_path = "/" + rel_path;

        // already scanned
        CacheDirectoryItem item = findItem(rel_path, fromExternal);
        // Computes the parent segments of the path: "/a/b/c" becomes "a/b/c", the last separator
        // is at index 3, leaving "a/b", which splits to ["a", "b"].
        if (item == null) {
            String path = rel_path;
            path = path.replaceFirst("^/", "").replaceFirst("/$", "");
            int lastIndex = path.lastIndexOf(File.separator);
            path = path.substring(0, Math.max(0, lastIndex));
            String[] list = path.split(File.separator);

            // if last child is not exist, create it
            CacheDirectoryItem lastItem = !fromExternal ? rootItem : externalRootItem;
            // Descends as far as existing nodes reach; the first missing segment stops the walk,
            // leaving lastItem as the deepest existing ancestor.
            for (String name : list) {
                CacheDirectoryItem childItem = lastItem.findChildItem(name);
                if (childItem == null)
                    break;
                lastItem = childItem;
            }

            if (rel_path.length() < lastItem.getRelativePath().length())
                lastItem.getRelativePath();

            // The rest of the path after the ancestor's relative path is handed to addChildItems,
            // which relies on that relative path being a prefix of rel_path.
            String incompletePath = rel_path.substring(lastItem.getRelativePath().length());
            item = lastItem.addChildItems(incompletePath);

            // Nodes named "cache" are marked to be skipped.
            if (item.getName().equals("cache"))
                item.setSkip();
        } else if (cacheInfo == null) {
            cacheInfo = item.getAppItem();
        }

        // no owning app known yet: look the directory up in the DB
        if (cacheInfo == null) {
            Context ctx = context;
            CacheDirectoryItem directoryItem = item;
            // Once any earlier lookup has failed, the node is returned without an owner and no
            // query is made.
            if (!hadError) {
                String keyString = key;
                if (!TextUtils.isEmpty(keyString)) {
                    try {
                        String path = directoryItem.getRelativePath();
                        // Trims one leading and one trailing slash before hashing, so "/a/b/" and
                        // "a/b" give the same hash input "a/b_" followed by the key.
                        if (path.startsWith("/"))
                            path = path.substring(1);

                        if (path.endsWith("/"))
                            path = path.substring(0, path.length() - 1);

                        // sequence of computation
                        // 1). path to lowerCase
                        // 2). concat key
                        // 3). hash the result
                        String parentPath = HashUtils.getHexHash(path.toLowerCase() + "_" + keyString);

                        if (!TextUtils.isEmpty(parentPath)) {
                            // Looks for a single row whose stored parentPath equals the hash.
                            AppLeftOver appLeftOver = new Select().from(AppLeftOver.class).where(AppLeftOverAdapter.parentPath.is(parentPath)).querySingle();
                            if (appLeftOver != null) {
                                // The row stores the package name encrypted; it is decrypted with
                                // the same key used for hashing.
                                String packageName = AesCbcCipher.decryptCBC(appLeftOver.getAespackageName(), keyString);

                                if (!TextUtils.isEmpty(packageName)) {
                                    // Only packages that PackageUtils.isInstalledActivities
                                    // reports as not installed are treated as leftovers.
                                    if (!PackageUtils.isInstalledActivities(ctx, packageName)) {
                                        String appNameKr = appLeftOver.getAppName();

                                        PackageCacheInfo matchItem = null;

                                        ArrayList<PackageCacheInfo> pendingItems = pendingAppItems;
                                        // Every pending entry is checked, so if two entries match,
                                        // the last one wins.
                                        for (PackageCacheInfo appItem : pendingItems) {
                                            if (appItem.getFullPath().equalsIgnoreCase(packageName))
                                                matchItem = appItem;
                                        }

                                        if (matchItem == null) {
                                            matchItem = new AppItemWithContext(ctx, packageName, appNameKr);
                                            pendingItems.add(matchItem);
                                        }

                                        matchItem.addDirectoryItem(directoryItem);
                                        directoryItem.setAppItem(matchItem);

                                        // Each junk directory is decrypted on its own, and one
                                        // that fails to decrypt is skipped without affecting the
                                        // rest. It is then resolved under this directory with
                                        // matchItem as owner, so the recursive call sets the owner
                                        // directly and makes no DB lookup.
                                        for (JunkDir junkDir : appLeftOver.getJunkDirList()) {
                                            String junkPath;
                                            try {
                                                junkPath = AesCbcCipher.decryptCBC(junkDir.getAesJunkDir(), keyString);
                                            } catch (Exception e) {
                                                continue;
                                            }

                                            if (!TextUtils.isEmpty(junkPath)) {
                                                CacheDirectoryItem junkItem = resolveItem(new File(directoryItem.getFullPath(), junkPath), false, matchItem);
                                                if (junkItem != null) {
                                                    matchItem.addJunkItem(junkItem, junkDir.type, junkDir.typeDesc);
                                                    FileSizeFormatter.formatFileSize(ctx, junkItem.getTotalSize());
                                                    junkItem.getFullPath();
                                                }
                                            }
                                        }

                                        // Sizes are evaluated once, after all junk directories
                                        // have been attached.
                                        matchItem.evaluateSize();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure during lookup disables later lookups; the node built above
                        // is still returned, without an owner.
                        hadError = true;
                    }
                }
            }
        } else {
            item.setAppItem(cacheInfo);
        }

        return item;
    }

    /**
     * The path is joined to rootDir with a separator; a leading slash in relativePath only doubles
     * the separator, which java.io.File collapses.
     */
    public final CacheDirectoryItem resolvePath(String relativePath) {
        String absPath = rootDir.getAbsolutePath() + File.separator + relativePath;
        File file = new File(absPath);
        CacheDirectoryItem item = resolveItem(file, false, null);
        return item;
    }

    /**
     * Walks the existing tree without creating nodes and returns null as soon as a segment has no
     * child.
     */
    public final CacheDirectoryItem findItem(String relativePath, boolean fromExternal) {
        relativePath = relativePath.replaceFirst("^/", "");
        String[] pathList = relativePath.split(File.separator);

        // Length 0 happens only when, after one leading slash is removed, the string is made up
        // entirely of separators, such as "//"; the input "" splits to [""], and the loop below
        // then breaks at once, so the root is returned either way.
        if (pathList.length == 0) {
            if (!fromExternal)
                return rootItem;
            else
                return externalRootItem;
        }

        CacheDirectoryItem foundItem = !fromExternal ? rootItem : externalRootItem;
        for (String name : pathList) {
            // An empty segment, such as one produced by a doubled separator, ends the walk, and
            // the node reached so far is returned.
            if ("".equals(name))
                break;

            foundItem = foundItem.findChildItem(name);
            if (foundItem == null)
                return null;

            // When the found child's name differs from the requested segment, the node takes the
            // requested spelling.
            if (!name.equals(foundItem.getName()))
                foundItem.setName(name);
        }

        return foundItem;
    }

    /**
     * Builds a standalone PackageCacheInfo for a package from its DB rows, with paths resolved
     * under the given root. It returns null when the key is empty, no row matches, no junk path
     * exists on disk, or any lookup throws; unlike scanAppCaches, it ignores and never sets
     * hadError.
     */
    public final PackageCacheInfo collectJunkForApp(File root, String packageName) {
        String keyString = key;
        if (!TextUtils.isEmpty(keyString)) {
            Context ctx = context;
            try {
                // the DB keys entries by the hash of package name and key
                String hashPackageName = HashUtils.getHexHash(packageName + "_" + keyString);
                List<AppLeftOver> off_appLeftOvers = new Select().from(AppLeftOver.class).where(AppLeftOverAdapter.packageName.is(hashPackageName)).queryList();
                if (!off_appLeftOvers.isEmpty()) {
                    PackageCacheInfo foundAppItem = null;
                    for (AppLeftOver appLeftOver : off_appLeftOvers)
                    {
                        if (!TextUtils.isEmpty(appLeftOver.getAesParentDir())) {
                            String parentPath;
                            try {
                                parentPath = AesCbcCipher.decryptCBC(appLeftOver.getAesParentDir(), keyString);
                            } catch (Exception e) {
                                continue;
                            }

                            if (!TextUtils.isEmpty(parentPath)) {
                                File libraryItem = new File(root, parentPath);
                                if (!parentPath.startsWith("/"))
                                    libraryItem = new File(root, "/" + parentPath);

                                String junkPath;
                                for (JunkDir junkDir : appLeftOver.getJunkDirList()) {
                                    try {
                                        junkPath = AesCbcCipher.decryptCBC(junkDir.getAesJunkDir(), keyString);
                                    } catch (Exception e) {
                                        continue;
                                    }

                                    if (!TextUtils.isEmpty(junkPath)) {
                                        // Until the first junk item is found, foundAppItem is
                                        // null, so resolveItem may take an owner from the node or
                                        // from its own DB lookup. Later junk paths are resolved
                                        // with the new entry as owner.
                                        CacheDirectoryItem junkItem = resolveItem(new File(libraryItem, junkPath), false, foundAppItem);
                                        if (junkItem != null) {
                                            // The entry is created lazily, on the first junk path
                                            // that exists, and uses the app name of the row being
                                            // processed at that moment.
                                            if (foundAppItem == null)
                                                foundAppItem = new PackageCacheInfo(ctx, packageName, appLeftOver.getAppName());

                                            foundAppItem.addJunkItem(junkItem, junkDir.type, junkDir.typeDesc);
                                            FileSizeFormatter.formatFileSize(ctx, junkItem.getTotalSize());
                                            junkItem.getFullPath();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (foundAppItem != null)
                        foundAppItem.evaluateSize();

                    return foundAppItem;
                }
            } catch (Exception e) {
                // a failed lookup counts as nothing found
            }
        }

        return null;
    }

    /**
     * Attaches an app's external and SD card cache directories, then the parent and junk
     * directories its DB rows list, all to appInfo. The external cache directory is resolved
     * relative to rootDir, while the SD card one is resolved relative to externalDir and only when
     * that directory exists.
     */
    public final void scanAppCaches(PackageCacheInfo appInfo) {
        Context ctx = context;
        CacheDirectoryItem item;
        File appDir = rootDir;
        String keyString = key;

        File ext_cache = StorageUtils.getExternalCacheDir(appInfo.getContext(), appInfo.getFullPath());
        if ((ext_cache != null && ext_cache.exists())) {
            item = resolveItem(ext_cache, false, appInfo);
            if (item != null)
                appInfo.setExternalCacheDirItem(item);
        }

        File ext_sdcard_cache = StorageUtils.getSDCardCacheDir(appInfo.getFullPath());
        if (externalDir != null && (ext_sdcard_cache != null && ext_sdcard_cache.exists())) {
            item = resolveItem(ext_sdcard_cache, true, appInfo);
            if (item != null)
                appInfo.setSDCardCacheDirItem(item);
        }

        if (!hadError) {
            try {
                if (!TextUtils.isEmpty(keyString)) {
                    // the DB keys entries by the hash of package name and key
                    String hashPackageName = HashUtils.getHexHash(appInfo.getFullPath() + "_" + keyString);
                    List<AppLeftOver> off_appLeftOvers = new Select().from(AppLeftOver.class).where(AppLeftOverAdapter.packageName.is(hashPackageName)).queryList();
                    if (!off_appLeftOvers.isEmpty()) {
                        for (AppLeftOver appLeftOver : off_appLeftOvers)
                        {
                            if (!TextUtils.isEmpty(appLeftOver.getAesParentDir())) {
                                String parentPath;
                                try {
                                    parentPath = AesCbcCipher.decryptCBC(appLeftOver.getAesParentDir(), keyString);
                                } catch (Exception e) {
                                    continue;
                                }

                                if (!TextUtils.isEmpty(parentPath)) {
                                    // The decrypted parent directory is resolved under rootDir and
                                    // recorded as one of the app's directories before its junk
                                    // directories beneath it are added.
                                    File libraryItem = new File(appDir, parentPath);
                                    if (TextUtils.isEmpty(parentPath) || !parentPath.startsWith("/"))
                                        libraryItem = new File(appDir, "/" + parentPath);

                                    item = resolveItem(libraryItem, false, appInfo);
                                    if (item != null)
                                        appInfo.addDirectoryItem(item);

                                    String junkPath;
                                    for (JunkDir junkDir : appLeftOver.getJunkDirList()) {
                                        try {
                                            junkPath = AesCbcCipher.decryptCBC(junkDir.getAesJunkDir(), keyString);
                                        } catch (Exception e) {
                                            continue;
                                        }

                                        if (!TextUtils.isEmpty(junkPath)) {
                                            CacheDirectoryItem junkItem = resolveItem(new File(libraryItem, junkPath), false, appInfo);
                                            if (junkItem != null) {
                                                appInfo.addJunkItem(junkItem, junkDir.type, junkDir.typeDesc);
                                                FileSizeFormatter.formatFileSize(ctx, junkItem.getTotalSize());
                                                junkItem.getFullPath();
                                            }
                                        }
                                     }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here stops the remaining rows and disables DB work in later
                // resolveItem and scanAppCaches calls; the cache directories already attached stay
                // in place.
                hadError = true;
            }
        }
    }

    /**
     * Exact, case-sensitive match on full path; returns the first match in list order, or null.
     */
    public PackageCacheInfo findAppItem(String fullPath) {
        if (!appItems.isEmpty()) {
            for (PackageCacheInfo appItem : appItems) {
                if (appItem.getFullPath().equals(fullPath))
                    return appItem;
            }
        }
        return null;
    }
}
