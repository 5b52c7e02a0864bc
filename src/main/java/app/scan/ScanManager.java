/*
 * Runs a malware scan over installed apps and files in up to four ordered groups, app local, file
 * local, app cloud and file cloud, sending start, group, progress, detection and finish notices to
 * a ScanListener. The sync* entry points collect targets through ScanHelper, set the four
 * progressWeights and call runScan, which asks the local engines from EngineRegistry through
 * scanning and collects the targets they miss. Misses go to the BitCloudEngine scanner, and
 * runScan blocks on its scanLock until the responseScanResult callback merges cloud detections and
 * resumes it. init has to run first so engineNames and cloudEngine are set; cancel and pause
 * requests are checked between items by checkContinue.
 */
package app.scan;

import android.content.Context;
import android.text.TextUtils;

import com.lantavia.scanner.ResultInfo;
import com.lantavia.scanner.Scanner;
import com.raizlabs.android.dbflow.config.AppScanGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.util4.NetworkUtils;
import app.scan.data.EngineScanResult;
import app.scan2.ScanListener;
import app.log.Logger2;
import task.Canceler;
import task.HasPauser;
import task.PauseController;
import scan2.ScanNotifyInfo;
import scan2.ScanProgressInfo;
import app.model.ScanTarget;

public class ScanManager implements ScanResponseListener, HasPauser
{
    public final Context context;
    /**
     * Set by init only when the cloud engine name is in the engine list; requireEngine rejects
     * cloud scans while it is null.
     */
    public BitCloudEngine cloudEngine = null;

    /**
     * Engine names from init; as a set it collapses duplicates, and scanning walks it in set
     * order, not list order.
     */
    public final HashSet<String> engineNames;
    public ScanListener progressListener;
    /**
     * Recreated by each runScan; local results and cloud detections are both appended here and
     * handed to the finish notice.
     */
    public ArrayList<EngineScanResult> detectedItems;
    /**
     * Undetected apps the registry's default engine matches; cloud detections matching it are
     * added, and other cloud detections remove a matching entry.
     */
    public ArrayList<ScanTarget> whiteListItems;

    public final EngineRegistry engineRegistry;
    public final PauseController pauser;
    public final Canceler threadCanceler;
    /**
     * Cancelled and restarted around each cloud progress callback and cancelled when the cloud
     * result arrives.
     */
    public final ScanTimeoutTimer timeoutTimer;

    /**
     * Guards sendScanStart so the TOTAL start notice goes out once until sendScanFinish clears it.
     */
    public boolean scanStarted;
    /**
     * Progress notices per second allowed while the value is unchanged: 2 gives a 500 ms minimum
     * gap.
     */
    public final int progressRate;
    public long lastProgressTime;

    public int appScanSize;
    public int fileScanSize;

    public int scannedItemCount;
    public int scannedCloudAppCount;
    public int scannedCloudFileCount;
    public int progressValue;
    /**
     * progressValue when a cloud group starts; cloud percentages are added on top of it.
     */
    public int cloudProgressBase;
    /**
     * True when a cloud group found no usable network or the cloud reply was force-stopped;
     * reported as the force-stop flag of notices.
     */
    public boolean networkBlocked = false;

    public FileFilter fileFilter;
    public List<File> searchFileList;

    public ScanNotifyInfo.GroupType groupType;

    /**
     * Installed apps sent with the TOTAL start notice; refilled by syncScanAll and syncScanOnApps.
     */
    public ArrayList<ScanTarget> appList = new ArrayList<>();

    /**
     * Collector of the latest cloud request, used by cancelScan to stop it.
     */
    public ScanResultCollector resultCollector;
    /**
     * Share of 100 given to app local, file local, app cloud and file cloud, in that order; each
     * sync method sets them so the weights in use sum to 1.
     */
    public final float[] progressWeights = new float[] { 0, 0, 0, 0 };

    public ScanManager(Context context)
    {
        this.context = context.getApplicationContext();
        this.engineNames = new HashSet<>();
        this.progressListener = null;
        // Registers this module's generated DBFlow database holder before the engine registry is
        // fetched.
        FlowManager.initModule(AppScanGeneratedDatabaseHolder.class);
        this.engineRegistry = EngineRegistry.getInstance();
        this.pauser = new PauseController();
        this.threadCanceler = new Canceler();
        this.timeoutTimer = new ScanTimeoutTimer(this);

        progressRate = 2;
    }

    public final void requireEngine()
    {
        if (this.cloudEngine == null) {
            throw new IllegalArgumentException("have to setting BitCloudEngine");
        }
    }

    //<editor-fold desc="real scan method">

    public void addExcludePath(String path)
    {
        // Keys are matched in scanning against the package name of installed-app targets and the
        // path of file targets.
        engineRegistry.excludePathMap.put(path, Boolean.TRUE);
    }

    public void setSearchFilesOption(FileFilter filter, List<File> searchFileList)
    {
        fileFilter = filter;
        this.searchFileList = searchFileList;
    }

    /**
     * Returns an "exclude" result with code -1 for excluded targets without calling any engine.
     * Otherwise asks each local engine in set order, skipping the cloud engine and names the
     * registry does not know, and returns the first non-null result. Null means no local engine
     * reported the target or the scan was cancelled mid-loop; engine exceptions propagate to
     * runScan.
     */
    public EngineScanResult scanning(ScanTarget target)
            throws Exception
    {
        boolean isInstalledApp = target.isInstalledApp();
        String path = isInstalledApp ? target.getPackName() : target.getPath();
        boolean isExclude = engineRegistry.excludePathMap.containsKey(path);
        EngineScanResult result = null;

        do
        {
            if (isExclude) {
                result = new EngineScanResult(-1, "", target.getPackName(), target.getPath(), "exclude", isInstalledApp);
                break;
            }

            for (String engineName : this.engineNames)
            {
                // A cancel here also stops any cloud request through cancelScan.
                if (!checkContinue()) {
                    break;
                }

                ScanEngine engine = engineRegistry.getScanEngine(engineName);
                if (engine == null || engine.getEngineName().equals(BitCloudEngine.ENGINE_NAME)) {
                    continue;
                }

                EngineScanResult scanResult = engine.scanning(target);
                if (scanResult != null)
                {
                    result = scanResult;
                    target.getPath();
                    break;
                }
            }

        } while (false);

        return result;
    }

    /**
     * Resets the cancel and network state, replaces the engine names, initializes the registry
     * with them and caches the cloud engine when its name is listed; has to precede any scan that
     * uses the cloud engine.
     */
    public void init(List<String> engine_list)
            throws Exception
    {
        this.threadCanceler.setCancelled(false);
        this.cloudEngine = null;
        this.networkBlocked = false;
        this.engineNames.clear();
        this.engineNames.addAll(engine_list);
        ArrayList engineList = new ArrayList(this.engineNames);

        engineRegistry.initialize(this.context, engineList, true);

        if (this.engineNames.contains(BitCloudEngine.ENGINE_NAME)) {
            this.cloudEngine = ((BitCloudEngine)engineRegistry.getScanEngine(BitCloudEngine.ENGINE_NAME));
        }
    }

    public boolean isStop()
    {
        return this.threadCanceler.isCancelled();
    }

    /**
     * Returns false once cancelled, first stopping the cloud request; otherwise blocks in
     * pauser.checkIn while paused and returns true, also when that wait is interrupted, which is
     * only logged.
     */
    public final boolean checkContinue()
    {
        if (this.threadCanceler.isCancelled())
        {
            cancelScan();
            return false;
        }

        try {
            this.pauser.checkIn();
        }
        catch (InterruptedException e) {
            Logger2.exception(e);
        }

        return true;
    }

    public List<EngineScanResult> getDetectedItemList()
    {
        return this.detectedItems;
    }

    public List<ScanTarget> getWhiteListItemList()
    {
        return this.whiteListItems;
    }

    @Override
    public PauseController getPauser()
    {
        return this.pauser;
    }

    /**
     * Runs the four groups in order, checking for cancel between them, and every early return
     * still sends a finish notice. Null or empty lists skip their groups; a cancel before start
     * sends a null result list.
     */
    public final void runScan(List<ScanTarget> appItems, List<ScanTarget> fileItems, boolean useCloudEngine, boolean allowMobileData)
    {
        if (!checkContinue())
        {
            sendScanFinish(null, false);
            return;
        }

        if (useCloudEngine) {
            requireEngine();
        }

        // Does nothing when a sync method has already sent the start notice.
        sendScanStart();

        this.networkBlocked = false;
        this.scannedItemCount = 0;
        this.progressValue = 0;
        this.cloudProgressBase = 0;
        this.scannedCloudAppCount = 0;
        this.scannedCloudFileCount = 0;
        this.appScanSize = appItems == null ? 0 : appItems.size();
        this.fileScanSize = fileItems == null ? 0 : fileItems.size();
        this.detectedItems = new ArrayList<>();
        this.whiteListItems = new ArrayList<>();

        List<ScanTarget> appMissList = null;
        List<ScanTarget> fileMissList = null;

        // application local scan
        if (this.appScanSize > 0)
        {
            if (appItems != null && !appItems.isEmpty())
            {
                sendGroupStart(ScanNotifyInfo.GroupType.APP_LOCAL, appItems.size());
                int totalCount = appItems.size();
                int baseValue = this.progressValue;
                int count = 0;
                int percent;

                ArrayList<ScanTarget> missList = new ArrayList<>();
                for (ScanTarget item : appItems)
                {
                    if (!checkContinue()) {
                        break;
                    }

                    this.scannedItemCount += 1;
                    count += 1;

                    // count*100/totalCount is integer division before weighting: with weight 0.25,
                    // count 3 and totalCount 8, 300/8 is 37 and round(9.25) gives 9, sent on top
                    // of baseValue.
                    percent = Math.round(this.progressWeights[0] * (count * 100 / totalCount));
                    sendProgress(item, percent, baseValue, count);

                    // Apps that WhiteListManager still accepts are counted for progress but
                    // neither scanned nor passed to the cloud group.
                    if (WhiteListManager.INSTANCE.isTargetOS() && WhiteListManager.INSTANCE.checkWhiteListAndDeleteIfValidityEnd(item.getPackName()))
                    {
                        item.getPackName();
                        continue;
                    }

                    EngineScanResult result = null;

                    try {
                        result = scanning(item);
                    } catch (Exception e) {
                        result = null;
                        Logger2.exception(e);
                    }

                    // Local detections go to detectedItems and, while not stopped, straight to the
                    // listener; they never reach the cloud group.
                    if (result != null)
                    {
                        this.detectedItems.add(result);
                        if ((!isStop()) && (this.progressListener != null))
                        {
                            this.progressListener.sendDetectInfo(result);
                            continue;
                        }
                    }
                    else
                    {
                        // Every undetected app joins the cloud miss list, whether or not the
                        // default engine also whitelists it.
                        boolean isWhiteListApk = engineRegistry.matchesDefaultEngine(item, null);
                        if (isWhiteListApk) {
                            this.whiteListItems.add(item);
                        }

                        missList.add(item);
                    }
                }

                appMissList = missList;
                sendGroupFinish(ScanNotifyInfo.GroupType.APP_LOCAL, false);
            } else {
                appMissList = Collections.emptyList();
            }
        }

        if (!checkContinue())
        {
            sendScanFinish(this.detectedItems, this.networkBlocked);
            return;
        }

        // file local scan
        if (this.fileScanSize > 0)
        {
            if (fileItems != null && !fileItems.isEmpty())
            {
                sendGroupStart(ScanNotifyInfo.GroupType.FILE_LOCAL, fileItems.size());
                int totalCount = fileItems.size();
                int baseValue = this.progressValue;
                int count = 0;
                int percent;

                ArrayList<ScanTarget> missList = new ArrayList<>();
                for (ScanTarget item : fileItems)
                {
                    if (!checkContinue()) {
                        break;
                    }

                    // Tags APK or zip files with their package name; an empty or null name leaves
                    // the target unchanged.
                    String path = item.getPath();
                    String packageName = ScanHelper.getApkPackageName(this.context, path);
                    if (!TextUtils.isEmpty(packageName)) {
                        item.setPackName(packageName);
                    }

                    this.scannedItemCount += 1;
                    count += 1;

                    percent = Math.round(this.progressWeights[1] * (count * 100 / totalCount));
                    sendProgress(item, percent, baseValue, count);

                    EngineScanResult result = null;
                    try
                    {
                        result = scanning(item);
                    } catch (Exception e) {
                        result = null;
                        Logger2.exception(e);
                    }

                    if (result != null)
                    {
                        this.detectedItems.add(result);
                        if ((!isStop()) && (this.progressListener != null))
                        {
                            this.progressListener.sendDetectInfo(result);
                            continue;
                        }
                    }
                    else
                    {
                        // Only targets flagged as apps reach the cloud miss list or the whitelist;
                        // other undetected files are dropped here.
                        if (item.isApp())
                        {
                            boolean isWhiteListApk = engineRegistry.matchesDefaultEngine(item, null);
                            if (isWhiteListApk) {
                                this.whiteListItems.add(item);
                            }

                            missList.add(item);
                        }
                    }
                }

                fileMissList = missList;
                sendGroupFinish(ScanNotifyInfo.GroupType.FILE_LOCAL, false);
            } else {
                fileMissList = Collections.emptyList();
            }
        }

        // Local-only scans finish here with networkBlocked still false.
        if (!useCloudEngine || !checkContinue()) {
            sendScanFinish(this.detectedItems, this.networkBlocked);
            return;
        }

        // application cloud scan
        if (this.appScanSize > 0)
        {
            sendGroupStart(ScanNotifyInfo.GroupType.APP_CLOUD, this.appScanSize);
            this.cloudProgressBase = this.progressValue;

            NetworkUtils.NetworkType2 type = NetworkUtils.getConnectivityStatus(this.context);
            // Blocked when there is no network, when only mobile data is available and it is not
            // allowed, or when an earlier group was already blocked.
            this.networkBlocked = ((type == NetworkUtils.NetworkType2.None)
                    || ((type == NetworkUtils.NetworkType2.MOBILE) && !allowMobileData)
                    || this.networkBlocked);

            if (!appMissList.isEmpty() && !this.networkBlocked)
            {
                BitCloudEngine engine = this.cloudEngine;
                ScanResultCollector collector;
                if (appMissList.isEmpty()) {
                    collector = null;
                } else {
                    ArrayList<String> packageNames = new ArrayList<>(appMissList.size());
                    for (ScanTarget item : appMissList) {
                        packageNames.add(item.getPackName());
                    }
                    collector = new ScanResultCollector(engine.context, this, 1);
                    // The lock is paused before the request starts, so the resume sent from
                    // responseScanResult always comes after this pause and checkIn below can wait
                    // for it.
                    engine.scanLock.pause();
                    engine.scanner.ScanPackages(packageNames, collector);
                }
                this.resultCollector = collector;

                // blocks until responseScanResult resumes the cloud engine
                try {
                    this.cloudEngine.scanLock.checkIn();
                } catch (InterruptedException e) {
                    Logger2.exception(e);
                }
            }
            // Fills the group to its full weight, e.g. 0.25 * 100 = 25 on top of
            // cloudProgressBase, whether or not the cloud request ran.
            sendProgress(null, Math.round(this.progressWeights[2] * 100), this.cloudProgressBase, this.appScanSize);
            sendGroupFinish(ScanNotifyInfo.GroupType.APP_CLOUD, this.networkBlocked);
        }

        if (!checkContinue())
        {
            sendScanFinish(this.detectedItems, this.networkBlocked);
            return;
        }

        // file cloud scan
        if (this.fileScanSize > 0)
        {
            this.cloudProgressBase = this.progressValue;
            sendGroupStart(ScanNotifyInfo.GroupType.FILE_CLOUD, this.fileScanSize);

            NetworkUtils.NetworkType2 type = NetworkUtils.getConnectivityStatus(this.context);
            // Same blocked test as the app cloud group; the value is stored in networkBlocked and
            // also kept in isMobileOnly.
            boolean isMobileOnly = this.networkBlocked = ((type == NetworkUtils.NetworkType2.None)
                    || ((type == NetworkUtils.NetworkType2.MOBILE) && !allowMobileData)
                    || this.networkBlocked);

            if (!fileMissList.isEmpty() && !isMobileOnly)
            {
                BitCloudEngine engine = this.cloudEngine;
                ScanResultCollector collector;
                if (fileMissList.isEmpty()) {
                    collector = null;
                } else {
                    ArrayList<String> paths = new ArrayList<>(fileMissList.size());
                    for (ScanTarget item : fileMissList) {
                        // File misses go to the same ScanPackages call by path, where app misses
                        // went by package name.
                        paths.add(item.getPath());
                    }
                    collector = new ScanResultCollector(engine.context, this, 2);
                    engine.scanLock.pause();
                    engine.scanner.ScanPackages(paths, collector);
                }
                this.resultCollector = collector;

                // blocks until responseScanResult resumes the cloud engine
                try {
                    this.cloudEngine.scanLock.checkIn();
                } catch (InterruptedException e) {
                    Logger2.exception(e);
                }
            }
            sendProgress(null, Math.round(this.progressWeights[3] * 100), this.cloudProgressBase, this.fileScanSize);
            sendGroupFinish(ScanNotifyInfo.GroupType.FILE_CLOUD, this.networkBlocked);
        }

        sendScanFinish(this.detectedItems, this.networkBlocked);
    }

    /**
     * Adds the group percentage to baseValue; an unchanged total is dropped if the last notice was
     * under 1000/progressRate ms ago, while a changed total is never dropped. E.g. base 25 and
     * percentage 9 give 34, and a second 34 within 500 ms is skipped.
     */
    public final void sendProgress(ScanTarget item, int percentage, int baseValue, int itemTotalCount)
    {
        int totalValue = percentage + baseValue;
        long nowTime = System.currentTimeMillis();
        if ((totalValue == this.progressValue) && (this.progressRate > 0)
                && (nowTime - this.lastProgressTime < 1000 / this.progressRate)) {
            return;
        }

        this.lastProgressTime = nowTime;
        this.progressValue = totalValue;

        if (this.progressListener != null)
        {
            ScanProgressInfo info = new ScanProgressInfo(this.groupType, totalValue, item, itemTotalCount);
            this.progressListener.sendScanProgressInfo(info);
        }
    }

    /**
     * Records the group so later progress notices carry it.
     */
    public final void sendGroupStart(ScanNotifyInfo.GroupType groupType, long groupSize)
    {
        this.groupType = groupType;
        ScanNotifyInfo notifyInfo = new ScanNotifyInfo();
        notifyInfo.setStart(true);
        notifyInfo.setGroupType(groupType);
        notifyInfo.setGroupItemSize(groupSize);

        if (this.progressListener != null) {
            this.progressListener.sendScanNotifyInfo(notifyInfo);
        }
    }

    /**
     * The finish notice also reports whether the scan was cancelled; isForceStop carries the
     * network-blocked state.
     */
    public final void sendGroupFinish(ScanNotifyInfo.GroupType groupType, boolean isForceStop)
    {
        ScanNotifyInfo notifyInfo = new ScanNotifyInfo();
        notifyInfo.setFinish(true, isStop());
        notifyInfo.setGroupType(groupType);
        notifyInfo.setForceStop(isForceStop);

        if (this.progressListener != null) {
            this.progressListener.sendScanNotifyInfo(notifyInfo);
        }
    }

    public final void sendScanStart()
    {
        if (!scanStarted)
        {
            this.groupType = ScanNotifyInfo.GroupType.UNKNOWN;
            this.scanStarted = true;
            ScanNotifyInfo notifyInfo = new ScanNotifyInfo();
            notifyInfo.setStart(true);
            notifyInfo.setGroupType(ScanNotifyInfo.GroupType.TOTAL);
            notifyInfo.setAppItemList(this.appList);

            if (this.progressListener != null) {
                this.progressListener.sendScanNotifyInfo(notifyInfo);
            }
        }
    }

    /**
     * Clears scanStarted so the next scan can send its start notice; list is null when nothing
     * ran.
     */
    public final void sendScanFinish(ArrayList list, boolean isForceStop)
    {
        this.scanStarted = false;
        this.groupType = ScanNotifyInfo.GroupType.UNKNOWN;
        ScanNotifyInfo notifyInfo = new ScanNotifyInfo();
        notifyInfo.setFinish(true, isStop());
        notifyInfo.setGroupType(ScanNotifyInfo.GroupType.TOTAL);
        notifyInfo.setScanResultList(list);
        notifyInfo.setForceStop(isForceStop);

        if (this.progressListener != null) {
            this.progressListener.sendScanNotifyInfo(notifyInfo);
        }
    }

    /**
     * Stops only the cloud request of the latest collector; local scanning stops through
     * checkContinue returning false.
     */
    public void cancelScan()
    {
        if (this.cloudEngine != null && this.resultCollector != null) {
            Scanner scanner = this.cloudEngine.scanner;
            if (scanner != null) {
                scanner.StopScan(this.resultCollector);
            }
        }
    }

    public int getAppScanSize()
    {
        return this.appScanSize;
    }

    public int getFileScanSize()
    {
        return this.fileScanSize;
    }

    // total item count of (app and file)
    public int getScannedItemCount()
    {
        return this.scannedItemCount;
    }

    public int getScannedCloudAppCount()
    {
        return this.scannedCloudAppCount;
    }

    public int getScannedCloudFileCount()
    {
        return this.scannedCloudFileCount;
    }

    public Context getContext()
    {
        return this.context;
    }

    public ArrayList<String> getEngineList()
    {
        return new ArrayList<>(this.engineNames);
    }

    public Canceler getThreadCanceler() {
        return this.threadCanceler;
    }

    public void removeExcludePath(String path)
    {
        this.engineRegistry.excludePathMap.remove(path);
    }

    public void setScanProgressListener(ScanListener listener) {
        this.progressListener = listener;
    }

    public void clearEngine() {
        this.engineNames.clear();
    }

    //</editor-fold>

    //<editor-fold desc="sync scan method">

    // all item include apk file
    public void syncScanAll(boolean useCloudEngine, boolean allowMobileData) throws IllegalArgumentException
    {
        if (useCloudEngine) {
            requireEngine();
        }

        // Installed apps are copied into appList before sendScanStart, so the start notice carries
        // them.
        ArrayList<ScanTarget> appList = new ArrayList<>(ScanHelper.getInstalledItems(this.context));
        if (this.appList == null) {
            this.appList = new ArrayList<>();
        }

        this.appList.clear();
        this.appList.addAll(appList);

        sendScanStart();
        // The cancel flag is cleared after the start notice, so a cancel left from an earlier scan
        // does not end this one.
        this.threadCanceler.setCancelled(false);

        Arrays.fill(this.progressWeights, 0);
        // Cloud scans split progress equally over four groups, 25 each; local scans give 50 to
        // each local group.
        if (useCloudEngine)
        {
            for (int i = 0; i < this.progressWeights.length; i++) {
                this.progressWeights[i] = 0.25F;
            }
        }
        else
        {
            this.progressWeights[0] = 0.5F;
            this.progressWeights[1] = 0.5F;
        }

        if (!checkContinue()) {
            sendScanFinish(null, false);
            return;
        }

        // The file walk runs only when the scan was not cancelled.
        List<ScanTarget> fileList = ScanHelper.getScanFileList(this.context, this.fileFilter, this.searchFileList);
        runScan(appList, new ArrayList<>(fileList), useCloudEngine, allowMobileData);
    }

    // all item include apk file
    public void syncScanOnFile(boolean useCloudEngine, boolean allowMobileData)
    {
        if (useCloudEngine) {
            requireEngine();
        }

        sendScanStart();
        this.threadCanceler.setCancelled(false);

        Arrays.fill(this.progressWeights, 0);
        // Only the file groups count: 50 local and 50 cloud, or 100 local without the cloud
        // engine.
        if (useCloudEngine)
        {
            this.progressWeights[1] = 0.5F;
            this.progressWeights[3] = 0.5F;
        }
        else
        {
            this.progressWeights[1] = 1;
        }

        List<ScanTarget> items = ScanHelper.getScanFileList(this.context, this.fileFilter, this.searchFileList);
        // Passing null apps makes appScanSize 0, so both app groups are skipped.
        runScan(null, new ArrayList<>(items), useCloudEngine, allowMobileData);
    }

    // installed application
    public void syncScanOnApps(boolean useCloudEngine, boolean allowMobileData)
            throws IllegalArgumentException
    {
        if (useCloudEngine) {
            requireEngine();
        }

        ArrayList<ScanTarget> appList = new ArrayList<>(ScanHelper.getInstalledItems(this.context));
        if (this.appList == null) {
            this.appList = new ArrayList<>();
        }

        this.appList.clear();
        this.appList.addAll(appList);

        sendScanStart();
        this.threadCanceler.setCancelled(false);

        Arrays.fill(this.progressWeights, 0);
        // Only the app groups count: 50 local and 50 cloud, or 100 local without the cloud engine.
        if (useCloudEngine)
        {
            this.progressWeights[0] = 0.5F;
            this.progressWeights[2] = 0.5F;
        }
        else
        {
            this.progressWeights[0] = 1;
        }
        runScan(appList, null, useCloudEngine, allowMobileData);
    }

    // specify 1 of installed  application
    public ScanTarget syncScanInstalledPackageItem(String pkgName, boolean useCloudEngine, boolean allowMobileData)
            throws IllegalArgumentException
    {
        if (useCloudEngine) {
            requireEngine();
        }

        sendScanStart();

        Arrays.fill(this.progressWeights, 0);
        if (useCloudEngine)
        {
            this.progressWeights[0] = 0.5F;
            this.progressWeights[2] = 0.5F;
        }
        else
        {
            this.progressWeights[0] = 1;
        }

        this.threadCanceler.setCancelled(false);
        // An unknown package ends the scan with an empty finish notice and returns null; otherwise
        // the scanned target is returned.
        ScanTarget item = ScanHelper.getInstalledItem(this.context, pkgName);
        if (item == null) {
            sendScanFinish(null, false);
            return null;
        }

        runScan(Collections.singletonList(item), null, useCloudEngine, allowMobileData);
        return item;
    }

    // specify a apk file
    public ScanTarget syncScanAPKFile(String targetPath, boolean useCloudEngine, boolean allowMobileData)
            throws IllegalArgumentException
    {
        if (useCloudEngine) {
            requireEngine();
        }

        sendScanStart();

        Arrays.fill(this.progressWeights, 0);
        if (useCloudEngine)
        {
            this.progressWeights[1] = 0.5F;
            this.progressWeights[3] = 0.5F;
        }
        else
        {
            this.progressWeights[1] = 1;
        }

        this.threadCanceler.setCancelled(false);

        try { Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // getApkItem accepts names ending in apk without checking the file; others must pass its
        // size and zip checks, or null is returned after an empty finish notice.
        ScanTarget targetItem = ScanHelper.getApkItem(targetPath);
        if (targetItem == null) {
            sendScanFinish(null, false);
            return null;
        }

        runScan(null, Collections.singletonList(targetItem), useCloudEngine, allowMobileData);

        return targetItem;
    }
    //</editor-fold>

    //<editor-fold desc="effect">

    @Override
    public void responseScanInProgress(int progressType, int processValue, ScanTarget item)
    {
        // Each progress callback stops and restarts the timeout timer, so the timer runs from the
        // most recent callback.
        this.timeoutTimer.cancel();

        float[] progressWeights = this.progressWeights;
        // Type 1 scales by the app cloud weight and type 2 by the file cloud weight; e.g.
        // processValue 60 with weight 0.25 gives 15 over cloudProgressBase. Other types send
        // nothing, and the item count passed is 0.
        if (progressType == 1) { // application
            sendProgress(item, Math.round(processValue*progressWeights[2]), this.cloudProgressBase, 0);
        }
        else if (progressType == 2) { // file
            sendProgress(item, Math.round(processValue*progressWeights[3]), this.cloudProgressBase, 0);
        }

        this.timeoutTimer.start();
    }

    //</editor-fold>

    //<editor-fold desc="cloud scan callback">

    @Override
    public void responseScanResult(int scanType, ArrayList<ResultInfo> responseList, List<EngineScanResult> detectedList, boolean isForceStop)
    {
        // Handles the cloud reply for one group: a force stop marks the network as blocked and
        // leaves the cloud counters unchanged.
        this.timeoutTimer.cancel();
        this.networkBlocked = isForceStop;
        if ((!isForceStop) && (scanType == 1)) {
            this.scannedCloudAppCount = responseList.size();
        } else if ((!isForceStop) && (scanType == 2)) {
            this.scannedCloudFileCount = responseList.size();
        }
        if (detectedList != null && detectedList.size() > 0)
        {
            // Maps each reply entry's sPackage to its result code.
            HashMap<String, Integer> resultMap = new HashMap<>();
            for (ResultInfo info : responseList) {
                resultMap.put(info.sPackage, info.result);
            }

            int size = detectedList.size();
            for (int i = 0; i < size; i++)
            {
                EngineScanResult data = detectedList.get(i);
                ScanTarget item = null;

                // Rebuilds a target from the detection to test it against the default engine: by
                // package name for apps, by path for files, with files tagged as apps when a
                // package name is found.
                if (scanType == 1) // app
                {
                    item = ScanHelper.getInstalledItem(this.context, data.packName);
                    if (item != null) {
                        Integer result = resultMap.get(item.getPackName());
                    }
                }
                else if (scanType == 2) // file
                {
                    item = ScanHelper.getApkItem(data.TargetPath);
                    if (item != null)
                    {
                        String packageName = ScanHelper.getApkPackageName(this.context, item.getPath());
                        if ((packageName != null) && (!packageName.isEmpty()))
                        {
                            item.setPackName(packageName);
                            item.setApp(true);

                            Integer result = resultMap.get(item.getPath());
                        }
                    }
                }

                if (item != null)
                {
                    // Detections the default engine accepts for this malware name are kept only in
                    // whiteListItems and are not reported.
                    boolean isDefaultWhiteList = engineRegistry.matchesDefaultEngine(item, data.malName);
                    if (isDefaultWhiteList)
                    {
                        item.getPackName();
                        if (!this.whiteListItems.contains(item)) {
                            this.whiteListItems.add(item);
                        }
                        continue;
                    }

                    // Otherwise the first whitelist entry with the same package name and path is
                    // removed; the break right after the removal keeps the for-each from going on
                    // over the changed list.
                    for (ScanTarget whiteItem : this.whiteListItems)
                    {
                        if ((!whiteItem.getPackName().equals(item.getPackName())) || (!whiteItem.getPath().equals(item.getPath()))) {
                            continue;
                        }

                        whiteListItems.remove(whiteItem);
                        break;
                    }
                }

                // Detections are recorded even when no target could be rebuilt; the listener is
                // told only while not stopped.
                this.detectedItems.add(data);

                if (isStop()) {
                    continue;
                }

                if (this.progressListener != null) {
                    this.progressListener.sendDetectInfo(data);
                }
            }
        }

        // Resumes the lock runScan waits on, also when nothing was detected or the reply was
        // force-stopped.
        this.cloudEngine.scanLock.resume();
    }

    //</editor-fold>

}
