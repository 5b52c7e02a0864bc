/*
 * Runs a singleton that builds and caches a sorted list of running, launchable apps with their
 * usage figures. refreshList reads usage entries from the chosen time range up to now and groups
 * them by package. It keeps the packages that are also running, builds an AppUsageItem for each
 * and sorts them by battery score. It then swaps the result into the shared list under a lock.
 * setContext must be called before refreshList or name sorting, since both read mContext.
 */
package appusage.battery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.log.Logger2;

import runningapps.RunningAppsParser;

import usagestats.UsageEntry;
import usagestats.UsageStatsReader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public enum BatteryUsageManager {
    INSTANCE;
    
    /**
     * Stays null until setContext is called. refreshList and NameComparator both dereference it.
     */
    private Context mContext;
    private BottomSheetBuilder mTimeRange = BottomSheetBuilder.LAST_THREE_HOURS;
    /**
     * SORT_TYPE_NONE gets no entry, so getSortComparator returns null for it.
     */
    private EnumMap<SortType, Comparator<AppUsageItem>> mSortComparator = new EnumMap<>(SortType.class);
    private final List<AppUsageItem> mRunningBatteryUsingAppList = new ArrayList();
    /**
     * These comparators read the name comparator through getNameOrderComparator only at compare
     * time, so its later initialization is already in place when they run.
     */
    private Comparator<AppUsageItem> mBatteryUsageOrderComparator = new BatteryConsumeComparator(this);
    private Comparator<AppUsageItem> mLastUseOrderComparator = new LastUsedComparator(this);
    private Comparator<AppUsageItem> mTrafficUsageOrderComparator = new TrafficUsageComparator(this);
    private Comparator<AppUsageItem> mNameOrderComparator = new NameComparator(this);

    BatteryUsageManager() {
        this.mSortComparator.put(SortType.SORT_TYPE_BATTERY, this.mBatteryUsageOrderComparator);
        this.mSortComparator.put(SortType.SORT_TYPE_LASTUSED, this.mLastUseOrderComparator);
        this.mSortComparator.put(SortType.SORT_TYPE_TRAFFIC, this.mTrafficUsageOrderComparator);
        this.mSortComparator.put(SortType.SORT_TYPE_NAME, this.mNameOrderComparator);
    }

    public static Context getContext(BatteryUsageManager batteryUsageManager) {
        return batteryUsageManager.mContext;
    }

    public static Comparator getNameOrderComparator(BatteryUsageManager batteryUsageManager) {
        return batteryUsageManager.mNameOrderComparator;
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it while a refresh replaces the
     * contents.
     */
    public final List<AppUsageItem> getRunningBatteryUsingAppList() {
        ArrayList arrayList;
        synchronized (this.mRunningBatteryUsingAppList) {
            arrayList = new ArrayList(this.mRunningBatteryUsingAppList);
        }
        return arrayList;
    }

    public final Comparator<AppUsageItem> getSortComparator(SortType sortType) {
        return this.mSortComparator.get(sortType);
    }

    public final BottomSheetBuilder getTimeRange() {
        return this.mTimeRange;
    }

    public final void refreshList(RefreshProgressListener refreshProgressListener, CancelCheck cancelCheck) {
        // The window runs from the time range's calendar start to the current time.
        long timeInMillis = this.mTimeRange.getCalendar().getTimeInMillis();
        long currentTimeMillis = System.currentTimeMillis();
        String packageName = this.mContext.getApplicationContext().getPackageName();
        List<UsageEntry> queryUsageStats = new UsageStatsReader(this.mContext).queryUsageStats(4, timeInMillis, currentTimeMillis);
        // Both collections are filled together, so every package in hashSet has a list in hashMap.
        // The app's own package goes into neither.
        Map<String, List<UsageEntry>> hashMap = new HashMap<>();
        HashSet<String> hashSet = new HashSet();
        for (UsageEntry usageEntry : queryUsageStats) {
            // A cancel returns at once and leaves the previously cached list untouched.
            if (cancelCheck == null || !cancelCheck.isCanceled()) {
                if (!packageName.equals(usageEntry.getPackageName())) {
                    hashSet.add(usageEntry.getPackageName());
                    if (!hashMap.containsKey(usageEntry.getPackageName())) {
                        hashMap.put(usageEntry.getPackageName(), new ArrayList());
                    }
                    hashMap.get(usageEntry.getPackageName()).add(usageEntry);
                }
            } else {
                return;
            }
        }
        HashSet hashSet2 = new HashSet();
        for (PackageInfo packageInfo : new RunningAppsParser(this.mContext).parse().getRunningPackages()) {
            hashSet2.add(packageInfo.packageName);
        }
        // The app's own package is dropped from the running set as well.
        hashSet2.remove(packageName);
        if (cancelCheck == null || !cancelCheck.isCanceled()) {
            // Progress is a share of all packages seen in the usage data, not just running ones.
            // With 4 packages it reports 25, 50, 75 and 100. With 0 packages the loop never runs,
            // so there is no division by zero.
            int size = hashSet.size();
            // A TreeSet keeps only one of any items that compare as 0. Two apps with the same
            // score and an equal or unreadable label therefore keep only the first one added.
            TreeSet treeSet = new TreeSet(this.mBatteryUsageOrderComparator);
            int i2 = 0;
            for (String str2 : hashSet) {
                if (cancelCheck == null || !cancelCheck.isCanceled()) {
                    if (refreshProgressListener != null) {
                        i2++;
                        refreshProgressListener.onRefreshProgress((int) ((i2 * 100.0f) / size));
                    }
                    try {
                        // Only running packages that have a launcher entry are listed.
                        if (hashSet2.contains(str2)) {
                            PackageInfo packageInfo2 = this.mContext.getPackageManager().getPackageInfo(str2, 0);
                            if (this.mContext.getPackageManager().getLaunchIntentForPackage(packageInfo2.packageName) != null) {
                                AppUsageItem appUsageItem = new AppUsageItem();
                                appUsageItem.batteryConsumeValue = 0L;
                                appUsageItem.totalTimeInForeground = 0L;
                                appUsageItem.lastTimeUsed = 0L;
                                appUsageItem.packageInfo = packageInfo2;
                                // The map lookup cannot return null here, because str2 was taken
                                // from hashSet.
                                appUsageItem.initialize((List) hashMap.get(str2));
                                treeSet.add(appUsageItem);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger2.exception(e);
                    }
                } else {
                    return;
                }
            }
            // Clearing and refilling under one lock means a concurrent
            // getRunningBatteryUsingAppList sees either the old list or the new one.
            synchronized (this.mRunningBatteryUsingAppList) {
                this.mRunningBatteryUsingAppList.clear();
                this.mRunningBatteryUsingAppList.addAll(treeSet);
            }
        }
    }

    /**
     * AppUsageItem defines no equals, so only the same instance is removed.
     */
    public final void removeBatteryUsingAppListItem(AppUsageItem appUsageItem) {
        synchronized (this.mRunningBatteryUsingAppList) {
            this.mRunningBatteryUsingAppList.remove(appUsageItem);
        }
    }

    public final void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * The new range is used by the next refreshList call.
     */
    public final void setTimeRange(BottomSheetBuilder bottomSheetBuilder) {
        this.mTimeRange = bottomSheetBuilder;
    }
}
