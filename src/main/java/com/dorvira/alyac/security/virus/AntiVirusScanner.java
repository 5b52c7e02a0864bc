/*
 * Runs virus scans through the inherited fileScanEngine and turns the engine's detected and
 * whitelist lists into results. syncScanning picks a scan method from the range flags, builds a
 * ScanResultModel that splits the scanned counts between apps and files, records it in
 * ScanSummaryRepository, and then notifies the listener. The two syncAppScanningNoHistory variants
 * scan only apps and return a pair of detected and whitelisted package names without writing a
 * record. The scan methods set the shared scanState while they run and set it back to Idle
 * afterwards.
 */
package com.dorvira.alyac.security.virus;

import android.content.Context;
import android.util.Pair;

import app.scan.data.EngineScanResult;

import app.log.Logger2;
import app.scan5.ScanSummaryRepository;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import app.model.ScanTarget;

public class AntiVirusScanner extends BaseVirusScanner {

    /**
     * Callbacks from syncScanning. notifyWhiteListItemInfo is called first, and only for ranges
     * that include OnApps; notifyDetectedItemInfo follows.
     */
    public interface ScanInfoListener {
        void notifyDetectedItemInfo(List<AntiVirusOnAccessScanDetectedItem> detectedItemList);

        void notifyWhiteListItemInfo(scan.WhiteListInfo whiteListInfo);
    }

    public class WhiteListInfo {
        public final List<String> packNames;

        public WhiteListInfo(List<String> packNames) {
            this.packNames = packNames;
        }

        public List<String> getWhiteListInfoList() {
            return packNames;
        }
    }

    /**
     * When this is null, syncScanning still scans and records but makes no callbacks.
     */
    public AntiVirusScanner.ScanInfoListener scanInfoListener = null;

    /**
     * Holds the range of the most recent scan, written by each scan method before the engine runs.
     */
    public EnumSet<ScanResultModel.ScanRange> scanRangeFlags;

    public AntiVirusScanner(Context context) {
        super(context);
    }

    /**
     * Returns one package name per target, in order, with duplicates kept. A null or empty input
     * gives Collections.emptyList(), which cannot be modified.
     */
    public final List<String> toPackNameList(List<ScanTarget> appList) {
        if (appList != null && !appList.isEmpty()) {
            List<String> ret = new ArrayList<>(appList.size());
            for (ScanTarget item : appList) {
                ret.add(item.getPackName());
            }

            return ret;
        } else {
            return Collections.emptyList();
        }
    }


    public Context getContext() {
        return this.fileScanEngine.getContext();
    }

    public EnumSet<ScanResultModel.ScanRange> getScanRangeFlags() {
        return this.scanRangeFlags;
    }

    /**
     * The filter and root paths go to the engine and apply to the file-scanning paths that
     * syncScanning can choose.
     */
    public void setScanFileOption(FileFilter fileFilter, List<File> pathList) {
        this.fileScanEngine.setSearchFilesOption(fileFilter, pathList);
    }

    public void setScanInfoListener(AntiVirusScanner.ScanInfoListener scanInfoListener) {
        this.scanInfoListener = scanInfoListener;
    }


    /**
     * 설치된 App 을 스캔 하고 detected App 들의 PackageName 리스트 결과 리턴
     */
    public Pair<List<String>, List<String>> syncAppScanningNoHistory() {

        // Unlike syncScanning, this does not check for Idle, writes no ScanResultModel and does not
        // notify scanInfoListener. Cloud scan and the 3G flag are always off.
        this.scanState = BaseVirusScanner.ScanState.NormalScanning;
        this.scanRangeFlags = EnumSet.of(ScanResultModel.ScanRange.OnApps);

        // The finally block resets scanState to Idle even if the engine throws. Because there is
        // no catch, that exception still reaches the caller and no pair is returned.
        try {
            this.fileScanEngine.syncScanOnApps(false, false);
        } finally {
            this.scanState = BaseVirusScanner.ScanState.Idle;
        }

        // The engine's lists are read after the scan completes, so they reflect this app scan.
        List<EngineScanResult> detectedItemList = this.fileScanEngine.getDetectedItemList();
        List<String> detectedPackNames;
        if (detectedItemList != null && !detectedItemList.isEmpty()) {
            detectedPackNames = new ArrayList<String>(detectedItemList.size());
            for (EngineScanResult item : detectedItemList) {
                detectedPackNames.add(item.packName);
            }
        } else {
            detectedPackNames = Collections.<String>emptyList();
        }

        List<ScanTarget> whiteListItemList = this.fileScanEngine.getWhiteListItemList();

        List<String> whiteListPackNames = toPackNameList(whiteListItemList);

        // The first list holds detected package names and the second holds whitelisted ones.
        // Either may be the immutable empty list.
        return Pair.create(detectedPackNames, whiteListPackNames);
    }


    public void syncScanning(final EnumSet<ScanResultModel.ScanRange> flagScanRange, final BaseVirusScanner.ScanState scanState, final boolean flagStartScanBy3G) {

        // The flags must be non-empty and the state non-null, and no other scan may be running
        // (scanState must be Idle). Otherwise it throws IllegalArgumentException before any state
        // changes.
        if (flagScanRange == null || flagScanRange.isEmpty() || scanState == null) {
            throw new IllegalArgumentException("have to setting flag");
        } else {
            if (this.scanState == ScanState.Idle) {

            } else {
                throw new IllegalArgumentException("스캔이 진행중입니다.");
            }
        }


        long scanTime = System.currentTimeMillis();
        this.scanState = scanState;
        this.scanRangeFlags = flagScanRange;

        long startTime = System.currentTimeMillis();
        // The CloudScan flag only toggles cloud lookups inside the engine call; the scan targets
        // are chosen by the other flags.
        final boolean flagCloundScan = this.scanRangeFlags.contains(ScanResultModel.ScanRange.CloudScan);

        try {
            // OnApps together with OnFiles or OnAPKFiles runs syncScanAll. OnApps alone scans only
            // apps, and file flags alone scan only files. A set such as CloudScan alone makes no
            // engine call but is still recorded below.
            if (this.scanRangeFlags.contains(ScanResultModel.ScanRange.OnApps) && (this.scanRangeFlags.contains(ScanResultModel.ScanRange.OnFiles) || this.scanRangeFlags.contains(ScanResultModel.ScanRange.OnAPKFiles))) {
                this.fileScanEngine.syncScanAll(flagCloundScan, flagStartScanBy3G);
            } else if (this.scanRangeFlags.contains(ScanResultModel.ScanRange.OnApps)) {
                this.fileScanEngine.syncScanOnApps(flagCloundScan, flagStartScanBy3G);
            } else if (this.scanRangeFlags.contains(ScanResultModel.ScanRange.OnFiles) || this.scanRangeFlags.contains(ScanResultModel.ScanRange.OnAPKFiles)) {
                this.fileScanEngine.syncScanOnFile(flagCloundScan, flagStartScanBy3G);
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }

        List<EngineScanResult> detectedItemList = this.fileScanEngine.getDetectedItemList();

        List<AntiVirusOnAccessScanDetectedItem> scanDetectedItemList;
        // Each engine result becomes an AntiVirusOnAccessScanDetectedItem with the same score,
        // names, path, engine, type and installed flag.
        if (detectedItemList != null && !detectedItemList.isEmpty()) {
            scanDetectedItemList = new ArrayList<>(detectedItemList.size());
            for(EngineScanResult item : detectedItemList) {
                scanDetectedItemList.add(
                    new AntiVirusOnAccessScanDetectedItem(item.Score, item.malName, item.packName, item.TargetPath, item.scanEngineName, item.malType, item.isInstalled)
                );
            }
        } else {
            scanDetectedItemList = Collections.emptyList();
        }


        EnumSet<ScanResultModel.ScanRange> scanRange = this.scanRangeFlags;
        ScanResultModel scanRecord = new ScanResultModel(startTime);
        final int appScanSize;
        final int fileScanSize;
        int totalScannedSize = this.fileScanEngine.getScannedItemCount();
        if (scanRange.contains(ScanResultModel.ScanRange.OnApps) && (scanRange.contains(ScanResultModel.ScanRange.OnFiles) || scanRange.contains(ScanResultModel.ScanRange.OnAPKFiles))) {
            // The app count is capped at the total scanned, and the rest counts as files. For
            // example, an app size of 120 and a total of 500 give 120 apps and 380 files. An app
            // size of 700 with a total of 500 gives 500 apps and 0 files.
            appScanSize = this.fileScanEngine.getAppScanSize() > totalScannedSize ? totalScannedSize : this.fileScanEngine.getAppScanSize();
            fileScanSize = this.fileScanEngine.getAppScanSize() > totalScannedSize ? 0 : totalScannedSize - appScanSize;
        } else if (scanRange.contains(ScanResultModel.ScanRange.OnApps)) {
            appScanSize = totalScannedSize;
            fileScanSize = 0;
        } else if (scanRange.contains(ScanResultModel.ScanRange.OnFiles) || scanRange.contains(ScanResultModel.ScanRange.OnAPKFiles)) {
            appScanSize = 0;
            fileScanSize = totalScannedSize;
        } else {
            appScanSize = 0;
            fileScanSize = 0;
        }

        scanRecord.rangeFlag = ScanResultModel.convertScanRangeFlag(scanRange);
        scanRecord.appCount = (long) appScanSize;
        scanRecord.fileCount = (long) fileScanSize;
        // A scan stopped through the engine is recorded as cancelled rather than discarded.
        scanRecord.isCancel = this.fileScanEngine.isStop();
        scanRecord.cloudAppCount = (long) this.fileScanEngine.getScannedCloudAppCount();
        scanRecord.cloudFileCount = (long) this.fileScanEngine.getScannedCloudFileCount();
        scanRecord.startDate = startTime;
        scanRecord.endDate = System.currentTimeMillis();
        // This switch reads the state passed in by the caller; any state other than the three
        // listed is recorded as NORMAL.
        switch (this.scanState) {
            case NormalScanning:
                scanRecord.type = ScanType.NORMAL.value();
                break;
            case ReservedScanning:
                scanRecord.type = ScanType.RESERVED.value();
                break;
            case SelfDetectedScanning:
                scanRecord.type = ScanType.SELF_DETECTED.value();
                break;
            default:
                scanRecord.type = ScanType.NORMAL.value();
                break;
        }

        scanRecord.setVirusScanDetectedItemList(scanDetectedItemList);
        // The record is stored before any listener callback runs.
        ScanSummaryRepository.INSTANCE.record(scanRecord);

        if (scanRecord.getScanDetectedItemListWithoutExcluded() != null) {
            scanRecord.getScanDetectedItemListWithoutExcluded().size();
        }


        if (this.scanRangeFlags.contains(ScanResultModel.ScanRange.OnApps)) {
            List<String> whiteListPackList = toPackNameList(this.fileScanEngine.getWhiteListItemList());
            if (whiteListPackList == null) {
                whiteListPackList = new ArrayList<>();
            }

            if (this.scanInfoListener != null) {
                this.scanInfoListener.notifyWhiteListItemInfo(new scan.WhiteListInfo(whiteListPackList));
            }
        }

        if (scanDetectedItemList == null) {
            scanDetectedItemList = new ArrayList<>();
        }

        if (this.scanInfoListener != null) {
            this.scanInfoListener.notifyDetectedItemInfo(scanDetectedItemList);
        }

        // scanState returns to Idle only here, after recording and callbacks, so the next
        // syncScanning call is accepted only from this point.
        this.scanState = BaseVirusScanner.ScanState.Idle;

        long scanSeconds = (System.currentTimeMillis() - scanTime) / 1000L;
    }


    /**
     * 특정 AppList 스캔하고 detected App 들의 PackageName 리스트 결과 리턴
     */
    public Pair<List<String>, List<String>> syncAppScanningNoHistory(List<String> listPack) {
        // Scans each package in listPack one at a time, which must be non-null, and reads the
        // engine's lists after each scan. A package whose scan returns null is skipped. A package
        // counts as detected when exactly one item is detected with a Score other than -1.
        // Otherwise it counts as whitelisted when the whitelist is non-empty. A single detected
        // item with Score -1 (type 3) puts the package in neither list.
        this.scanState = BaseVirusScanner.ScanState.NormalScanning;
        List<String> appList = new ArrayList<>();
        List<String> whiteList = new ArrayList<>();
        try {
            for (String packageName : listPack) {
                int scanResType = 0;
                if (this.fileScanEngine.syncScanInstalledPackageItem(packageName, false, false) == null) {
                    continue;
                }

                List<EngineScanResult> detectedItems = this.fileScanEngine.getDetectedItemList();
                List<ScanTarget> whiteListItems = this.fileScanEngine.getWhiteListItemList();
                if (detectedItems != null && detectedItems.size() == 1) {
                    if (detectedItems.get(0).Score == -1) {
                        scanResType = 3;
                    } else {
                        scanResType = 2;
                    }
                } else if (whiteListItems != null && !whiteListItems.isEmpty()){
                    scanResType = 1;
                }

                if (scanResType == 2) {
                    appList.add(packageName);
                } else if (scanResType == 1) {
                    whiteList.add(packageName);
                }
            }
        } finally {
            // Runs even if a scan throws, so scanState does not stay NormalScanning after a
            // failure.
            this.scanState = BaseVirusScanner.ScanState.Idle;
        }

        // Both lists keep the order of listPack and are always new, modifiable lists.
        return Pair.create(appList, whiteList);
    }

}
