/*
 * getPackageSize is the entry point and maps each package name to a byte count. On the newer path
 * it sums per-volume stats synchronously, so every name gets an entry, possibly 0. On the older
 * path it creates an instance whose constructor looks up the reflective method, sends one
 * asynchronous request per name and waits on a latch that a shared PackageSizeObserver counts
 * down. There, packages whose callbacks fail or come too late are absent from the returned map.
 */
package app.storage2;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.log.Logger2;
import app.util4.PermissionUtils;
import app.util4.VersionChecks;

// Computes package sizes: via StorageStatsManager on O and later, otherwise via the
// hidden PackageManager.getPackageSizeInfo called by reflection.
public class PackageSizeCalculator {

    public static final String TAG = "mg.c";

    public final PackageManager packageManager;

    public final Method getPackageSizeInfoMethod;

    public PackageSizeCalculator(Context context) throws NoSuchMethodException {
        PackageManager packageManager = context.getPackageManager();
        this.packageManager = packageManager;
        // getMethod searches the public methods of the runtime PackageManager class, inherited
        // ones included; if there is no match, NoSuchMethodException leaves the constructor.
        this.getPackageSizeInfoMethod = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        Method method = this.getPackageSizeInfoMethod;
        if (method != null) {
            // setAccessible lets invoke reach the method even when its declaring class is not
            // public.
            method.setAccessible(true);
        }
    }

    public static Map<String, Long> getPackageSize(Context context, List<String> packageNames) {
        long newTotal;
        // A null or empty list yields null rather than an empty map.
        if (packageNames == null || packageNames.size() == 0) {
            return null;
        }
        if (VersionChecks.isOverO()) {
            HashMap map = new HashMap();
            // Without usage-access permission, the newer path returns an empty map, not null.
            if (!PermissionUtils.isUsageStatsAvailable() || !PermissionUtils.isUsageStatsEnabled(context)) {
                return map;
            }
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService("storagestats");
            List<StorageVolume> storageVolumes = ((StorageManager) context.getSystemService("storage")).getStorageVolumes();
            HashSet volumeUuids = new HashSet();
            UserHandle userHandle = Process.myUserHandle();
            Iterator<StorageVolume> volumeIterator = storageVolumes.iterator();
            while (volumeIterator.hasNext()) {
                String uuid = volumeIterator.next().getUuid();
                try {
                    // A volume without a UUID is the primary one and maps to UUID_DEFAULT. A UUID
                    // string that fails to parse is logged and skipped, and the set collapses
                    // repeats.
                    volumeUuids.add(uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid));
                } catch (IllegalArgumentException e) {
                    Logger2.exception(e);
                }
            }
            Iterator nameIterator = packageNames.iterator();
            while (nameIterator.hasNext()) {
                String packageName = (String) nameIterator.next();
                long total = 0;
                Iterator uuidIterator = volumeUuids.iterator();
                while (uuidIterator.hasNext()) {
                    try {
                        StorageStats stats = storageStatsManager.queryStatsForPackage((UUID) uuidIterator.next(), packageName, userHandle);
                        // App and data bytes (data already includes cache) summed over volumes;
                        // 20+5 on one volume and 0+1 on another give 26.
                        newTotal = stats.getAppBytes() + stats.getDataBytes() + total;
                    } catch (PackageManager.NameNotFoundException | IOException e) {
                        Logger2.exception(e);
                        // A package missing on a volume, or an I/O failure there, adds nothing, so
                        // a package found nowhere maps to 0.
                        newTotal = total;
                    }
                    total = newTotal;
                }
                map.put(packageName, Long.valueOf(total));
            }
            return map;
        }
        HashMap legacySizes = new HashMap();
        // The count equals the number of names, and each callback counts down once whether or not
        // it succeeded.
        CountDownLatch countDownLatch = new CountDownLatch(packageNames.size());
        PackageSizeObserver packageSizeObserver = new PackageSizeObserver(legacySizes, countDownLatch);
        try {
            PackageSizeCalculator calculator = new PackageSizeCalculator(context);
            for (String packageName : packageNames) {
                calculator.getPackageSizeInfo(packageName, packageSizeObserver);
            }
            // Waits at most three minutes. The await result is ignored, so on timeout a partial
            // map is returned, and callbacks that arrive later may still write into it.
            countDownLatch.await(3L, TimeUnit.MINUTES);
            return legacySizes;
        } catch (NoSuchMethodException | IllegalAccessException | InterruptedException | InvocationTargetException e) {
            // On a lookup, invoke or interrupt failure, the sizes gathered so far are returned.
            Logger2.exception(e);
        }
        return legacySizes;
    }

    public void getPackageSizeInfo(String packageName, IPackageStatsObserver iPackageStatsObserver) throws InvocationTargetException, IllegalAccessException {
        // The size does not come back here; it arrives later through the observer's callback.
        this.getPackageSizeInfoMethod.invoke(this.packageManager, packageName, iPackageStatsObserver);
    }
}
