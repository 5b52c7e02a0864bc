/*
 * Scans one installed package, APK file or file per call through the inherited fileScanEngine,
 * turns the engine's findings into a result code and records each completed scan. Each sync method
 * requires scanState to be Idle and throws IllegalArgumentException otherwise. It marks the
 * scanner OnAccessScanning while working and sets it back to Idle before each of its returns.
 * After the engine returns a target, buildDetectedItem keeps the first detection and
 * resolveScanResult maps it and the whitelist to 0, 1, 2 or 3. recordScanResult then writes a
 * history entry and, for code 2, also saves the detection and a real-time scan result.
 */
package scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.AntiVirusOnAccessScanItemModel;
import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;

import app.log.Logger2;
import com.dorvira.alyac.security.virus.BaseVirusScanner;

import app.scan.ScanManager;

import app.scan.data.EngineScanResult;

import app.model.ScanTarget;

import app.scan5.ScanHistoryRepository;

import app.util4.PackageUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class AntiVirusOnAccessScanner extends BaseVirusScanner {
    /**
     * Holds the first detection from the latest installed-package or APK scan, or null.
     * syncScanFile uses a local variable instead and leaves this field untouched.
     */
    public AntiVirusOnAccessScanDetectedItem detectedItem;


    public AntiVirusOnAccessScanner(Context context) {
        super(context);
    }

    @Override
    public void init(List<String> excludePackageList) throws Exception {
        super.init(excludePackageList);
    }

    public AntiVirusOnAccessScanDetectedItem getAntiVirusOnAccessScanDetectedItemModel() {
        return detectedItem;
    }

    /**
     * requestKey 0 is passed to recordScanResult, so the history label and version come from the
     * installed package with this name.
     */
    public int syncInstalledPackageItem(String packageName, boolean cloudScan, boolean showline) throws IllegalArgumentException {
        int scanResult = 0;


        if (scanState != ScanState.Idle) {
            throw new IllegalArgumentException("스캔이 진행중입니다.");
        }

        scanState = ScanState.OnAccessScanning;

        // Cleared before scanning, so a scan that returns no target leaves it null rather than
        // holding an earlier result.
        detectedItem = null;

        ScanManager scanManager = this.fileScanEngine;
        ScanTarget target = scanManager.syncScanInstalledPackageItem(packageName, cloudScan, showline);

        // No target means nothing is recorded and the result is 0.
        if(target == null){
            scanState = ScanState.Idle;
            return 0;
        }

        List<EngineScanResult> scanResult2List = scanManager.getDetectedItemList();
        List<ScanTarget> whiteList = scanManager.getWhiteListItemList();
        detectedItem = buildDetectedItem(scanResult2List);

        scanResult = resolveScanResult(detectedItem, whiteList);

        recordScanResult(0, target, scanResult, detectedItem);

        scanState = ScanState.Idle;

        return scanResult;
    }

    /**
     * Same flow as syncInstalledPackageItem, but requestKey 1 makes recordScanResult read version
     * and label from the archive at the target's path.
     */
    public int syncScanAPKFile(String path, boolean cloudScan, boolean showline) throws IllegalArgumentException {
        int scanResult = 0;


        if (scanState != ScanState.Idle) {
            throw new IllegalArgumentException("스캔이 진행중입니다.");
        }

        scanState = ScanState.OnAccessScanning;

        detectedItem = null;

        String filePath = path;
        ScanManager scanManager = this.fileScanEngine;
        ScanTarget target =  scanManager.syncScanAPKFile(filePath, cloudScan, showline);

        if(target == null){
            scanState = ScanState.Idle;
            return 0;
        }

        List<EngineScanResult> scanResult2List = scanManager.getDetectedItemList();
        List<ScanTarget> whiteList = scanManager.getWhiteListItemList();
        detectedItem = buildDetectedItem(scanResult2List);

        scanResult = resolveScanResult(detectedItem,whiteList);

        recordScanResult(1, target, scanResult, detectedItem);

        scanState = ScanState.Idle;

        return scanResult;
    }

    /**
     * Scans through the engine's APK path and returns both the code and the detection without
     * touching detectedItem. force and foregroundRun fill the positions the other methods use for
     * cloudScan and showline.
     */
    public Pair<Integer, AntiVirusOnAccessScanDetectedItem> syncScanFile(String fullFilePath, boolean force, boolean foregroundRun) throws IllegalArgumentException {
        int scanResult = 0;


        if (scanState != ScanState.Idle) {
            throw new IllegalArgumentException("스캔이 진행중입니다.");
        }

        scanState = ScanState.OnAccessScanning;
        String filePath = fullFilePath;

        AntiVirusOnAccessScanDetectedItem fileDetectedItem = null;

        // A null or empty path is not scanned and gives (0, null).
        if(filePath!=null && !filePath.isEmpty()){

            ScanManager scanManager = this.fileScanEngine;
            ScanTarget target = scanManager.syncScanAPKFile(filePath, force, foregroundRun);
            List<ScanTarget> whiteList;

            if(target!=null){
                List<EngineScanResult> scanResult2List = scanManager.getDetectedItemList();
                whiteList = scanManager.getWhiteListItemList();
                fileDetectedItem = buildDetectedItem(scanResult2List);

            } else {
                // With no target, both whiteList and fileDetectedItem are null, so
                // resolveScanResult returns 0.
                whiteList = null;
            }

            scanResult = resolveScanResult(fileDetectedItem,whiteList);

            // History is written only when the engine returned a target.
            if(target!=null){
                recordScanResult(1, target, scanResult, fileDetectedItem);
            }

            scanState = ScanState.Idle;
            return new Pair(scanResult,fileDetectedItem);
        }
        else{
            scanState = ScanState.Idle;
            return new Pair<>(0, null);
        }
    }


    /**
     * Only index 0 is used: of two engine results, the second is dropped. A null or empty list
     * gives null.
     */
    public static AntiVirusOnAccessScanDetectedItem buildDetectedItem(List<EngineScanResult> detectedItemList){
        AntiVirusOnAccessScanDetectedItem detectedItem = null;
        if (detectedItemList != null && !detectedItemList.isEmpty()) {
            EngineScanResult detected = detectedItemList.get(0);
            detectedItem = new AntiVirusOnAccessScanDetectedItem(detected.Score, detected.malName, detected.packName, detected.TargetPath, detected.scanEngineName, detected.malType, detected.isInstalled);
        }

        return detectedItem;
    }

    /**
     * Checked in order: a detection with score above -1 gives 2, a score of exactly -1 gives 3,
     * otherwise a non-empty whitelist gives 1, else 0. For example, a score of 0 gives 2, and no
     * detection with one whitelisted target gives 1. A score of -5 skips both detection branches
     * and falls through to the whitelist check.
     */
    public static int resolveScanResult(AntiVirusOnAccessScanDetectedItem detected,List<ScanTarget> whiteList){
        int scanResult = 0;

        if (detected != null && detected.score > -1) {
            scanResult = 2;
        }
        else if(detected!=null&& detected.score==-1){
            scanResult = 3;
        }else if (whiteList != null && !whiteList.isEmpty()) {
            scanResult = 1;
        }

        return scanResult;
    }

    /**
     * requestKey 0 looks up the installed package by name, 1 parses the archive at
     * target.getPath(), and any other value only uses the package name. When package info is
     * missing or the lookup throws, the label falls back to the package name.
     */
    public final void recordScanResult(int requestKey, ScanTarget target, int scanRes, AntiVirusOnAccessScanDetectedItem detectedItem) {
        final long startDate = System.currentTimeMillis();

        String label = "";
        String pathPackName = "";
        String version = "";
        int versionCode = 0;

        // If the target has no package name, pathPackName, and so any fallback label, stays empty.
        if (!TextUtils.isEmpty(target.getPackName())) {
            pathPackName = target.getPackName();
        }

        ScanManager scanManager = this.fileScanEngine;

        if (requestKey == 0) {
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(scanManager.getContext(), pathPackName);

                if (packageInfo != null) {
                    version = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                    label = PackageUtils.getLabel(scanManager.getContext(), pathPackName);
                } else {
                    label = pathPackName;
                }
            } catch (PackageManager.NameNotFoundException exception) {
                Logger2.exception(exception);
                label = pathPackName;
            }
        } else if (requestKey == 1) {
            File file = new File(target.getPath());
            PackageInfo packageInfo = PackageUtils.getPackageInfo(scanManager.getContext(), file);

            if (packageInfo != null) {
                version = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
                label = PackageUtils.getLabel(scanManager.getContext(), packageInfo.applicationInfo, file.getAbsolutePath());
            } else {
                label = pathPackName;
            }
        } else {
            label = pathPackName;
        }
        // True if the engine counted any cloud-scanned app; it then sets both cloud counts of the
        // result model to 1, otherwise 0.
        final boolean isCloud = scanManager.getScannedCloudAppCount() > 0;

        AntiVirusOnAccessScanItemModel item = new AntiVirusOnAccessScanItemModel(startDate, isCloud, pathPackName, label, version, versionCode, requestKey);
        item.result = scanRes;
        item.setAntiVirusOnAccessScanDetectedItemModel(detectedItem);
        // Every call adds a history entry, whatever the result code.
        ScanHistoryRepository.INSTANCE.record(item);

        final long endDate = System.currentTimeMillis();
        ScanResultModel scanResultModel = new ScanResultModel(item.startDate.longValue(), endDate, 1L, 1L);
        scanResultModel.cloudFileCount = item.scanCloud ? 1L : 0L;
        scanResultModel.cloudAppCount = item.scanCloud ? 1L : 0L;
        scanResultModel.type = ScanType.REAL_TIME.value();
        scanResultModel.isCancel = false;
        scanResultModel.rangeFlag = ScanResultModel.ScanRange.OnApps.ordinal();
        // When nothing was detected, this list holds a single null element.
        scanResultModel.setVirusScanDetectedItemList(Collections.singletonList(detectedItem));

        // Only code 2 saves the detection and the scan result; code 3 and the others are kept in
        // history only.
        if (detectedItem != null && scanRes == 2) {
            detectedItem.save();

            scanResultModel.save();
        }

        final long finishDate = System.currentTimeMillis();
    }
}
