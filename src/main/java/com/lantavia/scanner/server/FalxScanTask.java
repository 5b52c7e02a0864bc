/*
 * Runs one antimalware scan request in the background. doInBackground picks its targets from
 * scanType and gives each a placeholder verdict in installedResults, splitResults, sdCardResults
 * or errorResults, then merges them into results. It then initializes the SDK and passes the
 * installed, split and storage groups to sdk.scanAPKs in that order. The SDK calls back into this
 * object: requestInfo runs cloud queries, reportResult writes verdicts into the matching entry of
 * results, and scanProgress publishes weighted progress. A non-200 cloud reply sets scanState to
 * 5, which makes later callbacks return early and reduces the output to one "error" entry.
 * onPostExecute or onCancelled then hands the outcome to the callback and starts the upload.
 */
package com.lantavia.scanner.server;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import app.manifest.LogLevel;
import app.manifest.StorageLocation;

import com.bd.android.shared.BDHashing;
import com.bd.android.shared.BDUtils;
import com.bd.android.shared.crash.ICrashReporter;
import com.lantavia.antimalware.falx.BDAVException;
import com.lantavia.antimalware.falx.BDAVSDK;
import com.lantavia.antimalware.falx.BDAVSDKCallbackInterface;
import com.lantavia.antimalware.falx.cloudcom.FalxMelnoRex;
import com.lantavia.antimalware.falx.cloudcom.NimbusBinaryRequest;
import com.lantavia.antimalware.falx.cloudcom.NimbusBinaryResponse;
import com.lantavia.scanner.CustomizableAsyncTask;
import com.lantavia.scanner.ResultInfo;
import com.lantavia.scanner.Scanner;
import com.lantavia.scanner.ScannerHelper;
import com.lantavia.scanner.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class FalxScanTask extends CustomizableAsyncTask implements BDAVSDKCallbackInterface {
    /**
     * Parser levels are bit flags, so they can be combined with OR.
     */
    public static final int PARSER_LEVEL_NONE = 0;
    public static final int PARSER_LEVEL_CLASSES = 1;
    public static final int PARSER_LEVEL_METHODS = 1 << 1;
    public static final int PARSER_LEVEL_CALLED_METHODS = 1 << 2;
    public static final int PARSER_LEVEL_STRINGS = 1 << 3;
    /**
     * This is 8 | 4 = 12: strings plus called methods, without the classes or methods bits.
     */
    public static final int PARSER_LEVEL_FULL = PARSER_LEVEL_STRINGS | PARSER_LEVEL_CALLED_METHODS;
    /**
     * This is mutable and static, so a change affects every later task; buildRequestParams sends
     * it as "parserLevel".
     */
    public static int DEFAULT_PARSER_LEVEL = PARSER_LEVEL_CALLED_METHODS;

    /**
     * Receives progress, final results, upload records, legacy scan requests and failure reverts.
     * onProgressUpdate, onCancelled and onPostExecute do nothing when it is null.
     */
    public BDFalxService.FalxGlueCallback callback;
    public BDFalxService falxService;
    public boolean logEnabled;
    public String sdkKey;
    public String sdkSecret;
    public BDAVSDK sdk;
    /**
     * Used only to tag the Firebase log messages for this scan.
     */
    public int requestId;
    /**
     * Chooses the targets in doInBackground; the value 7 also makes buildRequestParams send
     * storage location 2 instead of 1.
     */
    public int scanType;
    /**
     * Maximum callback updates per second, where 0 forwards every update. With a rate of 4,
     * updates are at least 1000 / 4 = 250 ms apart.
     */
    public int updateRate;

    /**
     * Both byte counters are summed over every cloud response in requestInfo and reset at the
     * start of doInBackground.
     */
    public int totalSent;
    public int totalReceived;

    /**
     * Prepended to the version code and package name before MD5 hashing to make a package's
     * bundleId.
     */
    public String bundleSalt;
    /**
     * When set, it must parse as a JSON object; it is then sent as "tm" with each scan request.
     */
    public String telemetryJson;
    /**
     * Milliseconds from scanStartTime to the first cloud query; 0 means no query has run yet.
     */
    public long firstCloudDelay;

    /**
     * Throttles onProgressUpdate according to updateRate.
     */
    public long lastUpdateTime;
    /**
     * Throttles the progress that scanPaths publishes while it collects targets to at most one
     * update per 300 ms.
     */
    public long lastProgressTime;

    public long scanStartTime;
    public long totalCloudTime;

    /**
     * Highest 1-based position in resultKeys reported so far; it never decreases.
     */
    public int progressIndex;
    /**
     * Set on every scanProgress call; reportFailure hashes this file and then clears it.
     */
    public String lastScannedPath;

    /**
     * Keyed by path in insertion order. reportResult and collectMetaInfo only find entries that
     * are present here.
     */
    public LinkedHashMap<String, ResultInfo> results;
    /**
     * Snapshot of the keys of results taken before scanning. Split paths are not in it, because
     * splits join results only during their own phase.
     */
    public ArrayList<String> resultKeys;
    public HashMap<String, ResultInfo> installedResults;
    public HashMap<String, ResultInfo> splitResults;
    /**
     * Maps each split APK path to the base APK path of the package that owns it.
     */
    public HashMap<String, String> splitParents;
    public HashMap<String, ResultInfo> sdCardResults;
    public HashMap<String, ResultInfo> errorResults;
    /**
     * Paths whose verdict came back flagged "legacy". They are rescanned through the callback
     * after the storage phase.
     */
    public ArrayList<String> legacyPaths;
    public ArrayBlockingQueue<ResultInfo> legacyQueue;
    public int scanFlags;

    /**
     * 3 during the installed scan, 6 during the split scan, 4 during the storage scan, and 5 after
     * a cloud error. A value of 5 makes the SDK callbacks return early.
     */
    public int scanState;
    /**
     * Built by requestInfo when the cloud replies with a non-200 status, or in doInBackground for
     * setup errors.
     */
    public ResultInfo errorInfo;

    /**
     * doInBackground resets results and the byte counters but none of these other maps.
     */
    FalxScanTask(final BDFalxService server) {
        falxService = server;
        results = new LinkedHashMap<>();
        installedResults = new HashMap<>();
        splitResults = new HashMap<>();
        splitParents = new HashMap<>();
        sdCardResults = new HashMap<>();
        errorResults = new HashMap<>();
        legacyPaths = new ArrayList<>();
    }

    /**
     * Orders verdicts so that a greater one is more severe or more final. A forced-final verdict
     * ranks highest, then positive codes (a smaller positive code ranks higher), then 0, then
     * negative codes. Threat names decide ties.
     */
    public static int compareResults(final ResultInfo left, final ResultInfo right) {
        int rc;
        do {
            // A null right side always counts as less than left.
            if (right == null)
                rc = 1;
            else if (left.forceFinalDetection != right.forceFinalDetection)
                rc = left.forceFinalDetection ? 1 : -1;
            else if (left.result < 0) {
                // All negative codes rank below every non-negative code and equal to each other.
                if (right.result >= 0)
                    rc = -1;
                else
                    rc = 0;
            } else if (right.result < 0)
                rc = 1;
            else if (left.result != right.result) {
                // Zero ranks below any positive code. For two positive codes, left 3 and right 5
                // give 5 - 3 = 2, so the smaller code ranks higher.
                if (left.result == 0)
                    rc = -1;
                else if (right.result == 0)
                    rc = 1;
                else
                    rc = right.result - left.result;
            } else if (!TextUtils.isEmpty(left.sThreatName)) {
                // With equal codes, a named threat beats an unnamed one. Two names compare in
                // reverse order, so "A" ranks above "B".
                if (TextUtils.isEmpty(right.sThreatName))
                    rc = 1;
                else
                    rc = right.sThreatName.compareTo(left.sThreatName);
            } else if (!TextUtils.isEmpty(right.sThreatName))
                rc = -1;
            else
                rc = 0;
        } while (false);

        return rc;
    }

    // Cancellation is only checked between phases, so a cancelled task may still return results.
    @Override
    public final Object doInBackground(final Object[] __params) {
        // The caller must pass a String[]; cases 1, 2 and 7 read only params[0].
        String[] params = (String[]) __params;

        scanStartTime = SystemClock.elapsedRealtime();
        totalSent = 0;
        totalReceived = 0;
        // Replaces any results left from a previous run before the targets are collected.
        results = new LinkedHashMap<>();
        log(LogLevel.DEBUG);

        switch (scanType) {
            // A single package name goes through scanInstalledPackage, which also registers its
            // split APKs.
            case 1:
                scanInstalledPackage(params[0]);
                break;
            // The path is queued as a storage APK without checking that it exists or ends in
            // ".apk".
            case 2:
            case 7: {
                final String path = params[0];
                final ResultInfo result = new ResultInfo();
                result.sPackage = path;
                result.sPath = path;
                result.result = -315;
                result.sThreatName = "not scanned or bad result, so, NO VERDICT";
                sdCardResults.put(path, result);
                break;
            }
            case 3: {
                // Lists non-system packages. A null list means the package manager call threw, and
                // the whole scan becomes one -319 error entry.
                final ArrayList<String> packages = listInstalledPackages();
                if (packages == null) {
                    results.clear();
                    errorInfo = new ResultInfo();
                    errorInfo.result = -319;
                    results.put("error", errorInfo);
                    return results;
                }
                scanPaths(packages);
                break;
            }
            case 4:
                // Without storage permission, or when getMediaAccess returns 3, the scan ends at
                // once with a single error entry.
                if (!Utils.hasStoragePermission(falxService)) {
                    results.clear();
                    errorInfo = new ResultInfo();
                    errorInfo.result = -318;
                    results.put("error", errorInfo);
                    return results;
                }
                if (Utils.getMediaAccess() == 3) {
                    results.clear();
                    errorInfo = new ResultInfo();
                    errorInfo.result = -310;
                    results.put("error", errorInfo);
                    return results;
                }
                scanPaths(Scanner.getAllMountedPaths());
                break;
            case 5: {
                // Scans the installed packages first and then every mounted path, so both sets of
                // targets share the maps.
                final ArrayList<String> packages = listInstalledPackages();
                if (packages == null) {
                    results.clear();
                    errorInfo = new ResultInfo();
                    errorInfo.result = -319;
                    results.put("error", errorInfo);
                    return results;
                }
                scanPaths(packages);
                scanPaths(Scanner.getAllMountedPaths());
                break;
            }
            case 6:
                // Each entry may be a filesystem path or a package name; scanPaths tells them
                // apart by the presence of '/'.
                scanPaths(Arrays.asList(params));
                break;
            default:
                break;
        }

        // Merge order is installed, then errors, then storage. Storage entries whose path is
        // already an installed base APK or a split are dropped, so each such APK is scanned only
        // once, in the installed or split phase.
        results.putAll(installedResults);
        results.putAll(errorResults);
        for (String path : installedResults.keySet())
            sdCardResults.remove(path);

        for (String path : splitResults.keySet())
            sdCardResults.remove(path);

        results.putAll(sdCardResults);
        // Taken before any split enters results, so split paths later get index 0 in scanProgress.
        resultKeys = new ArrayList<>(results.keySet());

        SystemClock.elapsedRealtime();

        // Returning null makes onPostExecute do nothing; onCancelled reports the cancellation
        // instead.
        if (isCancelled())
            return null;

        // Any failure during SDK setup is reported through reportFailure, and null is returned.
        try {
            log(LogLevel.DEBUG);
            initSdk();
        } catch (final UnsatisfiedLinkError e) {
            log(LogLevel.ERROR);
            log(LogLevel.ERROR);
            reportFailure(e, results);
            return null;
        } catch (final BDAVException e) {
            log(LogLevel.DEBUG);
            log(LogLevel.ERROR);
            reportFailure(e, results);
            return null;
        } catch (final Throwable e) {
            log(LogLevel.DEBUG);
            log(LogLevel.ERROR);
            reportFailure(e, results);
            return null;
        }

        try {
            log(LogLevel.DEBUG);

            // Installed packages
            ScannerHelper.persistScanStarted(falxService, sdk.getBDCoreVersion());

            // collectMetaInfo reads from results, so the metadata built by scanInstalledPackage is
            // sent with each package.
            if (!installedResults.isEmpty()) {
                scanState = 3;

                String[] packages = installedResults.keySet().toArray(new String[0]);
                String[] metaInfo = collectMetaInfo(packages);
                JSONObject scanParams = buildRequestParams(StorageLocation.INSTALLED);
                log(LogLevel.DEBUG);
                sdk.scanAPKs(packages, metaInfo, scanParams.toString(), this);
                log(LogLevel.DEBUG);
            }

            // Split APKs of the installed packages that asked for them
            if (scanState != 5 && !isCancelled() && !installedResults.isEmpty()) {
                scanState = 6;
                for (final Iterator<String> it = splitResults.keySet().iterator(); it.hasNext(); ) {
                    final String splitPath = it.next();
                    final String parentPath = splitParents.get(splitPath);
                    final ResultInfo parentInfo = installedResults.get(parentPath);
                    if (parentInfo == null || !parentInfo.scanSplits)
                        it.remove();
                }

                if (!splitResults.isEmpty()) {
                    log(LogLevel.DEBUG);

                    // Splits enter results only for this scan so that reportResult can find them.
                    // The finally block removes them even when scanAPKs throws, so the final
                    // results never list splits on their own.
                    results.putAll(splitResults);
                    try {
                        String[] splitPaths = splitResults.keySet().toArray(new String[0]);
                        String[] splitInfo = collectMetaInfo(splitPaths);
                        JSONObject scanParams = buildRequestParams(StorageLocation.INSTALLED);
                        log(LogLevel.DEBUG);
                        sdk.scanAPKs(splitPaths, splitInfo, scanParams.toString(), this);
                    } finally {
                        results.keySet().removeAll(splitResults.keySet());
                    }
                    log(LogLevel.DEBUG);

                    for (final Map.Entry<String, ResultInfo> splitEntry : splitResults.entrySet()) {
                        final ResultInfo splitInfo = splitEntry.getValue();
                        final String parentPath = splitParents.get(splitEntry.getKey());
                        final ResultInfo parentInfo = installedResults.get(parentPath);

                        if (parentInfo == null || !parentInfo.scanSplits)
                            continue;

                        // the parent keeps the worst verdict among its splits
                        if (compareResults(parentInfo, splitInfo) < 0) {
                            parentInfo.result = splitInfo.result;
                            parentInfo.sThreatName = splitInfo.sThreatName;
                            parentInfo.forceFinalDetection = splitInfo.forceFinalDetection;
                        }
                    }
                }
            }

            ScannerHelper.persistScanStopped(falxService);

            // A cloud error replaces all results with the single errorInfo. It takes the package
            // and path of the first installed entry, and the order of a HashMap does not fix which
            // entry that is.
            if (scanState == 5) {
                results.clear();
                if (!installedResults.isEmpty()) {
                    final ResultInfo firstError = installedResults.values().iterator().next();
                    errorInfo.sPackage = firstError.sPackage;
                    errorInfo.sPath = firstError.sPath;
                }
                results.put("error", errorInfo);
                return results;
            }

            if (isCancelled())
                return null;

            // APKs found on storage
            ScannerHelper.persistScanStarted(falxService, sdk.getBDCoreVersion());
            // Storage APKs are tagged with the SD_CARD location, which becomes 1, or 2 when
            // scanType is 7.
            if (!sdCardResults.isEmpty()) {
                scanState = 4;
                String[] packages = sdCardResults.keySet().toArray(new String[0]);
                String[] metaInfo = collectMetaInfo(packages);
                JSONObject scanParams = buildRequestParams(StorageLocation.SD_CARD);
                log(LogLevel.DEBUG);
                sdk.scanAPKs(packages, metaInfo, scanParams.toString(), this);
            }

            // Collects the legacy paths flagged in any earlier phase, including the installed and
            // split phases, and blocks until their answers arrive or time out.
            if (!legacyPaths.isEmpty()) {
                scanLegacy();
            }

            ScannerHelper.persistScanStopped(falxService);

            // A cloud error in the storage or legacy phase produces an error entry without package
            // or path.
            if (scanState == 5) {
                results.clear();
                results.put("error", errorInfo);
                return results;
            }
        } catch (final BDAVException e) {
            log(LogLevel.DEBUG);
            log(LogLevel.ERROR);
            reportFailure(e, results);
            ScannerHelper.persistScanStopped(falxService);
            return null;
        } catch (final UnsatisfiedLinkError e) {
            log(LogLevel.DEBUG);
            log(LogLevel.ERROR);
            reportFailure(e, results);
            ScannerHelper.persistScanStopped(falxService);
            return null;
        }

        SystemClock.elapsedRealtime();
        log(LogLevel.DEBUG);
        log(LogLevel.DEBUG);
        log(LogLevel.DEBUG);
        log(LogLevel.DEBUG);
        log(LogLevel.DEBUG);
        log(LogLevel.DEBUG);
        log(LogLevel.DEBUG);

        // The map goes to onPostExecute, which forwards its values in insertion order.
        return results;
    }

    /**
     * Registers one installed package as a placeholder entry keyed by its base APK path. The code
     * is -315 if the package is installed and -301 if not. It also registers one entry per split
     * APK.
     */
    public final void scanInstalledPackage(final String packageName) {
        final ResultInfo result = new ResultInfo();
        result.sPackage = packageName;
        result.result = Utils.isAppInstalled(falxService, packageName) ? -315 : -301;
        result.sThreatName = "not scanned or bad result, so, NO VERDICT";

        final String apkPath = Utils.getApkPathFromPackageName(falxService, packageName);
        final PackageInfo packageInfo = Utils.getPackageInfo(falxService, packageName);
        final ApplicationInfo appInfo = packageInfo == null ? null : packageInfo.applicationInfo;
        // API 28 and later use the long version code. Without package info a random UUID is used,
        // so the resulting bundleId matches no other run.
        final String versionCode = packageInfo != null ? Long.toString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode) : UUID.randomUUID().toString();
        // For example, salt "s", version "12" and package "a.b" hash the string "s12a.b". A null
        // salt is joined as the text "null".
        result.bundleId = BDHashing.make_hash("MD5", bundleSalt + versionCode + packageName, false);

        final PackageManager packageManager = falxService.getPackageManager();
        int blocks = 0;
        try {
            // putOpt skips null values, so a missing install source or time leaves that key out.
            result.metaInformation = new JSONObject();
            result.metaInformation.putOpt("is", BDUtils.getInstallSource(falxService, packageName));
            result.metaInformation.putOpt("it", ScanServerUtils.getInstallTime(packageManager, packageName));
            result.metaInformation.putOpt("ut", ScanServerUtils.getUpdateTime(packageManager, packageName));
            result.metaInformation.putOpt("bid", result.bundleId);

            if (appInfo != null && appInfo.splitSourceDirs != null) {
                // Each non-empty split gets its own entry. Its metadata is a copy parsed from text
                // and still holds "bid" but not "bsc", and splitParents links it to the base APK
                // path.
                for (final String partPath : appInfo.splitSourceDirs) {
                    if (TextUtils.isEmpty(partPath))
                        continue;

                    ++blocks;
                    final ResultInfo split = new ResultInfo();
                    split.sPackage = packageName;
                    split.sPath = partPath;
                    split.metaInformation = new JSONObject(result.metaInformation.toString());
                    split.bundleId = result.bundleId;
                    splitResults.put(partPath, split);
                    splitParents.put(partPath, apkPath);
                }
            }
            // With two splits the parent's metadata gets "bsc": 2 and keeps "bid"; with none,
            // "bid" is removed.
            if (blocks > 0)
                result.metaInformation.putOpt("bsc", blocks);
            else
                result.metaInformation.remove("bid"); // remove bid in case it's not a split APK
        } catch (final JSONException ignore) { }

        // Without an APK path, a fixed placeholder path is used as the key, so such packages
        // overwrite one another's entry. Their splits also find no parent and are filtered out
        // before the split phase.
        result.sPath = (apkPath != null) ? apkPath : "/b813613a/bc9a/4e9a/a59d/5d0fc0e1e919/99d14751/cf75/4b81/9c18/8f52ae1981a2";
        installedResults.put(result.sPath, result);
    }

    /**
     * Sorts the given entries into APK files, folders to walk and package names. It then turns
     * every APK found into a storage entry with the -315 placeholder.
     */
    public final void scanPaths(final Collection<String> paths) {
        final ArrayList<String> installed = new ArrayList<>();
        final ArrayList<File> folders = new ArrayList<>();

        for (String p : paths) {
            // A null entry is given the placeholder path, which contains '/', so it takes the path
            // branch.
            if (p == null)
                p = "/b813613a/bc9a/4e9a/a59d/5d0fc0e1e919/99d14751/cf75/4b81/9c18/8f52ae1981a2";

            if (-1 != p.indexOf('/')) {
                final File entry = new File(p);

                // Missing paths are recorded as -305 errors and are never scanned.
                if (!entry.exists()) {
                    final ResultInfo result = new ResultInfo();
                    result.sPackage = p;
                    result.sPath = p;
                    result.result = -305;
                    result.sThreatName = "not scanned or bad result, so, NO VERDICT";
                    errorResults.put(p, result);
                    continue;
                }

                // Only files whose name ends in ".apk", in any case, are kept; other files are
                // skipped.
                if (entry.isFile()) {
                    if (entry.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk"))
                        installed.add(p);
                } else if (entry.isDirectory()) {
                    folders.add(entry);
                }
            } else {
                // Progress for package names is published at most once per 300 ms before the
                // package is registered.
                final long curTime = SystemClock.elapsedRealtime();
                if (curTime - lastProgressTime > 300) {
                    BDUtils.logToFirebase(BDFalxService.getReporter(), String.format(Locale.ENGLISH, "FalxScanningThread reqId %d, progressType %d, package %s, progress %d", requestId,
                                                                                     1, p, -1));
                    publishProgress(1, p, -1, 0);
                    lastProgressTime = curTime;
                }
                scanInstalledPackage(p);
            }
        }

        // staticResults removes duplicate APKs, and staticVisited holds folders already listed.
        HashSet<String> staticResults = new HashSet<>();
        HashSet<String> staticVisited = new HashSet<>();
        Stack<String> stack = new Stack<>();

        for (File entry : folders) {
            String absPath = "";
            try {
                // Canonical paths let the visited check catch folders reached through links, so a
                // link loop is not walked twice.
                absPath = entry.getCanonicalPath();
                stack.add(absPath);
            } catch (IOException e) {
                log(LogLevel.ERROR);
            }
        }

        // Walks the folders depth first with an explicit stack. Cancelling drops everything the
        // walk found, but APK files given directly are still kept.
        while (!stack.empty()) {
            if (isCancelled()) {
                staticResults = null;
                break;
            }

            String absical = stack.pop();
            staticVisited.add(absical);

            File entry = new File(absical);
            if (!entry.exists())
                continue;

            String[] subfolders = entry.list();
            // list returns null for unreadable folders, which are skipped.
            if (subfolders == null)
                continue;

            for (String folder : subfolders) {
                try {
                    if (isCancelled())
                        break;

                    File subentry = new File(absical, folder);

                    String relPath = subentry.getCanonicalPath();
                    // This canonical path is never entered or scanned.
                    if (relPath.equals("/storage/emulated/legacy")) {
                        continue;
                    }

                    if (!subentry.exists())
                        continue;

                    long curTime = SystemClock.elapsedRealtime();
                    if (curTime - lastProgressTime > 300) {
                        BDUtils.logToFirebase(BDFalxService.getReporter(), String.format("FalxScanningThread reqId %d, progressType %d, package %s, progress %d", requestId,
                                                                                         1, relPath, -1));
                        publishProgress(1, relPath, -1, 0);
                        lastProgressTime = curTime;
                    }

                    if (subentry.isDirectory()) {
                        // Folders are pushed only once. stack.contains scans the whole stack, so
                        // its cost grows with the stack's depth.
                        if (!staticVisited.contains(relPath) && !stack.contains(relPath)) {
                            stack.push(relPath);
                        }
                    } else if (subentry.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk")) {
                        staticResults.add(relPath);
                    }
                } catch (IOException e) {
                    log(LogLevel.ERROR);
                }
            }
        }

        if (null != staticResults)
            installed.addAll(staticResults);

        // Duplicate paths replace the earlier entry, so each path appears once.
        for (String path : installed) {
            final ResultInfo result = new ResultInfo();
            result.sPackage = path;
            result.sPath = path;
            result.result = -315;
            result.sThreatName = "not scanned or bad result, so, NO VERDICT";
            sdCardResults.put(path, result);
        }
    }

    /**
     * Returns the package names of all non-system apps, or null if the package manager throws;
     * doInBackground turns null into a -319 error.
     */
    public final ArrayList<String> listInstalledPackages() {
        try {
            List<ApplicationInfo> installedApps = falxService.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            ArrayList<String> result = new ArrayList<>();

            for (ApplicationInfo info : installedApps) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    continue;

                result.add(info.packageName);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an array parallel to paths with each entry's metadata as JSON text. The entries are
     * looked up in results, not the phase maps. For example, ["/a.apk", "/b.apk"] where only the
     * first has metadata gives [its JSON, "{}"].
     */
    public final String[] collectMetaInfo(final String[] paths) {
        final String defaultJSON = new JSONObject().toString();
        final String[] packageMetaInfo = new String[paths.length];
        int j = 0;

        for (String pkg : paths) {
            final ResultInfo result = results.get(pkg);
            packageMetaInfo[j] = null;
            if (result != null && result.metaInformation != null)
                packageMetaInfo[j] = result.metaInformation.toString();
            if (packageMetaInfo[j] == null)
                packageMetaInfo[j] = defaultJSON;
            ++j;
        }
        return packageMetaInfo;
    }

    /**
     * Builds the per-phase SDK parameters: scanFlags, parserLevel, "d" and the storage location
     * "l" (0 for installed, 1 or 2 for SD card, -1 otherwise).
     */
    public final JSONObject buildRequestParams(final StorageLocation location) {
        final JSONObject scanParams = new JSONObject();

        try {
            scanParams.put("scanFlags", scanFlags);
            scanParams.put("parserLevel", DEFAULT_PARSER_LEVEL);

            scanParams.put("d", BDUtils.optDeviceIdMd5(falxService, Boolean.TRUE));

            int storageLocation = -1;
            if (location == StorageLocation.INSTALLED)
                storageLocation = 0;
            else if (location == StorageLocation.SD_CARD)
                storageLocation = scanType == 7 ? 2 : 1;

            scanParams.put("l", storageLocation);

        } catch (JSONException e) {
            log(LogLevel.ERROR);
            // A JSON error here returns the partial parameters without telemetry.
            return scanParams;
        }

        if (telemetryJson == null)
            return scanParams;

        // Invalid telemetry is logged and left out, and the rest of the parameters are still sent.
        try {
            scanParams.put("tm", new JSONObject(telemetryJson));
        } catch (final JSONException e) {
            log(LogLevel.ERROR);
        }

        return scanParams;
    }

    public final void initSdk() throws BDAVException {
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        // The modules are initialized before sdk.init; sdk, sdkKey and sdkSecret must be set
        // before doInBackground runs.
        com.lantavia.scanner.Module.Factory.initializeModules();
        sdk.init(sdkKey, sdkSecret);
        SystemClock.elapsedRealtime();
    }

    public final void log(final LogLevel level) {
        if (logEnabled && level != LogLevel.DEBUG) {
            // nothing is emitted
        }
    }

    /**
     * Hashes the last file reported by scanProgress with BDHashing.file_md5 and sends a fallback
     * report. It then gives the callback the package of every entry in results so the scan can be
     * reverted.
     */
    public final void reportFailure(final Throwable e, final LinkedHashMap<String, ResultInfo> results) {
        log(LogLevel.DEBUG);
        String sha1 = null;

        if (lastScannedPath != null) {
            sha1 = BDHashing.file_md5(lastScannedPath);
            log(LogLevel.DEBUG);
            // Clearing the path stops a later failure from hashing the same file again.
            lastScannedPath = null;
        }

        String moduleVersion = sdk.getBDCoreVersion();
        final ICrashReporter reporter = BDFalxService.getReporter();
        ScannerHelper.reportFallbackSync(falxService, moduleVersion, e, sha1, reporter);

        final ArrayList<String> interrupted = new ArrayList<>(results.size());
        for (ResultInfo info : results.values())
            interrupted.add(info.sPackage);

        callback.revertScanner(e, sha1, interrupted, scanType);
    }

    /**
     * Hands the legacy paths to the callback and then waits on legacyQueue, whose capacity equals
     * the number of paths. Answers are matched to results by their sPackage, which equals the path
     * for storage entries.
     */
    public final void scanLegacy() {
        legacyQueue = new ArrayBlockingQueue<>(legacyPaths.size());
        callback.legacyScan(legacyPaths);
        final int toReceive = legacyPaths.size();

        int received = 0;
        log(LogLevel.DEBUG);
        while (true) {
            if (received >= toReceive)
                break;
            try {
                // Each wait lasts up to 180 seconds, and a timeout still counts as a received
                // item. The loop therefore ends after at most one poll per legacy path; with 3
                // paths it can block for up to 9 minutes. An interrupt ends the wait and keeps
                // the interrupt status.
                final ResultInfo legacyResult = legacyQueue.poll(180, TimeUnit.SECONDS);
                if (legacyResult != null) {
                    final ResultInfo result = results.get(legacyResult.sPackage);
                    if (result != null) {
                        // A result of 0 is stored as "clean"; any other code keeps its threat
                        // name, or "malformed scan result" when there is none.
                        if (legacyResult.result == 0) {
                            result.sThreatName = "clean";
                            result.result = 0;
                        } else {
                            result.sThreatName = legacyResult.sThreatName != null ? legacyResult.sThreatName : "malformed scan result";
                            result.result = legacyResult.result;
                        }
                        log(LogLevel.DEBUG);
                    }
                }
                ++received;
            } catch (final InterruptedException e) {
                log(LogLevel.ERROR);
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Timeouts still count as received, so the counts differ only when an interrupt ended the
        // loop.
        if (received != toReceive)
            BDUtils.logToFirebase(BDFalxService.getReporter(), "scan legacy finished after timeout: received = " + received + " toReceive = " + toReceive);

        log(LogLevel.DEBUG);
    }

    /**
     * Does nothing when sdk is null; an SDK error while stopping is only logged.
     */
    public final void stopSdkScan() {
        try {
            if (null != sdk) {
                sdk.stopScan();
            }
        } catch (final BDAVException e) {
            log(LogLevel.ERROR);
        }
    }

    @Override
    public final void onProgressUpdate(final Object... values) {
        log(LogLevel.DEBUG);
        if (null == callback)
            return;

        int progress = ((Integer) values[3]);
        int totalSteps = installedResults.size() + sdCardResults.size();
        if (updateRate == 0) {
            callback.ResponseScanInProgress(progress, totalSteps);
            callback.ResponseScanInProgress(((Integer) values[0]), (String) values[1], ((Integer) values[2]));
        } else {
            final long curTime = SystemClock.elapsedRealtime();
            // The gap uses integer division: a rate of 3 gives 1000 / 3 = 333 ms between updates.
            if (curTime - lastUpdateTime >= 1000 / updateRate) {
                callback.ResponseScanInProgress(progress, totalSteps);
                callback.ResponseScanInProgress(((Integer) values[0]), (String) values[1], ((Integer) values[2]));
                lastUpdateTime = curTime;
            }
        }
    }

    // reports a single placeholder result with code -308 and starts the upload
    @Override
    public final void onCancelled() {
        log(LogLevel.DEBUG);
        if (callback == null)
            return;

        final ArrayList<ResultInfo> final_results = new ArrayList<>();
        final ResultInfo errorResult = new ResultInfo();
        errorResult.result = -308;
        final_results.add(errorResult);

        BDUtils.logToFirebase(BDFalxService.getReporter(), String.format("Scan cancelled for requestId = %d", requestId));

        callback.ResponseScanFinished(final_results);
        callback.startUpload();
    }

    @Override
    public final void onPostExecute(final Object __results) {
        @SuppressWarnings("unchecked") final HashMap<String, ResultInfo> localResults = (HashMap<String, ResultInfo>) __results;
        if (null == localResults)
            return;
        if (null == callback)
            return;

        BDUtils.logToFirebase(BDFalxService.getReporter(), String.format("Scan finished for requestId = %d", requestId));

        callback.ResponseScanFinished(new ArrayList<>(localResults.values()));
        callback.startUpload();
    }

    @SneakyThrows
    @Override
    public byte[][] requestInfo(final byte[][] __requests, final byte[] params) {
        if (scanState == 5) {
            log(LogLevel.INFO);
            return new byte[__requests.length][0];
        }

        if (isCancelled()) {
            stopSdkScan();
            return new byte[__requests.length][0];
        }
        final byte[] cloud_host = FalxMelnoRex.getNimbusService().getBytes();

        // Only the first cloud query sets the delay.
        if (0 == firstCloudDelay)
            firstCloudDelay = SystemClock.elapsedRealtime() - scanStartTime;

        log(LogLevel.DEBUG);

        final long cloud_start = SystemClock.elapsedRealtime();
        NimbusBinaryResponse response = FalxMelnoRex.queryCloud(falxService, __requests, cloud_host, FalxMelnoRex.getNimbusHost(falxService));
        final long cloud_time = SystemClock.elapsedRealtime() - cloud_start;
        totalCloudTime += cloud_time;

        log(LogLevel.DEBUG);
        totalSent += response.totalSent;
        totalReceived += response.totalReceived;

        // Any non-200 status stops the SDK and stores the status and error message in errorInfo.
        // It then sets scanState to 5, so the remaining callbacks return early and doInBackground
        // returns the error entry.
        if (response.statusCode != 200) {
            log(LogLevel.DEBUG);
            stopSdkScan();
            errorInfo = new ResultInfo();
            errorInfo.result = response.statusCode;
            errorInfo.sThreatName = response.error;

            scanState = 5;

            // dump the rejected request to badbuff.bin on external storage
            FileOutputStream fos = null;
            try {
                final byte[] buff = NimbusBinaryRequest.packBinaryRequests(cloud_host, __requests);
                final String path = Environment.getExternalStorageDirectory().getPath() + "/badbuff.bin";
                log(LogLevel.DEBUG);
                fos = new FileOutputStream(path);
                fos.write(buff);
                fos.flush();
            } catch (IOException ioe) {
                log(LogLevel.ERROR);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        log(LogLevel.ERROR);
                    }
                }
            }
        }

        // The responses are returned even after an error status.
        return response.responses;
    }

    @Override
    public void reportResult(final byte[] __resultString) {
        if (scanState == 5 || isCancelled()) {
            log(LogLevel.INFO);
            return;
        }

        final String resultString = new String(__resultString);

        log(LogLevel.DEBUG);

        try {
            final JSONObject reply = new JSONObject(resultString);

            final String packagePath = reply.optString("path", null);
            if (packagePath == null) {
                log(LogLevel.ERROR);
                return;
            }

            final ResultInfo result = results.get(packagePath);
            if (result == null) {
                log(LogLevel.DEBUG);
                return;
            }

            final JSONObject verdict = reply.optJSONObject("verdict");
            if (verdict != null) {
                // Legacy verdicts are not stored; the path is queued for scanLegacy, and the entry
                // keeps its placeholder until then.
                if (verdict.optBoolean("legacy", false)) {
                    log(LogLevel.DEBUG);
                    legacyPaths.add(packagePath);
                    return;
                }

                // A missing code defaults to 255 before conversion. "snd" counts only when it
                // equals 1, and "tromf" sets forceFinalDetection, which ranks highest in
                // compareResults.
                final int scanCode = verdict.optInt("code", 255);
                result.result = ScanServerUtils.convertToScanStatus(scanCode);
                result.sThreatName = verdict.optString("message", "malformed scan result");
                if (verdict.has("snd")) {
                    log(LogLevel.DEBUG);
                }
                result.snd = verdict.optInt("snd", 0) == 1;
                result.scanSplits = verdict.optBoolean("splits", false);
                result.forceFinalDetection = verdict.optBoolean("tromf", false);

                callback.addUploadRecord(result);
            } else {
                // Without a verdict the entry gets -302; the threat name changes only when an
                // "error" object is present.
                result.result = -302;
                final JSONObject error = reply.optJSONObject("error");
                if (null != error)
                    result.sThreatName = error.optString("message", "malformed scan result");
            }
        } catch (JSONException e) {
            log(LogLevel.ERROR);
            log(LogLevel.ERROR);
        }
    }

    @Override
    public void scanProgress(final String ignored, final String packagePath, final int percentsComplete) {
        // Cancelling stops the SDK scan, but this call still publishes progress.
        if (isCancelled())
            stopSdkScan();

        if (scanState == 5) {
            log(LogLevel.INFO);
            return;
        }

        final int nInst = installedResults.size() + splitResults.size() + sdCardResults.size();
        // Paths missing from resultKeys, such as splits, get index 0 because indexOf returns -1.
        final int index = resultKeys.indexOf(packagePath) + 1;

        float progress = 0.0F;
        if (scanState == 3) {
            progress += (float) percentsComplete * installedResults.size();
        } else {
            progress += installedResults.size() * 100;
            if (scanState == 6)
                progress += percentsComplete * splitResults.size();
            else {
                progress += splitResults.size() * 100;
                progress += percentsComplete * sdCardResults.size();
            }
        }
        // Dividing by at least 1 keeps an empty scan from dividing by zero.
        progress /= Math.max(nInst, 1);

        progressIndex = Math.max(progressIndex, index);
        final ResultInfo result = results.get(packagePath);
        if (result != null) {
            BDUtils.logToFirebase(BDFalxService.getReporter(), String.format(Locale.ENGLISH, "FalxScanningThread reqId %d, progressType %d, package %s, progress %d", requestId,
                                                                             2, result.sPackage, (int) progress));
            publishProgress(2, result.sPackage, (int) progress, progressIndex);
        }
        // Recorded for every call, including paths not found in results, so reportFailure can hash
        // the file the SDK was last working on.
        lastScannedPath = packagePath;
        log(LogLevel.DEBUG);
    }
}
