/*
 * Gathers per-package local statistics into LocalInfo rows: last use time, network bytes since the
 * same time of day a month back, storage size and an APK SHA-256. updatePackageList runs the four
 * steps in order for a list of names, and updatePackage wraps one name in a list. Each step loads
 * or creates the row, sets its own fields and saves, logging and skipping packages it can't read.
 * initPackage only creates fresh rows, and setIsBlack and setIsWhite set flags on the same rows.
 */
package pkgdata;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import app.events.PackageEvent;
import app.events.PackageEventAdapter;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.File;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.database.AppInfoQueries;
import app.database.LocalInfo;
import app.database.PackageInfoModel;
import app.log.Logger2;
import app.storage2.PackageSizeCalculator;
import app.security3.HashUtils;
import app.util4.PermissionUtils;
import app.util4.VersionChecks;

import compat.ChecksumRequester;

import usagestats.UsageEntry;
import usagestats.UsageStatsReader;

import sysinfo.db.QueryHelper;
import sysinfo.db.TimestampModel;

public class UsageUpdater implements PackageUpdater
{
    public final Context context;
    
    public UsageUpdater(final Context context) {
        this.context = context;
    }
    
    /**
     * Per-app data usage counts as available when VersionChecks.isOverQ holds, or when
     * isOverMashmallow holds and READ_PHONE_STATE is granted. Below Q, updateNetworkUsage reads
     * the subscriber ID.
     */
    public static boolean isAvailableDataNetworkUsagePerApp(final Context context) {
        return VersionChecks.isOverQ() || (VersionChecks.isOverMashmallow() && PermissionUtils.hasSelfPermission(context, "android.permission.READ_PHONE_STATE"));
    }
    
    public static boolean isSupportedDataNetworkUsagePerApp() {
        return VersionChecks.isOverMashmallow();
    }
    
    /**
     * Builds a new LocalInfo for the name instead of loading one through getIfNotExistMake as the
     * other methods do.
     */
    @Override
    public void initPackage(final String packageName) {
        final LocalInfo localInfo = new LocalInfo(packageName);
        localInfo.save();
    }
    
    @Override
    public void initPackageList(final List<String> list) {
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.initPackage(iterator.next());
        }
    }
    
    /**
     * Only sets the flag; neither this method nor setIsWhite ever clears isBlack or isWhite.
     */
    public void setIsBlack(final String packageName) {
        final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, packageName);
        localInfo.isBlack = true;
        localInfo.save();
    }
    
    public void setIsWhite(final String packageName) {
        final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, packageName);
        localInfo.isWhite = true;
        localInfo.save();
    }
    
    /**
     * Takes last-use times from usage stats when that service is available and enabled, and
     * otherwise from recorded PackageEvent rows. The usage-stats branch returns at its end even if
     * it found nothing, so the event fallback runs only when usage stats can't be read.
     */
    public void updateAppUsage(final List<String> list) {
        if (PermissionUtils.isUsageStatsAvailable()) {
            final Context context = this.context;
            if (PermissionUtils.isUsageStatsEnabled(context)) {
                // Queries interval type 3 with no time bound. A package can appear in several
                // entries, which are reduced to the latest lastTimeUsed for each listed package.
                final List<UsageEntry> queryUsageStats = new UsageStatsReader(context).queryUsageStats(3, Long.MIN_VALUE, Long.MAX_VALUE);
                final HashMap<String, Long> hashMap = new HashMap<String, Long>();
                for (final UsageEntry usageEntry : queryUsageStats) {
                    if (list.contains(usageEntry.getPackageName())) {
                        if (hashMap.containsKey(usageEntry.getPackageName())) {
                            // Keeps the maximum: entries at 100 and 250 for one package leave 250.
                            if ((long)hashMap.get(usageEntry.getPackageName()) < usageEntry.getLastTimeUsed()) {
                                hashMap.put(usageEntry.getPackageName(), usageEntry.getLastTimeUsed());
                            }
                        }
                        else {
                            hashMap.put(usageEntry.getPackageName(), usageEntry.getLastTimeUsed());
                        }
                    }
                    else {
                        continue;
                    }
                }
                if (hashMap.size() > 0) {
                    final Iterator<String> iterator2 = hashMap.keySet().iterator();
                    while (iterator2.hasNext()) {
                        final String packageName = iterator2.next();
                        final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, packageName);
                        // A negative time is clamped to 0 before the install-time check.
                        localInfo.lastUsingTime = (long)hashMap.get(packageName) < 0L ? 0L : (long)hashMap.get(packageName);
                        // A last use earlier than the stored first install time is cleared to 0.
                        // The check only applies once PackageInfoModel has been saved for the package.
                        if (AppInfoQueries.isExistData(PackageInfoModel.class, packageName) && AppInfoQueries.get(PackageInfoModel.class, packageName).firstInstallTime > localInfo.lastUsingTime) {
                            localInfo.lastUsingTime = 0L;
                        }
                        localInfo.save();
                    }
                }
                return;
            }
        }
        // Fallback path: takes the first PackageEvent row per package as getFirstWhere returns it
        // for the timestamp column, and skips packages with no event.
        final QueryHelper queryHelper = new QueryHelper((Class<BaseModel>)(Class)PackageEvent.class);
        for (final String s : list) {
            final TimestampModel packageEvent = (PackageEvent)queryHelper.getFirstWhere(PackageEventAdapter.package_name, s, PackageEventAdapter.timestamp, false);
            if (packageEvent == null) {
                continue;
            }
            final LocalInfo localInfo2 = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, s);
            // An unchanged time skips the write entirely.
            if (localInfo2.lastUsingTime == packageEvent.timestamp.longValue()) {
                continue;
            }
            localInfo2.lastUsingTime = packageEvent.timestamp;
            if (AppInfoQueries.isExistData(PackageInfoModel.class, s) && AppInfoQueries.get(PackageInfoModel.class, s).firstInstallTime > localInfo2.lastUsingTime) {
                localInfo2.lastUsingTime = 0L;
            }
            localInfo2.save();
        }
    }
    
    /**
     * When VersionChecks.isOverS holds, the hash arrives later through ChecksumReadyListener, and
     * the loop moves on without hashing the file. Otherwise the APK at sourceDir is hashed right
     * away. Any failure is logged for that package and the loop continues.
     */
    public void updateHash(final List<String> list) {
        Objects.toString(list);
        for (final String s : list) {
            if (VersionChecks.isOverS()) {
                try {
                    ChecksumRequester.requestChecksums(this.context.getPackageManager(), s, new ChecksumReadyListener(s));
                    continue;
                }
                catch (CertificateEncodingException | PackageManager.NameNotFoundException ex) {
                    Logger2.exception(ex);
                    continue;
                }
            }
            try {
                final PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(s, 0);
                // Without applicationInfo there is no sourceDir to hash, so the package is
                // skipped.
                if (packageInfo.applicationInfo == null) {
                    continue;
                }
                final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, s);
                localInfo.sha256 = HashUtils.getSHA256(new File(packageInfo.applicationInfo.sourceDir));
                localInfo.save();
            }
            catch (Exception ex3) {
                Logger2.exception(ex3);
            }
        }
        list.toString();
    }
    
    /**
     * Sums received and sent bytes for each package's uid and stores the total with a timestamp.
     * Nothing happens when per-app usage isn't available or the stats service is missing.
     */
    public void updateNetworkUsage(final List<String> list) {
        final Context context = this.context;
        if (!isAvailableDataNetworkUsagePerApp(context)) {
            return;
        }
        final NetworkStatsManager networkStatsManager = (NetworkStatsManager)context.getSystemService("netstats");
        if (networkStatsManager == null) {
            return;
        }
        String subscriberId = null;
        // Below Q the query is given the subscriber ID, read once here for all packages.
        if (!VersionChecks.isOverQ()) {
            final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            if (telephonyManager == null) {
                return;
            }
            subscriberId = telephonyManager.getSubscriberId();
        }
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and 2 is MONTH. The
        // start is therefore midnight of the same day one month back, with milliseconds left as
        // they were. Run mid-afternoon, the window still begins at the start of that day a month
        // earlier.
        final Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.add(2, -1);
        for (String s : list) {
            try {
                final ApplicationInfo applicationInfo = context.getPackageManager().getPackageInfo(s, 0).applicationInfo;
                if (applicationInfo == null) {
                    continue;
                }
                long n = 0L;
                NetworkStats networkStats = null;
                try {
                    final int uid = applicationInfo.uid;
                    networkStats = networkStatsManager.queryDetailsForUid(0, subscriberId, instance.getTimeInMillis(), System.currentTimeMillis(), uid);
                    while (networkStats.hasNextBucket()) {
                        final NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                        networkStats.getNextBucket(bucket);
                        // Each bucket adds its RxBytes plus TxBytes to n; with no buckets the
                        // stored total is 0.
                        n += bucket.getRxBytes() + bucket.getTxBytes();
                    }
                    // The row is saved only when the query and the bucket loop succeed; an
                    // exception keeps the earlier value.
                    final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, s);
                    localInfo.dataNetworkUsageInAMonth = n;
                    localInfo.timestamp = System.currentTimeMillis();
                    localInfo.save();
                }
                catch (Exception ex) {
                    Logger2.exception(ex);
                }
                finally {
                    // The stats object is closed whether or not the query or loop threw.
                    if (networkStats != null) {
                        networkStats.close();
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex3) {
                Logger2.exception(ex3);
            }
        }
    }
    
    /**
     * Wraps the single name in a list so that all four steps run through updatePackageList.
     */
    @Override
    public void updatePackage(final String packageName) {
        final ArrayList<String> list = new ArrayList<String>();
        list.add(packageName);
        this.updatePackageList(list);
    }
    
    @Override
    public void updatePackageList(final List<String> list) {
        // Each step loads and saves LocalInfo on its own. The usage step also reads PackageInfoModel,
        // so the install-time check needs PackageInfoUpdater to have run for these packages.
        this.updateAppUsage(list);
        this.updateNetworkUsage(list);
        this.updatePackageSize(list);
        this.updateHash(list);
    }
    
    /**
     * Storage sizes come back as one map for the whole list. A null or empty map writes nothing,
     * and only packages present in the map get usingStorageSize and a new timestamp.
     */
    public void updatePackageSize(final List<String> list) {
        Objects.toString(list);
        final Map<String, Long> packageSize = PackageSizeCalculator.getPackageSize(this.context, list);
        if (packageSize != null) {
            if (packageSize.size() != 0) {
                for (final String s : packageSize.keySet()) {
                    final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, s);
                    localInfo.usingStorageSize = packageSize.get(s);
                    localInfo.timestamp = System.currentTimeMillis();
                    localInfo.save();
                }
                Objects.toString(list);
            }
        }
    }
}
