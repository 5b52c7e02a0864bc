/*
 * Runs a background malware scan. It gathers targets (installed package names, APK files, and
 * folders searched for APKs), hashes them, and asks a cloud service for verdicts, returning a list
 * of ResultInfo. doInBackground first resolves targets into PackageType entries. It then works in
 * batches of up to 300: it writes one request record per package into responseCache stream 1,
 * sends it, and reads the reply through parseScanResponse; packages the cloud answers with 100 get
 * a second request carrying manifest data from stream 2. Progress flows from publishProgress to
 * onProgressUpdate, and onPostExecute or onCancelled hand results to the callback and then start
 * the upload.
 */
package com.lantavia.scanner.server;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bd.android.shared.BDHashing;
import com.bd.android.shared.BDUtils;
import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.bd.android.shared.cloudcom.BdMelnoRexResponse;
import com.lantavia.antimalware.falx.cloudcom.FalxMelnoRex;
import com.lantavia.scanner.CustomizableAsyncTask;
import com.lantavia.scanner.PackageType;
import com.lantavia.scanner.ResultInfo;
import com.lantavia.scanner.ScanLog;
import com.lantavia.scanner.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.manifest.PackageAnalyzer;
import app.manifest.ScanCache;
import clock.WallClock;

/**
 * An instance serves one scan: targets and scannedCount grow while doInBackground resolves
 * entries, and onProgressUpdate reads scannedCount as the expected total when it turns batch
 * progress into counts and percentages.
 */
public final class PackageScanTask extends CustomizableAsyncTask
{
    /**
     * Selects which targets doInBackground adds. 3 adds installed non-system package names; 4 adds
     * mounted storage paths and needs storage permission; 5 adds both without needing the
     * permission. 7 sends non-installed APKs with "l" 2 instead of 1.
     */
    public final int scanType;
    /**
     * Raw list of strings. Entries containing File.separator are treated as filesystem paths, and
     * all others as installed package names. It starts with params.packages and may grow according
     * to scanType.
     */
    public ArrayList targets = null;
    /**
     * Starts at -1 and goes up once for each PackageType added to the work list. Non-APK files and
     * the folders themselves are not counted, so after N entries it holds N-1, and
     * onProgressUpdate reads -1 as 1.
     */
    public int scannedCount = -1;
    public final BDScanService.GlueCallback callback;
    /**
     * Fixed at 5 by the constructor, which gives a minimum gap of 1000 / 5 = 200 ms between
     * throttled progress callbacks. A value of 0 would bypass throttling entirely.
     */
    public final int maxUpdatesPerSecond;
    /**
     * Wall-clock time of the last throttled progress callback. Starting at 0 lets the first
     * throttled update through at once.
     */
    public long lastProgressTime = 0;
    /**
     * Holds two request streams: stream 1 gets one hash record per package, and stream 2 gets one
     * manifest record per package the cloud asks more about. Its files are deleted after every
     * batch.
     */
    public final ScanCache responseCache;
    /**
     * Sent as "d" in every record of both requests. It is lowercased with Locale.ENGLISH so the
     * value does not depend on the device language.
     */
    public final String deviceIdMd5;
    /**
     * Read by getInstalledPackageNames. Other lookups in doInBackground call
     * context.getPackageManager() again instead of using this field.
     */
    public PackageManager packageManager = null;
    public final Context context;

    /**
     * Only the explicitly requested packages are copied here; targets that depend on scanType are
     * added later, inside doInBackground. The ScanCache starts with both streams flagged as at
     * their start and with no request file or writer for either stream.
     */
    public PackageScanTask(Context context, ScanRequestParams params, BDScanService.GlueCallback callback)
    {
        this.context = context;
        this.callback = callback;
        this.scanType = params.scanType;
        packageManager = context.getPackageManager();

        targets = new ArrayList();

        if(params.packages != null) targets.addAll(params.packages);

        maxUpdatesPerSecond = 5;

        ScanCache cache = new ScanCache();
        cache.atStart1 = true;
        cache.atStart2 = true;
        cache.fileRequest1 = null;
        cache.fileRequest2 = null;
        cache.writer1 = null;
        cache.writer2 = null;
        responseCache = cache;

        deviceIdMd5 = BDUtils.getDeviceIDmd5(context, true).toLowerCase(Locale.ENGLISH);

        // ScanLog is initialised only in debug builds, which matches the debug-only writes in
        // onPostExecute.
        if (BDUtils.DEBUG) ScanLog.init(context);
    }

    /**
     * Removes in place through the iterator, so the remaining elements keep their relative order.
     * Callers rely on that, because cloud replies are matched to toScan entries by position.
     */
    public static void removeNulls(ArrayList list)
    {
        Iterator iter = list.iterator();
        while(iter.hasNext())
        {
            Object next = iter.next();
            if (next == null)
                iter.remove();
        }
    }

    /**
     * Every non-null entry left in toScan becomes a ResultInfo with the given status, and toScan
     * is then emptied so later steps of the batch find nothing left to do. Null slots are skipped
     * because earlier steps null out packages that already have a result, so no package is
     * reported twice.
     */
    public static void addFailedResults(ArrayList resultList, ArrayList toScan, int status)
    {
        for (PackageType packageType : (ArrayList<PackageType>) toScan) {
            if (packageType == null) continue;
            ResultInfo res = new ResultInfo();
            res.sPackage = packageType.sName;
            res.md5 = packageType.fileMD5;
            res.result = status;
            BDUtils.logDebugDebug("LOG_JOHNNY", res.toString());
            resultList.add(res);
        }
        // Clearing is what keeps the manifest request and the second parse from touching packages
        // that have already failed.
        toScan.clear();
    }

    @Override
    public final Object doInBackground(Object[] objects)
    {
        ArrayList results = new ArrayList();
        int current;

        // With scanType 4 and media access 3, the scan stops before any work and returns one
        // result, -310, with no package name.
        if(scanType == 4)
            if(Utils.getMediaAccess() == 3)
            {
                ResultInfo resultAux = new ResultInfo();
                resultAux.result = -310;
                results.add(resultAux);
                return results;
            }

        ArrayList directoryList = null;

        // Unlike type 4, type 5 without storage permission only broadcasts the permission event
        // and goes on with the installed packages alone.
        if(scanType == 3)
            targets.addAll(getInstalledPackageNames());
        else if(scanType == 4)
        {
            if(Utils.hasStoragePermission(context))
                targets.addAll(Utils.getAllMountedPaths());
            else
            {
                BDUtils.Permissions.broadcastEvent(context, Manifest.permission.READ_EXTERNAL_STORAGE, false, null);
                ResultInfo resultAux = new ResultInfo();
                resultAux.result = -318;
                results.add(resultAux);
                return results;
            }
        }
        else if(scanType == 5)
        {
            targets.addAll(getInstalledPackageNames());

            if(Utils.hasStoragePermission(context))
                targets.addAll(Utils.getAllMountedPaths());
            else
                BDUtils.Permissions.broadcastEvent(context, Manifest.permission.READ_EXTERNAL_STORAGE, false, null);
        }

        for(current=0; current<targets.size();current++)
        {
            // Nulling results here skips both the folder walk and the batch scan, so
            // doInBackground returns null.
            if(isCancelled())
            {
                results = null;
                break;
            }

            PackageType packageToScan = new PackageType();
            String sPackageName = (String)targets.get(current);

            // A missing permission is broadcast, but the path is still processed, so an unreadable
            // APK shows up later as a hash failure rather than being dropped here.
            if(sPackageName.contains(File.separator))
            {
                if(!Utils.hasStoragePermission(context))
                {
                    BDUtils.Permissions.broadcastEvent(context, Manifest.permission.READ_EXTERNAL_STORAGE, false, null);
                }

                packageToScan.bIsInstalledApp = false;

                File target = new File(sPackageName);

                // A missing path never gets an apkPath. Its -305 status moves it straight to the
                // result list in the batch phase, so it is never hashed.
                if (!target.exists()) {
                    packageToScan.sStatus = -305;
                    packageToScan.sName = sPackageName;
                    results.add(packageToScan);
                    scannedCount++;
                } 
                else if (target.isFile()) 
                {
                    // Files whose names do not end in .apk (in any case) are dropped silently: no
                    // result and no count.
                    if (target.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk"))
                    {
                        packageToScan.sName = sPackageName;
                        packageToScan.apkPath = target.getPath();
                        results.add(packageToScan);
                        scannedCount++;
                    }
                } 
                else 
                {
                    // Folders are gathered here and walked only after every explicit target, so
                    // their APKs come after the explicit targets in results.
                    if (directoryList == null) directoryList = new ArrayList();
                    directoryList.add(target);
                }

            }
            else
            {
                // Type 1 progress names each package as it is resolved, always with batch 0.
                publishProgress(1, sPackageName, -1f, 0);

                packageToScan.bIsInstalledApp = true;
                packageToScan.sName = sPackageName;

                try
                {
                    PackageManager pm = context.getPackageManager();
                    // Flags 0 ask only for basic package data; the sourceDir becomes the path that
                    // is hashed later. A lookup failure gives -301, but the entry is still added
                    // so that it yields a result.
                    PackageInfo packageInfo = pm.getPackageInfo(sPackageName, 0);

                    if (null == packageInfo) {
                        packageToScan.sStatus = -301;
                    }
                    else {
                        packageToScan.apkPath = packageInfo.applicationInfo.sourceDir;
                    }
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    packageToScan.sStatus = -301;
                }

                results.add(packageToScan);
                scannedCount++;
            }
        }

        // START: GetAPKsFromDir()

        if((results != null) && (directoryList != null))
        {
            File[] folders = (File[]) directoryList.toArray(new File[directoryList.size()]);

            if (folders != null)
            {
                String canonicalPath;
                int ind;
                boolean traversalCancelled = false;
                // The walk is an iterative depth-first search on an explicit stack.
                // foldersLinkedList holds each folder already popped, and filesLinkedList collects
                // canonical APK paths. Because both are sets, an APK reached through two roots or
                // through a link is scanned once.
                Stack<String> foldersStack = new Stack<>();
                Set<String> filesLinkedList = new HashSet<>();
                Set<String> foldersLinkedList = new HashSet<>();

                for (File folder : folders)
                {
                    try
                    {
                        // Canonical paths resolve links and ".." segments, so a folder reached two
                        // ways has a single key. A root whose canonical path cannot be built is
                        // logged and left out of the walk.
                        canonicalPath = folder.getCanonicalPath();
                        foldersStack.add(canonicalPath);
                    }
                    catch (IOException ex) {
                        BDUtils.logDebugError("Scanner", "ScanSDK - Scanner - GetAPKsFromDir: " + ex.toString());
                    }
                }

                // The label lets the child loop abort the whole walk on cancellation, not just the
                // current folder.
                traverseFolders:
                while (!foldersStack.empty())
                {
                    if(isCancelled())
                    {
                        traversalCancelled = true;
                        break;
                    }

                    String foldername = foldersStack.pop();
                    // A folder is marked visited when it is popped, before its children are
                    // listed, so a link from below back to it is never pushed again.
                    foldersLinkedList.add(foldername);

                    File folder = new File(foldername);
                    if (!folder.exists()) continue;

                    // listFiles returns null for unreadable folders or on an I/O error. Such
                    // folders are skipped and produce no result.
                    File[] children = folder.listFiles();
                    if (children == null) continue;

                    for (File child : children)
                    {
                        try
                        {
                            canonicalPath = child.getCanonicalPath();

                            // Anything whose canonical path starts with this prefix, file or
                            // folder, is skipped, so nothing beneath it is scanned.
                            if(canonicalPath.startsWith("/storage/emulated/legacy")){ continue; }

                            publishProgress(1, canonicalPath, -1f, 0);

                            // The child is rebuilt from its canonical path, so the exists and
                            // directory checks and the stored path all refer to the resolved
                            // target.
                            child = new File(canonicalPath);

                            if(isCancelled())
                            {
                                traversalCancelled = true;
                                break traverseFolders;
                            }

                            if (child.exists())
                            {
                                if (!child.isDirectory())
                                {
                                    String filename = child.getName();

                                    if (!filename.toLowerCase(Locale.ENGLISH).endsWith(".apk")) continue;
                                    if (!child.exists()) continue;

                                    filesLinkedList.add(canonicalPath);
                                }
                                else
                                {
                                    // A folder is pushed only if it is neither visited nor already
                                    // waiting on the stack. For example, a link inside /a that
                                    // points back to /a resolves to a path already in
                                    // foldersLinkedList and is skipped, which stops cycles.
                                    ind = foldersLinkedList.contains(canonicalPath) ? 0 : 1;

                                    if(ind == 1)
                                        if(foldersStack.contains(canonicalPath))
                                            ind = 0;

                                    if(ind == 1)
                                        foldersStack.push(canonicalPath);
                                }
                            }
                        }
                        catch (IOException ex) {
                            BDUtils.logDebugError("Scanner", "ScanSDK - Scanner - GetAPKsFromDir: " + ex.toString());
                        }
                    }
                }

                // a cancelled traversal drops the folder contents but keeps the other targets
                if(!traversalCancelled)
                {
                    PackageType packageToScan;
                    String sPackageName;
                    // HashSet gives no defined order, so APKs found in folders are queued in an
                    // unspecified order.
                    Object[] apkPaths = filesLinkedList.toArray();

                    for(ind = 0; ind < apkPaths.length; ind++)
                    {
                        // Unlike cancellation during the walk, cancellation here nulls results,
                        // and the scan returns null.
                        if(isCancelled())
                        {
                            results = null;
                            break;
                        }

                        sPackageName = (String) apkPaths[ind];

                        packageToScan = new PackageType();
                        packageToScan.bIsInstalledApp = false;
                        packageToScan.sName = sPackageName;
                        packageToScan.apkPath = sPackageName;

                        results.add(packageToScan);
                        // Each folder APK counts toward scannedCount, which onProgressUpdate uses
                        // as the total when computing batches.
                        scannedCount++;
                    }
                }
            }
        }

        // END: GetAPKsFromDir()

        // START: ScanBatchPackages

        if(results != null)
        {
            // Collects the ResultInfo list for the whole scan, across all batches. It is returned
            // early if a batch fails, or it becomes the final result.
            ArrayList jsnBatchPackages = new ArrayList();

            // When nothing was resolved, the scan yields one result with status 0 and no package
            // name, instead of an empty list.
            if (results.isEmpty())
            {
                ResultInfo resultInfo = new ResultInfo();
                resultInfo.sPackage = null;
                resultInfo.result = 0;
                resultInfo.sThreatName = null;
                BDUtils.logDebugDebug("LOG_JOHNNY", resultInfo.toString());
                jsnBatchPackages.add(resultInfo);
            }
            else
            {
                ResultInfo resultInfo;
                PackageType packageToScan;
                Iterator iter = results.iterator();

                while (iter.hasNext())
                {
                    packageToScan = (PackageType) iter.next();
                    // Entries that got a nonzero status during resolution (such as -305 or -301)
                    // become final results here and leave results. Only entries with status 0 go
                    // on to hashing.
                    if (packageToScan.sStatus != 0)
                    {
                        resultInfo = new ResultInfo();
                        resultInfo.sPackage = packageToScan.sName;
                        resultInfo.result = packageToScan.sStatus;
                        BDUtils.logDebugDebug("LOG_JOHNNY", resultInfo.toString());
                        iter.remove();
                        jsnBatchPackages.add(resultInfo);
                    }
                }

                // Connectivity is checked once, before the first batch; a later loss of connection
                // shows up through the HTTP response handling instead.
                if (BDUtils.isInternetOn(context))
                {
                    // packageBatchSize is the running index into results, not the size of a batch.
                    // Each outer pass copies the next 300 entries at most; for example, 650
                    // entries give batches of 300, 300 and 50, with batchIdx 0, 1 and 2.
                    int packageIdx, argIdx, packageBatchSize = 0;
                    int batchIdx = 0;

                    ArrayList toScan;
                    while(packageBatchSize < results.size())
                    {
                        // packages are sent to the cloud in batches of 300
                        toScan = new ArrayList();
                        for(argIdx = 0; argIdx < 300 && packageBatchSize < results.size(); argIdx++)
                        {
                            toScan.add(results.get(packageBatchSize));
                            packageBatchSize++;
                        }

                        // Inside this block, -1 means nothing was written to send, 0 means the
                        // request was written and closed, and any other value is a failure status
                        // for every package still in toScan.
                        int errorStatus = -1;
                        boolean returnResults = false;

                        // The batch length is fixed before the loop; entries are later nulled
                        // rather than removed, so the length stays valid for the loop.
                        argIdx = toScan.size();

                        int packageCount = 0;
                        JSONObject jsnPackage;

                        // START: CreateRequest1()
                        iterateScanTargets:
                        {
                            // Breaking out of the labelled block skips the compaction and the
                            // status assignment below. The failure status is kept, and the null
                            // slots are left for addFailedResults to skip.
                            for (packageIdx = 0; packageIdx < argIdx; packageIdx++)
                            {
                                if (isCancelled())
                                {
                                    errorStatus = -308;
                                    break iterateScanTargets;
                                }

                                packageToScan = (PackageType) toScan.get(packageIdx);
                                resultInfo = new ResultInfo();
                                resultInfo.sPackage = packageToScan.sName;

                                // The fraction of the batch done is scaled into 0 to 0.7, leaving
                                // the rest for the cloud steps. For example, package 150 of 300
                                // reports 0.5 × 0.7 = 0.35.
                                float progress = ((float) packageIdx) / ((float) argIdx);
                                publishProgress(2, packageToScan.sName, progress * 0.7f, batchIdx);

                                packageToScan.fileMD5 = BDHashing.file_md5(packageToScan.apkPath);

                                // Only files that are not installed apps fail on a "digesterror"
                                // hash. An installed app with a failed hash is still sent with
                                // that value in "h".
                                if (!packageToScan.bIsInstalledApp && packageToScan.fileMD5.equals("digesterror"))
                                {
                                    if(Utils.getMediaAccess() == 3)
                                        resultInfo.result = -310;
                                    else
                                        resultInfo.result = -303;

                                    BDUtils.logDebugDebug("LOG_JOHNNY", resultInfo.toString());
                                    packageToScan.sStatus = resultInfo.result;
                                    jsnBatchPackages.add(resultInfo);
                                    // The slot is nulled rather than removed, so packageIdx and
                                    // argIdx stay aligned. removeNulls compacts the list after the
                                    // loop.
                                    toScan.set(packageIdx, null);
                                    continue;
                                }

                                PackageManager packageManager = context.getPackageManager();
                                jsnPackage = new JSONObject();
                                try {
                                    if (BDUtils.isVerboseLoggingEnabled()) {
                                        jsnPackage.put("_benchmarking", 1);
                                    }

                                    // Each record carries "v" 200, the device hash "d" and the
                                    // file hash "h". "l" is 0 for installed apps, 2 for files in
                                    // scanType 7 and 1 for other files. Installer and install or
                                    // update times go only with installed apps, and putOpt leaves
                                    // out null values.
                                    jsnPackage.put("v", 200);
                                    jsnPackage.put("d", deviceIdMd5);
                                    jsnPackage.put("h", packageToScan.fileMD5);

                                    if (packageToScan.bIsInstalledApp)
                                    {
                                        jsnPackage.put("l", 0);

                                        String installer = BDUtils.getInstallSource(context, packageToScan.sName);
                                        jsnPackage.putOpt("is", installer);
                                        jsnPackage.putOpt("it", ScanServerUtils.getInstallTime(packageManager, packageToScan.sName));
                                        jsnPackage.putOpt("ut", ScanServerUtils.getUpdateTime(packageManager, packageToScan.sName));
                                    }
                                    else if(scanType == 7)
                                        jsnPackage.put("l", 2);
                                    else
                                        jsnPackage.put("l", 1);

                                    // The certificate hashes are stored on the entry so the
                                    // manifest request can reuse them without reading the APK
                                    // again.
                                    packageToScan.certificateHashes = ScanServerUtils.getHashSignature(packageToScan.apkPath);
                                    jsnPackage.putOpt("c", packageToScan.certificateHashes);
                                }
                                catch(JSONException e)
                                {
                                    // the partially built request is still sent
                                }

                                // Records are appended in toScan order, skipping nulled slots.
                                // After compaction, toScan lists the written packages in that same
                                // order, which parseScanResponse relies on when matching reply
                                // elements by index.
                                if(!responseCache.appendRecord(1, ScanServerUtils.encapsulateRequestForBatchMode(jsnPackage)))
                                {
                                    BDUtils.logDebugError("Scanner", "cache write error on first request");
                                    errorStatus = -312;
                                    break iterateScanTargets;
                                }

                                packageCount++;
                            }// for

                            removeNulls(toScan);

                            // If every hash in the batch failed, no request is closed or sent, and
                            // the batch moves on with its results already recorded.
                            if(packageCount <= 0)
                                errorStatus = -1;
                            else if(!responseCache.closeStream(1))
                            {
                                BDUtils.logDebugError("Scanner", "cache write error on closing first request");
                                errorStatus = -312;
                            }
                            else
                                errorStatus = 0;
                        }
                        // END: CreateRequest1()

                        if(errorStatus != -1)
                        {
                            // On a failure status, every package still in toScan gets that status,
                            // and the scan returns the results so far, skipping any remaining
                            // batches.
                            if(errorStatus != 0)
                            {
                                addFailedResults(jsnBatchPackages, toScan, errorStatus);
                                returnResults = true;
                            }
                            else if (isCancelled())
                            {
                                // Cancellation between writing and sending fails the whole batch
                                // with -308 and ends the scan.
                                addFailedResults(jsnBatchPackages, toScan, -308);
                                returnResults = true;
                            }
                            else
                            {
                                publishProgress(3, null, 0.7f, batchIdx);

                                // The same client instance sends both requests of the batch to the
                                // host returned by getNimbusHost.
                                final BdMelnoRex cloudCom = new BdMelnoRex();

                                String serverName = FalxMelnoRex.getNimbusHost(context);
                                cloudCom.setServerName(serverName);
                                BdMelnoRexResponse httpResponse = cloudCom.request(null, responseCache.getFileRequest1(), "application/x-multi-json");

                                // After a reply is parsed, the only packages left in toScan are
                                // those the cloud answered with 100, and their sStatus is set to
                                // 100.
                                parseScanResponse(httpResponse, jsnBatchPackages, toScan);

                                // START: CreateRequest2()

                                int manifestCount = 0;

                                iterateManifests:
                                {
                                    // The bound reads toScan.size(), which does not change here
                                    // because failed entries are nulled, not removed.
                                    for(packageIdx = 0; packageIdx < toScan.size(); packageIdx++)
                                    {
                                        if(isCancelled())
                                        {
                                            errorStatus = -308;
                                            break iterateManifests;
                                        }

                                        packageToScan = (PackageType) toScan.get(packageIdx);

                                        // Only packages marked 100 by the first reply get a
                                        // manifest record. Progress during this loop runs from 0.8
                                        // to 0.9; for example, entry 5 of 10 reports 5 × 0.1 / 10
                                        // + 0.8 = 0.85.
                                        if (100 == packageToScan.sStatus)
                                        {   // -----------------------------------------------------------------------------------------
                                            // retrieve and send the manifest
                                            publishProgress(3, null, packageIdx * 0.1f / toScan.size() + 0.8f, batchIdx);

                                            PackageManager packageManager1 = context.getPackageManager();

                                            try {
                                                // The manifest JSON is read from the APK. If that
                                                // returns null for an installed app, it is built
                                                // from PackageInfo with activities, receivers,
                                                // services, providers and permissions.
                                                packageToScan.jsnMandH = PackageAnalyzer.readManifestJson(packageToScan.apkPath, packageToScan.fileMD5, packageToScan.bIsInstalledApp);

                                                if ((packageToScan.jsnMandH == null) && packageToScan.bIsInstalledApp) {
                                                    PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageToScan.sName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
                                                    packageToScan.jsnMandH = PackageAnalyzer.buildPackageJson(pinfo, packageToScan.fileMD5);
                                                }

                                                // A package with no manifest data, or an installed
                                                // app without apkPath, gets -303 now, and its slot
                                                // is nulled so it is not sent.
                                                if (packageToScan.jsnMandH == null || (packageToScan.bIsInstalledApp && (packageToScan.apkPath == null))) {
                                                    resultInfo = new ResultInfo();
                                                    resultInfo.sPackage = packageToScan.sName;
                                                    resultInfo.result = -303;
                                                    resultInfo.md5 = packageToScan.fileMD5;
                                                    jsnBatchPackages.add(resultInfo);
                                                    toScan.set(packageIdx, null);
                                                    continue;
                                                }

                                                if (BDUtils.isVerboseLoggingEnabled()) {
                                                    packageToScan.jsnMandH.put("_benchmarking", 1);
                                                }

                                                // The manifest record gets the same device, version,
                                                // install and certificate fields as the hash record.
                                                packageToScan.jsnMandH.put("d", deviceIdMd5);
                                                packageToScan.jsnMandH.put("v", 200);

                                                if (packageToScan.bIsInstalledApp) {
                                                    String installer = BDUtils.getInstallSource(context, packageToScan.sName);
                                                    packageToScan.jsnMandH.putOpt("is", installer);
                                                    packageToScan.jsnMandH.putOpt("it", ScanServerUtils.getInstallTime(packageManager1, packageToScan.sName));
                                                    packageToScan.jsnMandH.putOpt("ut", ScanServerUtils.getUpdateTime(packageManager1, packageToScan.sName));
                                                }


                                                packageToScan.jsnMandH.putOpt("c", packageToScan.certificateHashes);

                                                // A write failure leaves the loop through the label,
                                                // skipping compaction. addFailedResults then fails
                                                // the packages still in toScan and skips the null
                                                // slots.
                                                if (!responseCache.appendRecord(2, ScanServerUtils.encapsulateRequestForBatchMode(packageToScan.jsnMandH))) {
                                                    BDUtils.logDebugError("Scanner", "cache write error on second request");
                                                    errorStatus = -312;
                                                    break iterateManifests;
                                                }

                                                manifestCount++;
                                            } catch (JSONException | PackageManager.NameNotFoundException e) {
                                                BDUtils.logDebugError("Scanner", "Exception ERROR: " + Log.getStackTraceString(e));

                                                resultInfo = new ResultInfo();
                                                resultInfo.sPackage = packageToScan.sName;
                                                resultInfo.result = -303;
                                                resultInfo.md5 = packageToScan.fileMD5;
                                                jsnBatchPackages.add(resultInfo);
                                                toScan.set(packageIdx, null);
                                            } // -----------------------------------------------------------------------------------------
                                        }
                                    }

                                    // After compaction toScan lists, in order, the packages whose
                                    // manifests were written to request 2.
                                    removeNulls(toScan);

                                    // With no manifest written, no second request is sent for this
                                    // batch.
                                    if(manifestCount <= 0)
                                        errorStatus = -1;
                                    else if(!responseCache.closeStream(2))
                                    {
                                        BDUtils.logDebugError("Scanner", "cache write error on closing second request");
                                        errorStatus = -312;
                                    }
                                    else
                                        errorStatus = 0;
                                }

                                // END: CreateRequest2()

                                if(errorStatus != -1)
                                {
                                    if(errorStatus != 0)
                                    {
                                        // As with the first request, a failure fails every
                                        // remaining package and returns the results gathered so
                                        // far.
                                        addFailedResults(jsnBatchPackages, toScan, errorStatus);
                                        returnResults = true;
                                    }
                                    else
                                    {
                                        publishProgress(3, null, 0.8f + 0.1f, batchIdx);

                                        // The second reply is matched by index against the
                                        // compacted toScan, which lists the packages in the order
                                        // their manifests were written to stream 2.
                                        httpResponse = cloudCom.request(null, responseCache.getFileRequest2(), "application/x-multi-json");

                                        // parse the second response
                                        parseScanResponse(httpResponse, jsnBatchPackages, toScan);
                                    }
                                }
                            }
                        }

                        // The request files are removed after every batch, including before an
                        // early return.
                        responseCache.deleteFiles();

                        if(returnResults)
                            return jsnBatchPackages;

                        batchIdx++;
                    }

                    // Cancellation noticed after the batch loop discards everything collected and
                    // returns null.
                    if(isCancelled())
                        return null;
                }
                else
                {
                    // Without an internet connection, every remaining package gets -102, and
                    // nothing is hashed or sent.
                    iter = results.iterator();

                    while (iter.hasNext())
                    {
                        packageToScan = (PackageType) iter.next();

                        iter.remove();

                        resultInfo = new ResultInfo();
                        resultInfo.sPackage = packageToScan.sName;
                        resultInfo.result = -102;
                        BDUtils.logDebugDebug("LOG_JOHNNY", resultInfo.toString());
                        jsnBatchPackages.add(resultInfo);
                    }
                }
            }

            // From here on, results holds ResultInfo objects rather than PackageType entries.
            results = jsnBatchPackages;
        }

        // END: ScanBatchPackages

        return results;
    }

    /**
     * Turns one cloud reply into final results for packages in toScan, or stores status 100 on
     * those that stay. A null response changes nothing, and toScan keeps its entries. A non-200
     * HTTP code fails all of toScan with that code. An unparsable body fails all of them with
     * -307.
     */
    public final void parseScanResponse(BdMelnoRexResponse httpResponse, ArrayList jsnBatchPackages, ArrayList toScan)
    {
        // A null response leaves toScan and the result list untouched.
        if(httpResponse != null)
        {
            int errorStatus = httpResponse.getHttpResponseCode();

            if (200 != errorStatus)
            {
                addFailedResults(jsnBatchPackages, toScan, errorStatus);
                return;
            }

            // Cancellation is checked after the HTTP status, so a non-200 code takes precedence
            // over -308.
            if (isCancelled())
            {
                addFailedResults(jsnBatchPackages, toScan, -308);
                return;
            }

            String reply = httpResponse.getPlainTextResponse();

            JSONArray jsnBatchScanResults;
            JSONObject jsonObjectAnswer;
            ResultInfo resultInfo;
            PackageType packageToScan;

            try
            {
                // Reply element i answers toScan entry i, so toScan must be in the order its
                // records were written.
                jsnBatchScanResults = new JSONArray(reply);

                for (int i = 0; i < jsnBatchScanResults.length(); i++)
                {
                    jsonObjectAnswer = jsnBatchScanResults.getJSONObject(i);

                    // A missing or non-integer "status_code" throws JSONException, which fails
                    // every entry still in toScan with -307. Entries already answered are null by
                    // then and are skipped.
                    int statusCode = jsonObjectAnswer.getInt("status_code");
                    // Only 100 keeps a package in toScan, with its status stored. 100 is what
                    // selects a package for the manifest request. Any other code becomes a final
                    // result here.
                    if(100 != statusCode && 255 != statusCode)
                    {
                        resultInfo = new ResultInfo();

                        // set returns the old entry and leaves null in its slot, so later indices
                        // stay aligned until removeNulls runs.
                        packageToScan = (PackageType) toScan.set(i, null);
                        resultInfo.sPackage = packageToScan.sName;
                        resultInfo.md5 = packageToScan.fileMD5;

                        // -307 is kept only if re-reading the code throws. Otherwise,
                        // convertToScanStatus maps the server code to the scan status that is
                        // reported.
                        errorStatus = -307;
                        try {
                            errorStatus = ScanServerUtils.convertToScanStatus(jsonObjectAnswer.getInt("status_code"));
                        } catch (JSONException ignored) {
                        }

                        // only threat verdicts carry a threat name
                        if (errorStatus == 1 || errorStatus == 2 || errorStatus == 4 || errorStatus == 8)
                            resultInfo.sThreatName = jsonObjectAnswer.optString("status_message", null);

                        resultInfo.result = errorStatus;

                        // snd is true only when the field is exactly 1. Every result finalised in
                        // this branch is passed to addUploadRecord, whatever its verdict.
                        resultInfo.snd = (jsonObjectAnswer.optInt("snd", 0) == 1);
                        callback.addUploadRecord(resultInfo);
                        BDUtils.logDebugDebug("LOG_JOHNNY", resultInfo.toString());
                        jsnBatchPackages.add(resultInfo);
                    }
                    else if(255 == statusCode)
                    {
                        // Code 255 becomes -307 and, unlike the other final codes, adds no upload
                        // record.
                        resultInfo = new ResultInfo();
                        packageToScan = (PackageType) toScan.set(i, null);
                        resultInfo.sPackage = packageToScan.sName;
                        resultInfo.md5 = packageToScan.fileMD5;
                        resultInfo.result = -307;
                        jsnBatchPackages.add(resultInfo);
                    }
                    else
                    {
                        ((PackageType) toScan.get(i)).sStatus = statusCode;
                    }
                }

                // After compaction, toScan holds only the entries answered with 100, in their
                // original order.
                removeNulls(toScan);
            }
            catch (JSONException e) {
                BDUtils.logDebugError("Scanner", "ScanSDK - Scanner - ParseRequestAnswer: " + Log.getStackTraceString(e));
                addFailedResults(jsnBatchPackages, toScan, -307);
            }//catch
        }
    }

    @Override
    public final void onCancelled()
    {
        if(callback != null)
        {
            ArrayList<ResultInfo> resultList = new ArrayList<>();
            ResultInfo res = new ResultInfo();
            res.result = -308;
            resultList.add(res);
            callback.ResponseScanFinished(resultList);
            callback.startUpload();
        }

    }

    /**
     * Returns the package names of installed apps whose flags lack FLAG_SYSTEM. On Android, that
     * also leaves out system apps that have been updated, because they keep FLAG_SYSTEM.
     */
    public final ArrayList getInstalledPackageNames()
    {
        ArrayList results = new ArrayList();

        final int flags = PackageManager.GET_META_DATA;
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(flags);

        for (ApplicationInfo app : apps)
        {
            // Skip apps that come with the system
            if((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;

            results.add(app.packageName);
        }

        return results;
    }

    @Override
    public final void onPostExecute(Object result)
    {
        List results = (List) result;

        if(!isCancelled() && callback != null)
        {
            ArrayList resultList = new ArrayList(results);
            callback.ResponseScanFinished(resultList);
        }

        // In debug builds, each result is logged as one tab-separated line. It holds a timestamp,
        // the md5 (or -N/A- when missing or failed), the threat name (or "clean" for result 0 and
        // "none" otherwise), the interpreted result in parentheses and the package name. A final
        // "STOP" line follows.
        if (BDUtils.DEBUG)
        {
            if (results != null) {
                Calendar cNow = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.US);
                String ts = sdf.format(cNow.getTime());
                ResultInfo resultInfo;
                StringBuilder buffer = new StringBuilder(256);
                String threatName;

                for (Object o : results) {
                    resultInfo = (ResultInfo) o;

                    threatName = resultInfo.sThreatName;

                    if (threatName == null)
                        threatName = resultInfo.result == 0 ? "clean" : "none";

                    buffer.append(ts).append("\t").append((resultInfo.md5 == null || resultInfo.md5.equals("digesterror")) ? "\t-N/A-\t" : resultInfo.md5).append("\t").append(threatName);
                    buffer.append("(").append(ScanServerUtils.interpretScanResult(resultInfo.result)).append(")\t").append(resultInfo.sPackage);
                    ScanLog.write(buffer.toString());
                    // The builder is emptied and reused for each line, avoiding a new allocation
                    // per result.
                    buffer.delete(0, buffer.length());
                }
            }

            ScanLog.write("STOP");
        }

        BDUtils.logDebugDebug("LOG_JOHNNY", "AM TERMINAT");

        callback.startUpload();
    }

    @Override
    public final void onProgressUpdate(Object... values)
    {
        if(values == null) return;
        if(callback == null) return;

        int progress = scannedCount == -1 ? 1 : scannedCount;                       // scannedCount does not count directory names
        progress = Math.max(progress, 1);

        int type = (Integer) values[0];
        String ongoing = (String) values[1];
        float percent = (Float) values[2];
        int batchNo = (Integer) values[3];

        // For example, with scannedCount 650, batch 1 and fraction 0.35: totalBatches = ceil(650 /
        // 300) = 3, and totalPercent = round((1 + 0.35) / 3 × 100) = 45.
        int totalBatches = (int) Math.ceil((float) progress / 300.0f);
        int totalPercent = Math.round((((float) batchNo) + percent) / ((float) totalBatches) * 100.0f);

        BDUtils.logDebugDebug("scan progress", "packages=" + progress + ", batch=" + batchNo + "/" + totalBatches + ", total=" + totalPercent);

        // Same example: 1 × 300 + (int)(0.35 × min(300, 650 − 300)) = 300 + 105 = 405 packages
        // reported as scanned out of 650.
        int actualScanned = batchNo * 300 + (int) (percent * (float) Math.min(300, progress - batchNo * 300));
        callback.ResponseScanInProgress(actualScanned, progress);

        // Updates of types other than 3 are rate-limited, and the ones that arrive too soon are
        // dropped rather than queued.
        if(type != 3)
        {
            if (maxUpdatesPerSecond == 0) {
                callback.ResponseScanInProgress(type, ongoing, totalPercent);
                return;
            }

            // throttle updates to at most maxUpdatesPerSecond
            long now = WallClock.currentTimeMillis();
            // With maxUpdatesPerSecond 5, an update is passed on only if at least 200 ms have gone
            // by since the last one passed.
            if (now - lastProgressTime >= 1000 / maxUpdatesPerSecond) {
                callback.ResponseScanInProgress(type, ongoing, totalPercent);
                lastProgressTime = now;
            }

            return;
        }

        // cloud request progress is reported without throttling
        callback.ResponseScanInProgress(type, ongoing, totalPercent);
    }
}
