/*
 * Finds junk on primary external storage, on an optional SD card and OTG roots, and among
 * installed apps, and collects the results into JunkGroup instances held by an ItemScanner, backed
 * by a CacheScanner directory cache. The constructor and every prepareScan call rebuild the cache,
 * the item scanner and the groups through initGroups, so results from an earlier scan are dropped.
 * The entry points quickScan, fullScan, messengerScan and appDataSan each call prepareScan first,
 * then walk apps, group path sets or the directory tree. Each group's start and finish and a
 * throttled percentage are reported to the registered ScanListener callbacks. Pause and cancel go
 * through the shared PauseController and Canceler, which shouldStop polls inside the scanning
 * loops, and a pruning pass then moves zero-size directories into the separate EmptyFolderGroup.
 */
package app.scan4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FileCleanerGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.cache.CacheDirectoryItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleaner.EmptyFolderGroup;
import app.cleaner.ExternalCacheGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UninstalledAppGroup;
import app.cleaner.UnusedApkGroup;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;
import app.filecleaner2.StatisticsDatabaseConstants;
import app.log.Logger2;
import app.update2.UpdateFileUtils;
import app.util4.BaseFileUtils;
import app.util4.PackageUtils;
import app.util4.StorageUtils;
import groups.AppDataGroup;
import app.junk.LogCategory;
import ui.StatisticsRecord;
import ui.StatisticsRecordTable;
import task.Canceler;
import task.HasCanceler;
import task.HasPauser;
import task.PauseController;

/**
 * 执行垃圾扫描
 */
public class JunkScanner implements HasPauser, HasCanceler {
    /**
     * Keyed by JunkGroup class. findAbsGroup prefers a group stored here, containAbsGroup returns
     * true when a class is absent, and removeDeletedItems skips any group whose class is a key.
     */
    public final HashMap groupByClass;

    /**
     * Registered ScanListener objects. Because this is a HashSet, a listener added twice is held
     * once and notification order is unspecified.
     */
    public final HashSet progressCallbacks;

    /**
     * 用于暂停和继续
     */
    public final PauseController pauser;

    /**
     * 用于取消
     */
    public final Canceler canceler;

    /**
     * Used for storage-permission checks and package queries, and passed as the constructor
     * argument to groups that need a Context.
     */
    public final Context context;

    /**
     * 扫描常量参数：每秒最大刷新次数
     */
    public final int updateRate;

    /**
     * Captured once at construction. It is the first root of every tree walk and is handed to each
     * new CacheScanner.
     */
    public final File externalRoot;

    /**
     * 扫描已安装应用在进度中所占的比例
     */
    public float progressBase = 0.5f;

    /**
     * 扫描路径分组在进度中所占的比例
     */
    public float progressWeight = 0.1f;

    /**
     * 遍历所有文件和目录在SD卡扫描中所占的百分比
     */
    public float progressSpan = 0.3f;

    /**
     * 减枝在SD卡扫描中所占的百分比
     */
    public float progressStep = 0.1f;

    /**
     * Last reported percentage, starting at 0. Each scan step reads it as its base, so steps add
     * up; it may pass 100 internally and is clamped only when reported.
     */
    public int progressValue;

    /**
     * 上次对外刷新进度的时间（毫秒）
     */
    public long lastProgressTime;

    /**
     * Refreshed by initGroups, and scanned only when hasSdCardDirectory is true.
     */
    public File sdCardDir;

    /**
     * Raw list of File roots, refreshed by initGroups and scanned only when hasOtgDirectory is
     * true.
     */
    public List otgDirs;

    /**
     * Replaced on every initGroups, so cached directory sizes and items from an earlier scan are
     * lost.
     */
    public CacheScanner fileCache;

    /**
     * Owns the active group list that getGroupRecognizer returns. appDataSan swaps in a new
     * instance built on the same cache.
     */
    public ItemScanner groupManager;

    /**
     * Set through setIsRequestSDCardScan. Read by hasSdCardDirectory, and by initGroups when it
     * picks the progress shares, so it should be set before the scan entry point runs.
     */
    public boolean sdCardScanRequested;

    public boolean otgScanRequested;

    /**
     * Name last sent with onProgress. It is updated even when the scan is cancelled.
     */
    public String currentName;

    public String currentPath;

    /**
     * Kept apart from groupManager's groups, so removeGroupItem and removeDeletedItems never touch
     * it. findGroup checks it first.
     */
    public EmptyFolderGroup leftoverGroup;

    /**
     * Set only when the directory walk finished without cancellation. Reset by initGroups.
     */
    public boolean fileScanDone;

    /**
     * Set only when the app and path-group phases finished without cancellation. usedInCache needs
     * this and fileScanDone both set.
     */
    public boolean fullScanDone;

    /**
     * 要扫描的垃圾类型，如果不填，默认为 JunkScanner#initGroups 方法里定义的
     */
    public final List groupClasses;

    /**
     * 在sd卡路径下做扫描
     *
     * @param context     app上下文
     */
    public JunkScanner(Context context, String storageName) {
        // Passing null for the group classes makes initGroups create the default group set.
        this(context, storageName, null);
    }

    public JunkScanner(Context context, String storageName, List<Class<? extends JunkGroup>> groupClasses) {
        this.progressBase = 0.5f;
        this.progressWeight = 0.1f;
        this.progressSpan = 0.3f;
        this.progressStep = 0.1f;
        this.progressValue = 0;
        this.groupByClass = new HashMap<>();
        this.fileScanDone = false;
        this.fullScanDone = false;
        this.progressCallbacks = new HashSet<>();

        this.context = context;
        // Resolved once, while storageName and groupClasses are assigned before initGroups, which
        // reads them. The call order in this constructor is therefore required.
        this.externalRoot = StorageUtils.getExternalStorageDirectory();
        this.progressBase = 0.5f;
        this.progressWeight = 0.1f;
        this.progressSpan = 0.3f;
        this.progressStep = 0.1f;

        this.storageName = storageName;
        this.groupClasses = groupClasses;
        pauser = new PauseController();
        canceler = new Canceler();
        // With 3, the same progress value is re-sent at most every 1000/3 = 333 ms; see
        // notifyProgress.
        updateRate = 3;

        // Registers the generated DBFlow database holder so later statistics queries and the
        // FileCleaner database lookup can find their tables.
        FlowManager.initModule(FileCleanerGeneratedDatabaseHolder.class);
        // 初始化一些变量
        initGroups();
    }

    /**
     * 添加一个清理组
     */
    public final void addScanGroup(JunkGroup group) {
        // Needs groupManager to exist, which initGroups guarantees. The group joins the manager's
        // list and receives the manager's settings object.
        ItemScanner groupManager = this.groupManager;
        groupManager.groups.add(group);
        group.setItemInfo(groupManager.settings);
    }

    /**
     * Removes each given class from groupByClass. A null or empty list does nothing.
     */
    public void addAbstractGroupList(List<Class<? extends JunkGroup>> groupList) {
        if (groupList != null && !groupList.isEmpty()) {
            for (Class<? extends JunkGroup> tGroup : groupList) {
                groupByClass.remove(tGroup);
            }
        }
    }

    public void addProgressCallback(ScanListener progressCallback) {
        progressCallbacks.add(progressCallback);
    }

    /**
     * Scans only the per-app folders under Android/data. After prepareScan it overrides the shares
     * (base 0, weight 0, span 1), so the walk of each top-level folder can cover the full 0–100
     * range.
     */
    public boolean appDataSan() {

        prepareScan();
        progressBase = 0.0f;
        progressWeight = 0.0f;
        progressSpan = 1.f;
        progressStep = 0.0f;
        // Without storage permission nothing is scanned and the method still returns true unless a
        // cancel is pending.
        if (StorageUtils.hasStoragePermission(context)) {
            System.currentTimeMillis();
            // A fresh ItemScanner on the current cache. From here getGroupRecognizer reads from
            // it, not from the one built in initGroups.
            groupManager = new ItemScanner(this, fileCache);
            File externalAndroidDir = new File(externalRoot, "Android");
            // listFiles returns null when Android/data is missing or unreadable, which leaves the
            // group list empty.
            File[] listFiles = new File(externalAndroidDir, "data").listFiles();
            ArrayList<AppDataGroup> groupList = new ArrayList<>();
            if (listFiles != null) {
                for (File file : listFiles) {
                    // Every entry that is not a regular file becomes its own AppDataGroup, keyed
                    // by its absolute path.
                    if (!file.isFile()) {
                        String dirPath = file.getAbsolutePath();
                        groupList.add(new AppDataGroup(context, dirPath));
                    }
                }
            }
            groupManager.addGroupList(groupList);

            for (AppDataGroup list : groupList) {
                if (shouldStop()) {
                    break;
                }
                notifyGroupStarted(list);
                for (String relativePath : list.getPathSet()) {
                    // 在缓存的内容中添加目录结构，并在找到的目录下遍历查找缓存文件
                    CacheDirectoryItem dirItem = fileCache.resolvePath(relativePath);
                    // A path that resolvePath cannot map to a cache entry is skipped.
                    if (dirItem == null) {
                        continue;
                    }
                    // 将应用目录记录到所属组
                    list.addItem(dirItem);
                    // 扫描目录
                    scanDirectory(new File(dirItem.getFullPath()), false, -1, dirItem.getGroup());
                }
                notifyGroupFinished(list);
            }

            System.currentTimeMillis();

        }
        return !getCanceler().isCancelled();
    }

    /**
     * Cancellation is checked first. checkIn may block while the scan is paused. An interrupt
     * during that wait is logged and treated as "keep going".
     */
    public final boolean shouldStop() {
        if (getCanceler().isCancelled()) {
            return true;
        }
        try {
            this.pauser.checkIn();
        } catch (InterruptedException e) {
            Logger2.exception(e);
        }
        return false;
    }

    public final void scanInstalledApps() {
        // If the cache already holds app items, the whole phase, including its start and finish
        // notifications, is skipped.
        if (this.fileCache.appItems.size() > 0) {
            return;
        }
        List<ApplicationInfo> applicationInfoList = PackageUtils.getInstalledApplications(this.context);
        JunkGroup[] groupRecognizer = getGroupRecognizer();
        int length = groupRecognizer.length;
        for (int i = 0; i < length; i++) {
            JunkGroup junkGroup = groupRecognizer[i];
            // Only groups declaring APP_SCAN get start and finish callbacks for this phase.
            if (junkGroup.getTargetScanType() == JunkGroup.ScanType.APP_SCAN) {
                notifyGroupStarted(junkGroup);
            }
        }
        int index = 0;
        for (ApplicationInfo applicationInfo : applicationInfoList) {
            // On stop the method returns at once, so the APP_SCAN groups never receive
            // onFinishGroup.
            if (shouldStop()) {
                return;
            }
            // Apps with an empty package name are skipped and do not advance the index. The total
            // stays at the full list size, so the final value can fall short of the phase's share.
            if (TextUtils.isEmpty(applicationInfo.packageName)) {
                continue;
            } else {
                String label = this.groupManager.addItem(applicationInfo).getName();
                String fullPath = this.groupManager.addItem(applicationInfo).getFullPath();
                index++;
                // Example with progressBase 0.5: app 40 of 80 gives 40*100/80 = 50, times 0.5 =
                // 25, so progress shows 25.
                notifyProgress(index, applicationInfoList.size(), this.progressBase, 0, label, fullPath);
            }
        }
        JunkGroup[] finishGroups = getGroupRecognizer();
        int finishLength = finishGroups.length;
        for (int pos = 0; pos < finishLength; pos++) {
            JunkGroup finishGroup = finishGroups[pos];
            if (finishGroup.getTargetScanType() == JunkGroup.ScanType.APP_SCAN) {
                notifyGroupFinished(finishGroup);
            }
        }
    }

    public void cancelScanner() {
        // Only raises the flag. Running loops see it at their next shouldStop check.
        getCanceler().setCancelled(true);
    }

    public boolean containAbsGroup(Class<? extends JunkGroup> clsName) {
        // True when the class is NOT a key of groupByClass.
        return !groupByClass.containsKey(clsName);
    }

    /**
     * Needs leftoverGroup to be set (initGroups). Matching uses exact class equality, so a
     * subclass does not match. Returns null when no group matches.
     */
    public final JunkGroup findGroup(Class className) {
        JunkGroup junkGroup = null;
        if (this.leftoverGroup.getClass().equals(className)) {
            junkGroup = this.leftoverGroup;
        } else {
            JunkGroup[] groupRecognizer;
            int length = (groupRecognizer = getGroupRecognizer()).length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                JunkGroup candidate = groupRecognizer[i];
                if (candidate.getClass().equals(className)) {
                    junkGroup = candidate;
                    break;
                }
                i++;
            }
        }
        return junkGroup;
    }

    /**
     * 全量遍历所有文件和目录，之后做一次减枝
     */
    public final void scanFileGroups() {
        // A full-depth walk (-1 never reaches 0) of the primary root, then the SD root and each
        // OTG root as outer scans, followed by one pruning pass per root. Only FILE_FULL_SCAN
        // groups get start and finish callbacks for the walk.
        for (JunkGroup junkGroup : getGroupRecognizer()) {
            if (junkGroup.getTargetScanType() == JunkGroup.ScanType.FILE_FULL_SCAN) {
                notifyGroupStarted(junkGroup);
            }
        }
        SystemClock.uptimeMillis();
        File externalStorageDirectory = this.externalRoot;
        // No fixed group is passed, so the items found are filed by the ItemScanner itself.
        scanDirectory(externalStorageDirectory, false, -1, null);
        if (hasSdCardDirectory()) {
            scanDirectory(this.sdCardDir, true, -1, null);
        }
        if (hasOtgDirectory()) {
            for (File file : (List<File>) this.otgDirs) {
                scanDirectory(file, true, -1, null);
            }
        }
        SystemClock.uptimeMillis();

        for (JunkGroup junkGroup : getGroupRecognizer()) {
            if (junkGroup.getTargetScanType() == JunkGroup.ScanType.FILE_FULL_SCAN) {
                notifyGroupFinished(junkGroup);
            }
        }
        // 做一次减枝
        {
            // The pruning pass reports under leftoverGroup. finishDirectoryScan moves zero-size
            // directories into it and adds progressStep's share once per root.
            notifyGroupStarted(this.leftoverGroup);
            finishDirectoryScan(externalStorageDirectory, false);
            if (hasSdCardDirectory()) {
                finishDirectoryScan(this.sdCardDir, true);
            }
            if (hasOtgDirectory()) {
                for (File file : (List<File>) this.otgDirs) {
                    finishDirectoryScan(file, true);
                }
            }
            SystemClock.uptimeMillis();
            notifyGroupFinished(this.leftoverGroup);
        }
    }

    /**
     * Works in two modes. When the statistics table is empty, it measures app junk live and saves
     * the resulting records as a baseline. Otherwise it re-measures only the paths already
     * recorded for the requested groups. Returns the summed size in bytes.
     */
    public long expectJunkSizeByStatistics(List<Class<? extends JunkGroup>> groupList) {
        long totalSize = 0;
        long queryCount = SQLite.select(Method.count()).from(StatisticsRecord.class).count();
        if (queryCount == 0) {
            Context context = this.context;
            List<String> luncherList = PackageUtils.getLaunchAblePackageList(context);
            // Without launchable packages, or without a JunkCacheGroup among the active groups,
            // the result is 0 and nothing is saved.
            if (luncherList != null && !luncherList.isEmpty()) {
                JunkCacheGroup junkCacheGroup = (JunkCacheGroup) findGroup(JunkCacheGroup.class);
                if (junkCacheGroup != null) {
                    for (String packageName : luncherList) {
                        if (shouldStop()) {
                            break;
                        }
                        try {
                            // 系统应用的不扫描
                            if (PackageUtils.isSystemPackage(context, packageName)) {
                                continue;
                            }
                            PackageCacheInfo searchAppDirectories = this.fileCache.collectJunkForApp(this.externalRoot, packageName);
                            if (searchAppDirectories != null) {
                                junkCacheGroup.addItem(searchAppDirectories);
                                totalSize = searchAppDirectories.getJunkSize() + totalSize;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger2.exception(e);
                        }
                    }
                    // Records come from the group with 1024L as the threshold argument, and each
                    // is saved on its own.
                    List<StatisticsRecord> statisticsList = junkCacheGroup.getStatisticsModelList(1024L);
                    if (statisticsList != null && !statisticsList.isEmpty()) {
                        for (StatisticsRecord statisticsRecord : statisticsList) {
                            statisticsRecord.save();
                        }
                    }
                }
            }
        } else {
            // groupList must be non-null in this branch. Classes with no matching group are
            // skipped.
            for (Class<? extends JunkGroup> tGroup : groupList) {
                if (shouldStop()) {
                    break;
                }
                JunkGroup findAbsGroup = findAbsGroup(tGroup);
                if (findAbsGroup != null) {
                    // Up to 100 records for the group's statistics name, ordered by the count
                    // column with the ascending flag set.
                    List<StatisticsRecord> queryList = SQLite.select().from(StatisticsRecord.class).where(StatisticsRecordTable.group.eq(findAbsGroup.getStatisticsGroupName())).orderBy(StatisticsRecordTable.count, true).limit(100).queryList();
                    for (StatisticsRecord record : queryList) {
                        if (shouldStop()) {
                            break;
                        }
                        // In effect, only records with a non-empty path are measured, and paths
                        // that no longer exist are ignored.
                        if ((!TextUtils.isEmpty(record.path) || !TextUtils.isEmpty(record.packageName)) && !TextUtils.isEmpty(record.path)) {
                            File file = new File(record.path);
                            if (file.exists()) {
                                long size = 0;
                                if (file.isFile()) {
                                    size = file.length();
                                } else {
                                    // A directory is measured through the cache: its item is
                                    // resolved, its size is refreshed, and then its total is read.
                                    CacheScanner cacheScanner = this.fileCache;
                                    String recordPath = record.path;
                                    CacheDirectoryItem dirItem = cacheScanner.resolveItem(new File(recordPath), false, null);
                                    dirItem.refreshDirectorySize();
                                    size = dirItem.getTotalSize();
                                }
                                // The new size goes into the record, which is written back before
                                // the size is added to the total.
                                record.updateStatistics(size);
                                record.update();
                                totalSize += size;
                            }
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    /**
     * True only when OTG scanning was requested and at least one listed root currently exists.
     */
    public final boolean hasOtgDirectory() {
        if (!this.otgScanRequested) {
            return false;
        }
        List<File> otgFiles = this.otgDirs;
        if (otgFiles != null) {
            for (File file : otgFiles) {
                if (file.exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a group stored in groupByClass for this class, otherwise falls back to findGroup.
     * The cast is unchecked.
     */
    public <T extends JunkGroup> T findAbsGroup(Class<T> findClassName) {
        if (this.groupByClass.containsKey(findClassName)) {
            return (T) this.groupByClass.get(findClassName);
        }
        return (T) findGroup(findClassName);
    }

    /**
     * 全量扫描，执行目录遍历
     */
    public boolean fullScan(List<Class<? extends JunkGroup>> nAbsGroup) {
        // 检查数据库是否有升级，如果有，从备份恢复数据库
        Context context = this.context;
        // Before scanning, checks the update status of the FileCleaner database's ".info" file.
        // For any status other than NONE, it closes the database and restores it from backup.
        DatabaseDefinition databaseDefinition = FlowManager.getDatabase("FileCleaner");
        String infoName = databaseDefinition.getDatabaseName() + ".info";
        UpdateFileUtils.UpdateSource updateType = UpdateFileUtils.getUpdateType(context, UpdateFileUtils.StorageLocation.DATABASE, infoName);
        if (updateType != UpdateFileUtils.UpdateSource.NONE) {
            databaseDefinition.getHelper().closeDB();
            databaseDefinition.getHelper().performRestoreFromBackup();
        }
        prepareScan();
        SystemClock.uptimeMillis();
        // Synchronized on this, like quickScan, refreshCacheJunkFiles and removeDeletedItems, so
        // these scans and updates never run at the same time.
        synchronized (this) {
            if (!this.fullScanDone) {
                scanInstalledApps();
                SystemClock.uptimeMillis();
                SystemClock.uptimeMillis();
                scanPathGroups();
                SystemClock.uptimeMillis();
                SystemClock.uptimeMillis();
                this.fullScanDone = !getCanceler().isCancelled();
            } else {
                this.progressSpan *= 2.5f;
                this.progressStep *= 2.5f;
            }
            if (!this.fileScanDone) {
                scanFileGroups();
                this.fileScanDone = !getCanceler().isCancelled();
            }
            SystemClock.uptimeMillis();
        }
        SystemClock.uptimeMillis();
        ArrayList recordList = new ArrayList();
        // nAbsGroup must be non-null. Each found group contributes its records at threshold 1024L,
        // and all of them are saved in one transaction.
        Iterator it = nAbsGroup.iterator();
        while (it.hasNext()) {
            Class className = (Class) it.next();
            JunkGroup findAbsGroup = findAbsGroup(className);
            List<StatisticsRecord> statisticsList = findAbsGroup == null ? null : findAbsGroup.getStatisticsModelList(1024L);
            if (statisticsList != null && !statisticsList.isEmpty()) {
                recordList.addAll(statisticsList);
            }
        }
        FlowManager.getDatabase(StatisticsDatabaseConstants.class).executeTransaction(new SaveTransaction(recordList));
        recordList.size();
        SystemClock.uptimeMillis();
        return !getCanceler().isCancelled();
    }

    public final boolean hasSdCardDirectory() {
        // Needs the request flag, a known directory and that directory to exist right now.
        return this.sdCardScanRequested && this.sdCardDir != null && this.sdCardDir.exists();
    }

    @Override // HasCanceler
    public Canceler getCanceler() {
        return canceler;
    }

    public Context getContext() {
        return context;
    }

    public JunkGroup[] getGroupRecognizer() {
        // Reads the current groupManager. After each initGroups these are new instances, so
        // earlier references go stale.
        return this.groupManager.getGroups();
    }

    @Override // HasPauser
    public PauseController getPauser() {
        return pauser;
    }

    public final void notifyGroupFinished(JunkGroup finishGroup) {
        // A listener must not register or unregister from inside this callback, since the HashSet
        // iterator would then throw ConcurrentModificationException.
        Iterator it = this.progressCallbacks.iterator();
        while (it.hasNext()) {
            ((ScanListener) it.next()).onFinishGroup(finishGroup);
        }
    }

    public final void notifyGroupStarted(JunkGroup nextGroup) {
        Iterator it = this.progressCallbacks.iterator();
        while (it.hasNext()) {
            ((ScanListener) it.next()).onStartGroup(nextGroup);
        }
    }

    /**
     * 提示扫描器需要向客户端刷新进度
     *
     * @param currentIndex  本步骤里从1开始的序号
     * @param totalStep     本步骤的总数目
     * @param stepBase      本步骤在进度中所占的百分比
     * @param baseValue     本步骤对应的百分比序号
     */
    public final void notifyProgress(int currentIndex, int totalStep, float stepBase, int baseValue, String currentName, String currentPath) {
        // The percent is integer-divided before scaling. For example, 1 of 3 with stepBase 0.1
        // gives 100/3 = 33, times 0.1 = 3.3, rounded to 3, then added to baseValue. A totalStep of
        // 0 throws ArithmeticException.
        int stepProgress = Math.round(currentIndex * 100 / totalStep * stepBase);
        int nextProgressValue = baseValue + stepProgress;
        long realtime = System.currentTimeMillis();
        // Reports when the value changed, when throttling is off, or when at least 1000/updateRate
        // ms have passed since the last report, so an unchanged value is still re-sent about every
        // 333 ms.
        if (nextProgressValue != this.progressValue || this.updateRate <= 0 || realtime - this.lastProgressTime >= 1000 / this.updateRate) {
            this.lastProgressTime = realtime;
            this.progressValue = nextProgressValue;
            this.currentName = currentName;
            this.currentPath = currentPath;
            // Progress state is stored even after cancellation, but listeners are not called then.
            if (!getCanceler().isCancelled()) {
                Iterator it = this.progressCallbacks.iterator();
                while (it.hasNext()) {
                    ScanListener scanListener = (ScanListener) it.next();
                    scanListener.onProgress(Math.min(100, this.progressValue), this.currentName, this.currentPath);
                }
            }
        }
    }

    /**
     * 每次扫描都会调用
     */
    public final void prepareScan() {
        StorageUtils.getAvailableSize(this.context);
        SystemClock.elapsedRealtime();
        // Rebuilds cache and groups, then clears the cancel flag so a cancel from an earlier run
        // cannot stop this one.
        initGroups();
        this.canceler.setCancelled(false);
    }

    /**
     * 只遍历有限深度的目录，之后做一次减枝
     */
    public final void quickScanFiles() {
        // Same flow as scanFileGroups but with depth 3. The root is listed at 3, its
        // subdirectories at 2 and theirs at 1. Anything deeper gets depth 0 and returns at once.
        for (JunkGroup junkGroup : getGroupRecognizer()) {
            if (junkGroup.getTargetScanType() == JunkGroup.ScanType.FILE_FULL_SCAN) {
                notifyGroupStarted(junkGroup);
            }
        }
        SystemClock.uptimeMillis();
        File externalStorageDirectory = this.externalRoot;
        scanDirectory(externalStorageDirectory, false, 3, null);
        if (hasSdCardDirectory()) {
            scanDirectory(this.sdCardDir, true, 3, null);
        }
        if (hasOtgDirectory()) {
            for (Object obj : this.otgDirs) {
                scanDirectory((File) obj, true, 3, null);
            }
        }
        SystemClock.uptimeMillis();

        for (JunkGroup junkGroup : getGroupRecognizer()) {
            if (junkGroup.getTargetScanType() == JunkGroup.ScanType.FILE_FULL_SCAN) {
                notifyGroupFinished(junkGroup);
            }
        }
        // 做一次减枝
        {
            notifyGroupStarted(this.leftoverGroup);
            finishDirectoryScan(externalStorageDirectory, false);
            if (hasSdCardDirectory()) {
                finishDirectoryScan(this.sdCardDir, true);
            }
            if (hasOtgDirectory()) {
                for (File file : (List<File>) this.otgDirs) {
                    finishDirectoryScan(file, true);
                }
            }
            notifyGroupFinished(this.leftoverGroup);
        }
        SystemClock.uptimeMillis();
    }

    /**
     * 从分组中删除缓存不存在的项目
     */
    public final synchronized void removeDeletedItems() {
        // Only groups whose class is not a groupByClass key are cleaned. Items are copied to an
        // array first so removing them does not disturb the set's iteration.
        for (JunkGroup junkGroup : getGroupRecognizer()) {
            if (!this.groupByClass.containsKey(junkGroup.getClass())) {
                Set itemSet = junkGroup.getItemSet();
                CacheItem[] items = (CacheItem[]) itemSet.toArray(new CacheItem[itemSet.size()]);
                for (CacheItem item : items) {
                    if (item.isDeletedItem()) {
                        junkGroup.remove(item);
                    }
                }
            }
        }

        // After the groups, the cache drops its own deleted entries.
        this.fileCache.pruneDeleted();

        StorageUtils.getAvailableSize(this.context);
    }

    /**
     * Walks the path sets of every active AbstractJunkGroup with unlimited depth. Unlike
     * scanPathGroups it walks each resolved directory even when its item belongs to another group.
     */
    public boolean messengerScan() {

        prepareScan();
        progressBase = 0.0f;
        progressWeight = 0.0f;
        progressSpan = 1.f;
        progressStep = 0.0f;
        if (StorageUtils.hasStoragePermission(context)) {
            System.currentTimeMillis();
            int count = 0;
            // progressWeight was just set to 0, so these per-group calls add nothing. Only the
            // walk of top-level items moves the bar.
            int base = this.progressValue;
            JunkGroup[] groups = getGroupRecognizer();
            for (JunkGroup group : groups) {
                if (group instanceof AbstractJunkGroup) {
                    if (shouldStop()) {
                        // On stop it returns at once, without onFinishGroup for the current group.
                        return !getCanceler().isCancelled();
                    }

                    notifyGroupStarted(group);
                    count++;
                    notifyProgress(count, groups.length, progressWeight, base, "", "");

                    for (String relativePath : ((AbstractJunkGroup) group).getPathSet()) {
                        // 在缓存的内容中添加目录结构，并在找到的目录下遍历查找缓存文件
                        CacheDirectoryItem dirItem = fileCache.resolvePath(relativePath);
                        if (dirItem == null) {
                            continue;
                        }
                        // 将应用目录记录到所属组
                        group.addItem(dirItem);
                        // 扫描目录
                        scanDirectory(new File(dirItem.getFullPath()), false, -1, dirItem.getGroup());
                    }
                    notifyGroupFinished(group);
                }
            }

            System.currentTimeMillis();

        }
        return !getCanceler().isCancelled();
    }

    /**
     * Passed to every CacheScanner that initGroups creates.
     */
    public final String storageName;

    /**
     * 每次扫描都会调用，无论数据是否已经存在
     */
    public final void initGroups() {
        // ------phone storage-----
        this.otgDirs = StorageUtils.getOTGDirectoryList(this.context, true);
        // The progress shares keep the walk near 30% and pruning near 10% in total. With SD and
        // OTG present, three roots take 0.1 each (≈0.0333 pruning). With one of them, two roots
        // take 0.15 (0.05 pruning). With neither, the earlier span and step stay as they were.
        this.sdCardDir = StorageUtils.getSDCardDirectory(this.context, false);
        if (!hasSdCardDirectory() || !hasOtgDirectory()) {
            if (hasSdCardDirectory() || hasOtgDirectory()) {
                this.progressSpan = 0.15f;
                this.progressStep = 0.05f;
            }
        } else {
            this.progressSpan = 0.1f;
            this.progressStep = 0.033333335f;
        }
        // A new cache and item scanner on every call, so anything scanned before is discarded.
        this.fileCache = new CacheScanner(this.context, this.externalRoot, this.sdCardDir, this.storageName);
        this.groupManager = new ItemScanner(this, this.fileCache);

        if (groupClasses != null && !groupClasses.isEmpty()) {
            for (Class<? extends JunkGroup> tGroupClass : (List<Class<? extends JunkGroup>>) groupClasses) {
                JunkGroup group = null;
                try {
                    // UnusedApkGroup and ThumbnailGroup are built through a public (Context)
                    // constructor, and every other class through a public no-argument one. Any
                    // reflection failure is logged and only that class is skipped.
                    if (tGroupClass.equals(UnusedApkGroup.class)
                            || tGroupClass.equals(ThumbnailGroup.class)
                            ) {
                        Constructor<? extends JunkGroup> constructor = tGroupClass.getConstructor(Context.class);
                        group = constructor.newInstance(context);
                    } else {
                        Constructor<? extends JunkGroup> constructor = tGroupClass.getConstructor();
                        group = constructor.newInstance();
                    }
                    this.addScanGroup(group);
                } catch (Exception e) {
                    Logger2.exception(e);
                }
            }
        } else {
            this.addScanGroup(new InternalCacheGroup());
            this.addScanGroup(new ExternalCacheGroup());
            this.addScanGroup(new UninstalledAppGroup());
            this.addScanGroup(new LogCategory());
            this.addScanGroup(new JunkCacheGroup());
            this.addScanGroup(new TempFilesGroup());
            this.addScanGroup(new LogFilesGroup());

            this.addScanGroup(new UnusedApkGroup(context));
            this.addScanGroup(new ThumbnailGroup(context));
        }

        // A new leftover group, with both done-flags cleared, so usedInCache is false until scans
        // finish again.
        this.leftoverGroup = new EmptyFolderGroup();
        this.fileScanDone = false;
        this.fullScanDone = false;
    }

    public final void scanDirectory(File dirFile, boolean isOuterScan, int deepth, JunkGroup junkGroup) {
        // depth counts down per level. 0 stops the walk and -1 never reaches 0, meaning unlimited
        // depth. Without storage permission nothing happens.
        if (!shouldStop() && deepth != 0 && StorageUtils.hasStoragePermission(this.context)) {
            String path = dirFile.getAbsolutePath();
            CacheDirectoryItem cacheDirectoryItem;
            try {
                // The cache key is the path with the root prefix cut off, using externalDir for
                // outer scans and rootDir otherwise. The directory must lie under that root. A
                // failing lookup is logged and treated as not found.
                cacheDirectoryItem = this.fileCache.findItem((isOuterScan ? path.substring(this.fileCache.externalDir.getAbsolutePath().length()) : path.substring(this.fileCache.rootDir.getAbsolutePath().length())), isOuterScan);
            } catch (Exception e) {
                Logger2.exception(e);
                cacheDirectoryItem = null;
            }
            if (cacheDirectoryItem == null) {
                return;
            }
            // When SD scanning is off but the SD directory exists inside the walked tree, that
            // subtree is left out. The OTG check below does the same for OTG roots.
            if (!hasSdCardDirectory() && this.sdCardDir != null && this.sdCardDir.exists() && BaseFileUtils.isSamePath(this.sdCardDir.getAbsolutePath(), path)) {
                return;
            }
            if (!hasOtgDirectory() && this.otgDirs != null) {
                for (File otgDir : (List<File>) this.otgDirs) {
                    if (BaseFileUtils.isSamePath(otgDir.getAbsolutePath(), path)) {
                        return;
                    }
                }
            }
            // The size is reset before the children are summed, so a re-walk does not
            // double-count.
            cacheDirectoryItem.setDirectorySize(0);
            // The "/Android/" directory is registered but its contents are never listed.
            if ("/Android/".equals(cacheDirectoryItem.getRelativePath())) {
                return;
            }
            File[] listFiles = dirFile.listFiles();
            if (listFiles != null) {
                CacheDirectoryItem cacheItem = cacheDirectoryItem;
                for (File file : listFiles) {
                    // A ".nomedia" file marks this directory's item as skipped. The first match is
                    // enough.
                    if (file.isFile() && ".nomedia".equals(file.getName())) {
                        cacheItem.setSkip();
                        break;
                    }
                }
                // The base is fixed here, so each top-level child advances progress from the same
                // starting value, not from the value the previous child left.
                int base = this.progressValue;
                int len = listFiles.length;
                int count = 0;
                for (File file : listFiles) {
                    if (shouldStop()) {
                        return;
                    }
                    // 只在根目录下刷新进度
                    CacheDirectoryItem parent = cacheItem.getParent();
                    // Only children of a root item report progress, each by its index among the
                    // root's entries times progressSpan.
                    if (parent == null) {
                        count++;
                        notifyProgress(count, len, this.progressSpan, base, file.getName(), file.getAbsolutePath());
                    }
                    // 查询缓存，如果已经扫描完成，不用再次扫描。
                    CacheScanner cacheScanner = this.fileCache;
                    String childPath = file.getAbsolutePath();
                    CacheDirectoryItem childItem = cacheScanner.findItem(isOuterScan ? childPath.substring(cacheScanner.externalDir.getAbsolutePath().length()) : childPath.substring(cacheScanner.rootDir.getAbsolutePath().length()), isOuterScan);
                    // Children whose cached item already has an initialized size were walked
                    // earlier and are skipped.
                    if (childItem == null || !childItem.isInitDirectorySize()) {
                        this.groupManager.addItem(file, isOuterScan, junkGroup);
                        if (file.isFile()) {
                            // Only direct files add their length to this directory's size here.
                            cacheItem.addDirectorySize(file.length());
                        }
                        if (file.isDirectory()) {
                            scanDirectory(file, isOuterScan, deepth - 1, junkGroup);
                        }
                    }
                }

            }
        }
    }

    /**
     * Recursive. A directory with total size 0 and an initialized size goes into leftoverGroup
     * unless it is an ignored folder, in which case its children are examined. Non-empty
     * directories are descended. Zero-size directories without an initialized size are neither
     * added nor descended, and "/Android/" is always left out.
     */
    public final void collectEmptyDirectories(CacheDirectoryItem directoryItem) {
        if (StorageUtils.hasStoragePermission(this.context)) {
            for (CacheDirectoryItem next : directoryItem.getAllDirectoryItem()) {
                if (shouldStop()) {
                    return;
                }
                if (!"/Android/".equals(next.getRelativePath())) {
                    if (next.getTotalSize() == 0) {
                        if (next.isInitDirectorySize()) {
                            if (this.leftoverGroup.isIgnoreFolder(next)) {
                                collectEmptyDirectories(next);
                            } else {
                                this.leftoverGroup.addItem(next);
                            }
                        }
                    } else {
                        collectEmptyDirectories(next);
                    }
                }
            }
        }
    }

    public final void finishDirectoryScan(File dirFile, boolean isOuterScan) {
        if (shouldStop()) {
            return;
        }
        CacheScanner cacheScanner = this.fileCache;
        String filePath = dirFile.getAbsolutePath();
        // Uses the same prefix-stripped key as scanDirectory. A root with no cache entry is not
        // pruned but still adds its share.
        CacheDirectoryItem directoryItem = cacheScanner.findItem((isOuterScan ? filePath.substring(cacheScanner.externalDir.getAbsolutePath().length()) : filePath.substring(cacheScanner.rootDir.getAbsolutePath().length())), isOuterScan);
        if (directoryItem != null) {
            collectEmptyDirectories(directoryItem);
        }
        // Adds round(100 × progressStep) to the current value. For example, step 0.05 adds 5
        // points.
        notifyProgress(1, 1, this.progressStep, this.progressValue, "", "");
    }

    public boolean quickScan() {

        prepareScan();
        SystemClock.uptimeMillis();
        // prepareScan has just cleared fullScanDone, and the flag is set afterwards only if the
        // phases were not cancelled.
        if (!this.fullScanDone) {
            synchronized (this) {
                scanInstalledApps();
                SystemClock.uptimeMillis();
                SystemClock.uptimeMillis();
                scanPathGroups();
                SystemClock.uptimeMillis();
                quickScanFiles();
                this.fullScanDone = !getCanceler().isCancelled();
            }
        }

        return !getCanceler().isCancelled();
    }

    public final void scanPathGroups() {
        if (!StorageUtils.hasStoragePermission(this.context)) {
            return;
        }
        // The base is fixed before the loop, so group k of n reports base + round(k*100/n ×
        // progressWeight). For example, 2 of 4 with weight 0.1 gives 5.
        int base = this.progressValue;
        ArrayList<AbstractJunkGroup> groupList = new ArrayList<>();
        for (JunkGroup group : getGroupRecognizer()) {
            if (shouldStop()) {
                return;
            }
            // Only AbstractJunkGroup instances with at least one path are counted, so the progress
            // total matches the groups actually processed.
            if ((group instanceof AbstractJunkGroup) && !((AbstractJunkGroup) group).getPathSet().isEmpty()) {
                groupList.add((AbstractJunkGroup) group);
            }
        }
        int count = 0;
        for (AbstractJunkGroup group : groupList) {
            if (shouldStop()) {
                return;
            }
            notifyGroupStarted(group);
            count++;
            notifyProgress(count, groupList.size(), this.progressWeight, base, "", "");
            for (String relativePath : group.getPathSet()) {
                // 在缓存的内容中添加目录结构，并在找到的目录下遍历查找缓存文件
                CacheDirectoryItem dirItem = this.fileCache.resolvePath(relativePath);
                if (dirItem == null) {
                    continue;
                }
                // 将应用目录记录到所属组
                group.addItem(dirItem);
                // The directory is always recorded in this group, but it is walked only when its
                // cache item belongs to this group. This avoids re-walking a directory owned by
                // another group.
                if (group.equals(dirItem.getGroup())) {
                    // 扫描目录
                    scanDirectory(new File(dirItem.getFullPath()), false, -1, dirItem.getGroup());
                }
            }
            notifyGroupFinished(group);
        }
    }

    /**
     * 按照指定的项目刷新缓存列表
     */
    public long refreshCacheJunkFiles(List<Class<? extends JunkGroup>> groupList) {
        // A null or empty list returns 0 without touching anything. Otherwise deleted items are
        // purged first, then each found group refreshes its deletable size and that size is
        // summed. The nested synchronized removeDeletedItems call is allowed because Java monitors
        // are reentrant.
        JunkGroup findAbsGroup;
        long totalSize = 0;
        if (groupList != null && !groupList.isEmpty()) {
            synchronized (this) {
                removeDeletedItems();
                for (Class<? extends JunkGroup> tGroup : groupList) {
                    if (shouldStop()) {
                        break;
                    }
                    findAbsGroup = findAbsGroup(tGroup);
                    if (findAbsGroup != null) {
                        findAbsGroup.refreshDeletedAbleSize();
                        totalSize += findAbsGroup.getDeleteAbleSize();
                    }
                }
            }
        }
        return totalSize;
    }

    /**
     * 从清理组中删除一个项目
     */
    public synchronized void removeGroupItem(CacheItem cacheItem) {
        // Removes the item from every active group, but not from leftoverGroup.
        for (JunkGroup group : getGroupRecognizer()) {
            group.remove(cacheItem);
        }
    }

    public void removeProgressCallback(ScanListener progressCallback) {
        this.progressCallbacks.remove(progressCallback);
    }

    public PackageCacheInfo searchAppDirectories(File down, String packageName) {
        // Searches under the given root, not necessarily externalRoot, using the current cache.
        return this.fileCache.collectJunkForApp(down, packageName);
    }

    public void setIsRequestOTGScan(boolean requested) {
        // Read directly by hasOtgDirectory. The progress shares pick up the change only at the
        // next initGroups.
        this.otgScanRequested = requested;
    }

    public void setIsRequestSDCardScan(boolean requested) {
        this.sdCardScanRequested = requested;
    }

    public boolean usedInCache() {
        // True only when both the path phase and the file walk completed without cancellation
        // since the last initGroups.
        return this.fullScanDone && this.fileScanDone;
    }

}
