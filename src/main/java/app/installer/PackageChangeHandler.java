/*
 * Reacts to package-added and package-removed broadcasts, which reach it through the event bus as
 * PackageAddedMonitor and PackageRemovedMonitor, and keeps several JSON maps on PublicBoard in
 * step with them. initialize must run before any event: it injects mContext, registers on the bus
 * and obtains the Permit each board write needs. An add updates the scan-target maps, then either
 * hands the package to InstalledAppManager, whitelists it, or starts PackageItemScanService and
 * records it in today's install or update list. A full removal may search for leftover directories
 * and ask the dialog center to show them, then drops the package from the maps.
 */
package app.installer;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.trigger.PackageAddedMonitor;
import app.trigger.PackageRemovedMonitor;

import app.home.ComponentHolder;

import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.PackageItemScanService;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import app.notification2.ForegroundNotificationManager;
import app.notification2.NoOpNotificationCallback;

import app.cache.CacheDirectoryItem;
import app.cache.PackageCacheInfo;

import app.mireria.JunkFileCleaner;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import app.dialog3.DialogType;

import app.core.EventBusHolder;

import event.bus.EventBuses;
import event.bus.EventTarget;

import app.log.Logger2;

import util.DexUtils;
import app.util4.PackageUtils;
import app.util4.StorageUtils;
import app.util4.VersionChecks;


import app.task3.Initializable;

import app.prefs.CommonPreferences;

import app.management.task.InstalledAppManager;

import app.scan.WhiteListManager;

import board.BoardKey;
import board.Permit;
import board.PublicBoard;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;

/**
 * Enum singleton, so every caller shares the one INSTANCE and its fields, which are filled by the
 * injector and initialize.
 */
public enum PackageChangeHandler implements Initializable {
    INSTANCE;

    /**
     * Minutes within which a pre-install check still counts for isAlreadyCheckedInPreInstaller; 5
     * minutes is 300000 ms.
     */
    private static final long PRE_INSTALL_INTERVAL_MIN = 5L;
    /**
     * Root searched for leftover app directories; resolved once when the enum class loads.
     */
    private static final File sRootFile = StorageUtils.getExternalStorageDirectory();

    /**
     * Package-private so the generated members injector in this package can assign it; both bus
     * callbacks pass it on as the context.
     */
    Context mContext;
    /**
     * Board write permits; each stays null until initialize requests it, so record methods rely on
     * initialize having run.
     */
    private Permit mPackageInstalledDataPermit;
    private Permit mPackageUpdatedDataPermit;
    private Permit mPackageDeletedDataPermit;
    private Permit mDraleNoScanTargetDataPermit;

    private Permit mAntiVirusScanTargetDataPermit;

    /**
     * Returns DexUtils' summary of the package's APK at sourceDir, or the empty string when the
     * package info is null or not found.
     */
    private String getDexInfo(String packageName) {
        String dexInfo = "";
        try {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(mContext, packageName);
            if (packageInfo != null) {
                File dexFile = new File(packageInfo.applicationInfo.sourceDir);
                dexInfo = DexUtils.getFirstDexFileInfoStr(dexFile);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }
        return dexInfo;
    }

    /**
     * Maps a uid to the package name reported by app.security3.PackageUtils, or the empty string
     * when it reports none.
     */
    private String getPackageName(Context context, int uid) {
        String packageName = "";
        PackageInfo packageInfo = app.security3.PackageUtils.getPackageNamesFromUID(context, uid);
        if (packageInfo != null) {
            packageName = packageInfo.packageName;
        }
        return packageName;
    }

    /**
     * True only when the last pre-install check is recent and the stored "package dex" pair
     * matches. Example: stored info "com.x abc", read 2 minutes after the check, with
     * getDexInfo("com.x") returning "abc", gives true; read at 6 minutes it returns false before
     * the info is read.
     */
    private boolean isAlreadyCheckedInPreInstaller(String packageName) {
        long lastTime = PublicBoard.INSTANCE.read(BoardKey.LastPreInstallCheckVirusTime, 0L);
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastTime;
        // Strict greater-than, so a difference of exactly 300000 ms still counts as recent.
        if (diffTime > TimeUnit.MINUTES.toMillis(PRE_INSTALL_INTERVAL_MIN)) {
            return false;
        }
        // Stored info is space separated, package name first and dex info second; fewer than two
        // tokens falls through to false.
        String[] infos = PublicBoard.INSTANCE.read(BoardKey.LastPreInstallCheckVirusInfo, "").split(" ");
        if (infos.length >= 2) {
            String last_package = infos[0];
            String last_dex = infos[1];
            if (packageName.equals(last_package)) {
                String current_dex = getDexInfo(packageName);
                // An empty current dex info never matches, so a package whose APK cannot be read
                // is never treated as already checked.
                if (!TextUtils.isEmpty(current_dex) && current_dex.equals(last_dex)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports whether the first running task shows one of packageName's activities while its top
     * activity is not activityName; above Lollipop MR1 it returns false without querying.
     */
    private boolean isRunningTopActivity(final Context context, final String packageName, final String activityName) {
        if (VersionChecks.isOverLollipopMR1()) {
            return false;
        }

        boolean ret = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = null;
        try {
            // getRunningTasks may throw SecurityException; the list then stays null and the method
            // returns false.
            runningTaskInfoList = am.getRunningTasks(2);
        } catch (SecurityException ignored) {
        }

        if (runningTaskInfoList == null) {
            return ret;
        }
        // Exactly two running tasks are required; any other count yields false.
        if (runningTaskInfoList.size() != 2) {
            return ret;
        }

        // Both names come from the first task: its top activity and its base activity.
        ComponentName cn1 = runningTaskInfoList.get(0).topActivity;
        ComponentName cn2 = runningTaskInfoList.get(0).baseActivity;

        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            for (ActivityInfo activity : packageInfo.activities) {
                // A match needs the top activity to differ from activityName and either the top or
                // base class to equal one of the package's declared activities.
                if (!cn1.getClassName().equals(activityName)
                        && (cn1.getClassName().equals(activity.name) || cn2.getClassName().equals(activity.name))) {
                    ret = true;
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            return ret;
        }
        return ret;
    }

    /**
     * These broadcasts carry the package in the scheme-specific part, e.g. "package:com.x" gives
     * "com.x"; with no data it returns null.
     */
    private String getPackageName(Intent intent) {
        final Uri uri = intent.getData();
        String packageName = uri != null ? uri.getSchemeSpecificPart() : null;
        return packageName;
    }

    /**
     * Bus entry for installs and updates; forwards the monitor's last stored intent together with
     * the injected context.
     */
    @Subscribe
    public void onTrigger(PackageAddedMonitor monitor) {
        onPackageAdded(mContext, monitor.getLastIntent());
    }

    @Subscribe
    public void onTrigger(PackageRemovedMonitor monitor) {
        onPackageRemoved(mContext, monitor.getLastIntent());
    }

    /**
     * Injection comes first because the bus callbacks use mContext; events posted before
     * registration are not received. Each permit is requested and passed to putInvalidator with an
     * empty string.
     */
    @Override
    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);
        EventBusHolder.event.register(this);

        ForegroundNotificationManager.INSTANCE.registerCallbacks(new NoOpNotificationCallback(app.scan3.EventType.PACKAGE_INSTALLED_SCAN));

        PublicBoard.INSTANCE.putInvalidator(mPackageInstalledDataPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.TodayInstalledPackages), "");
        PublicBoard.INSTANCE.putInvalidator(mPackageUpdatedDataPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.TodayUpdatedPackages), "");
        PublicBoard.INSTANCE.putInvalidator(mPackageDeletedDataPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.TodayDeletedPackages), "");
        PublicBoard.INSTANCE.putInvalidator(mDraleNoScanTargetDataPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.DraleNoScanTargetPackages), "");
        PublicBoard.INSTANCE.putInvalidator(mAntiVirusScanTargetDataPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.AntiVirusScanTargetPackages), "");
    }

    public void onPackageAdded(Context context, Intent intent) {
        // EXTRA_REPLACING is true when the add replaces an existing package, i.e. an update.
        final boolean isUpdate = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        final String packageName = getPackageName(intent);

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        // An add that names this app's own package ends the process at once; the return after it
        // is never reached.
        if (context.getPackageName().equals(packageName)) {
            System.exit(0);
            return;
        }

        // The scan-target maps change before the uid check, so they are updated even when later
        // steps bail out; both skip updates.
        recordDraleNoScanTargetAddedPackages(packageName, isUpdate);
        recordAntiVirusScanTargetAddedPackages(packageName, isUpdate);

        // Without a uid the package is neither scanned nor recorded in today's lists.
        final int uid = intent.getIntExtra(Intent.EXTRA_UID, -1);
        if (uid == -1) {
            return;
        }

        // With this preference off, no scan runs and today's lists stay unchanged;
        // InstalledAppManager gets the package and an install or update notice instead.
        if (!CommonPreferences.INSTANCE.getPackInstallInfo()) {
            InstalledAppManager.INSTANCE.requestUpdateNewPackage(packageName);
            InstalledAppManager.INSTANCE.requestInstalledNotification(packageName, isUpdate);
            return;
        }

        // On target OS versions an incremental install is whitelisted with its first install time
        // instead of being scanned.
        if (WhiteListManager.INSTANCE.isTargetOS()) {
            if (WhiteListManager.INSTANCE.isIncrementalAppFormPackageAddedIntent(intent)) {
                WhiteListManager.INSTANCE.asyncAddWhiteList(packageName, PackageUtils.getFirstInstalledTime(context, packageName));
                InstalledAppManager.INSTANCE.requestUpdateNewPackage(packageName);
                return;
            }
        }

        // The scan is requested before the package is recorded in today's list.
        startOnAccessScan(context, packageName, isUpdate);

        recordTodayAddedPackages(packageName, isUpdate);
    }

    /**
     * Only full removals are handled; the removal sent during an update carries EXTRA_REPLACING
     * true and is ignored, so a replaced package keeps its entries.
     */
    public void onPackageRemoved(Context context, Intent intent) {
        final boolean isUpdate = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        final String packageName = getPackageName(intent);

        if (!TextUtils.isEmpty(packageName) && !isUpdate) {

            if (CommonPreferences.INSTANCE.getAppLeftDirNotification())
                checkAppLeftDir(context, packageName);

            if (WhiteListManager.INSTANCE.isTargetOS())
                WhiteListManager.INSTANCE.asyncDeleteWhiteList(packageName);

            recordTodayDeletedPackages(packageName);
            recordDraleNoScanTargetDeletedPackages(packageName);
            recordAntiVirusScanTargetDeletedPackages(packageName);
        }
    }

    /**
     * Scan request goes out as a started service carrying the package name and the update flag.
     */
    private void startOnAccessScan(Context context, String packageName, boolean isUpdate) {
        Intent intent = new Intent(context, PackageItemScanService.class);
        intent.putExtra("EXTRA_PACKAGE_NAME", packageName);
        intent.putExtra(Intent.EXTRA_REPLACING, isUpdate);
        context.startService(intent);
    }

    /**
     * Reads the board map of package name to add time; an empty stored string yields a new empty
     * map.
     */
    private Map<String, Long> readDraleNoScanTargetPackages() {
        HashMap<String, Long> draleNoItems;
        String json = PublicBoard.INSTANCE.read(BoardKey.DraleNoScanTargetPackages, "");
        if (json.isEmpty()) {
            draleNoItems = new HashMap<>();
        } else {
            TypeToken<HashMap<String, Long>> typeToken = new TypeToken<HashMap<String, Long>>() {
            };
            draleNoItems = new Gson().fromJson(json, typeToken.getType());
        }
        return draleNoItems;
    }

    /**
     * Only fresh installs are recorded; a repeated add overwrites the timestamp under the same
     * key.
     */
    private void recordDraleNoScanTargetAddedPackages(String packageName, boolean isReplacing) {
        if (isReplacing) {
            return;
        }

        Map<String, Long> map = readDraleNoScanTargetPackages();
        map.put(packageName, System.currentTimeMillis());

        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson gson = gsonBuilder.create();
        String json = gson.toJson(map);
        PublicBoard.INSTANCE.write(mDraleNoScanTargetDataPermit, json);
    }

    /**
     * Writes back only when the package was present, so removing an untracked package leaves the
     * board untouched.
     */
    private void recordDraleNoScanTargetDeletedPackages(String packageName) {
        Map<String, Long> map = readDraleNoScanTargetPackages();

        if (map.remove(packageName) == null) {
            return;
        }

        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson gson = gsonBuilder.create();
        String json = gson.toJson(map);
        PublicBoard.INSTANCE.write(mDraleNoScanTargetDataPermit, json);
    }

    /**
     * Same storage form as readDraleNoScanTargetPackages, kept under AntiVirusScanTargetPackages.
     */
    private Map<String, Long> readAntiVirusScanTargetPackages() {
        String json = PublicBoard.INSTANCE.read(BoardKey.AntiVirusScanTargetPackages, "");
        Map<String, Long> map;

        if (json.isEmpty()) {
            map = new HashMap<>();
        } else {
            TypeToken<HashMap<String, Long>> typeToken = new TypeToken<HashMap<String, Long>>() {};
            map = new Gson().fromJson(json, typeToken.getType());
        }

        return map;
    }

    private void recordAntiVirusScanTargetAddedPackages(String packageName, boolean isReplacing) {
        if (isReplacing)
            return;

        Map<String, Long> map = readAntiVirusScanTargetPackages();
        map.put(packageName, System.currentTimeMillis());

        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson gson = gsonBuilder.create();
        String json = gson.toJson(map);

        PublicBoard.INSTANCE.write(mAntiVirusScanTargetDataPermit, json);
    }

    private void recordAntiVirusScanTargetDeletedPackages(String packageName) {
        Map<String, Long> map = readAntiVirusScanTargetPackages();

        if (map.remove(packageName) == null)
            return;

        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson gson = gsonBuilder.create();
        String json = gson.toJson(map);

        PublicBoard.INSTANCE.write(mAntiVirusScanTargetDataPermit, json);
    }

    /**
     * Keeps timestamp-to-package entries for the current day only, with separate keys and permits
     * for updates and installs. Example: {yesterday's ms: "a"} plus an update of "b" now becomes
     * {now: "b"}.
     */
    private void recordTodayAddedPackages(String packageName, boolean isUpdated) {
        String json;
        if (isUpdated) {
            json = PublicBoard.INSTANCE.read(BoardKey.TodayUpdatedPackages, "");
        } else {
            json = PublicBoard.INSTANCE.read(BoardKey.TodayInstalledPackages, "");
        }

        Map<Long, String> map;
        if (json.isEmpty()) {
            map = new HashMap<>();
        } else {
            TypeToken<HashMap<Long, String>> typeToken = new TypeToken<HashMap<Long, String>>() {
            };
            map = new Gson().fromJson(json, typeToken.getType());
        }

        // Entries are keyed by the current millisecond; two records in the same millisecond keep
        // only the later package.
        long time = System.currentTimeMillis();
        Date now = new Date(time);
        // Removal goes through the iterator, since removing through the map during key iteration
        // would throw ConcurrentModificationException.
        for (Iterator<Long> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
            Date targetDate = new Date(iterator.next());
            boolean isSameDay = DateUtils.isSameDay(targetDate, now);
            if (!isSameDay) {
                iterator.remove();
            }
        }
        map.put(time, packageName);

        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson gson = gsonBuilder.create();
        json = gson.toJson(map);

        if (isUpdated) {
            PublicBoard.INSTANCE.write(mPackageUpdatedDataPermit, json);
        } else {
            PublicBoard.INSTANCE.write(mPackageInstalledDataPermit, json);
        }
    }

    /**
     * Same daily pruning and millisecond keys as recordTodayAddedPackages, under
     * TodayDeletedPackages.
     */
    private void recordTodayDeletedPackages(String packageName) {
        String json = PublicBoard.INSTANCE.read(BoardKey.TodayDeletedPackages, "");
        Map<Long, String> map;
        if (json.isEmpty()) {
            map = new HashMap<>();
        } else {
            TypeToken<HashMap<Long, String>> typeToken = new TypeToken<HashMap<Long, String>>() {
            };
            map = new Gson().fromJson(json, typeToken.getType());
        }

        long time = System.currentTimeMillis();
        Date now = new Date(time);
        for (Iterator<Long> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
            Date targetDate = new Date(iterator.next());
            boolean isSameDay = DateUtils.isSameDay(targetDate, now);
            if (!isSameDay) {
                iterator.remove();
            }
        }
        map.put(time, packageName);

        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson gson = gsonBuilder.create();
        json = gson.toJson(map);
        PublicBoard.INSTANCE.write(mPackageDeletedDataPermit, json);
    }

    /**
     * No dialog when the search failed and left null, or when it found zero bytes of junk.
     */
    private void showAppLeftDirDialog(PackageCacheInfo packageCacheInfo) {
        if (packageCacheInfo == null || packageCacheInfo.getJunkSize() == 0) {
            return;
        }

        final String EXTRA_APP_NAME = "EXTRA_APP_NAME";
        final String EXTRA_TOTAL_SIZE = "EXTRA_TOTAL_SIZE";
        final String EXTRA_DIR_PATH_LIST = "EXTRA_DIR_PATH_LIST";

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_APP_NAME, packageCacheInfo.getName());
        bundle.putLong(EXTRA_TOTAL_SIZE, packageCacheInfo.getJunkSize());

        ArrayList<String> dirList = new ArrayList<>();
        // Collects the full path of each leftover directory for the dialog.
        for (CacheDirectoryItem item : packageCacheInfo.getJunkItemSet()) {
            dirList.add(item.getFullPath());
        }

        bundle.putStringArrayList(EXTRA_DIR_PATH_LIST, dirList);

        ParamMap paramMap = new ParamMap(PackageChangeHandler.class);
        paramMap.put(ParamKey.DialogId, DialogType.FILE_CLEANER_APP_LEFT_DIR);
        paramMap.put(ParamKey.DialogBundleData, bundle);
        // The dialog is requested over the bus from the dialog center rather than started here.
        EventBuses.postTo(EventType.RequestActivityDialog, paramMap, EventTarget.toDialogCenter);
    }

    /**
     * Skips when one of this app's activities other than DialogActivity is in the first task;
     * otherwise searches, logs any exception, and a null result shows no dialog.
     */
    public void checkAppLeftDir(Context context, String packageName) {
        if (isRunningTopActivity(context, context.getPackageName(), DialogActivity.class.getName())) {
            return;
        }

        PackageCacheInfo packageCacheInfo = null;
        try {
            packageCacheInfo = JunkFileCleaner.INSTANCE.searchAppDirectories(sRootFile, packageName);

        } catch (Exception e) {
            Logger2.exception(e);
        }

        showAppLeftDirDialog(packageCacheInfo);
    }
}
