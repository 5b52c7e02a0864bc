/*
 * Routes the cloud scanner's responses for one scan to a ScanResponseListener.
 * ResponseScanFinished walks the raw results, keeps the four lists, and posts an EventBus error
 * event for error codes. It then calls the listener once with the raw list, the built results and
 * the error flag. ResponseScanInProgress turns the package name or path being scanned into a
 * ScanTarget for progress reports. The lists and flags are fields, so they accumulate over every
 * finished response this collector receives.
 */
package app.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lantavia.scanner.IResponseScan;
import com.lantavia.scanner.ResultInfo;
import com.dorvira.alyac.event.type.BitCloudErrorEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import app.util4.PackageUtils;

import app.log.Logger2;

import app.scan.data.EngineScanResult;


import app.model.ScanTarget;

import org.greenrobot.eventbus.EventBus;

/**
 * Collects results from the cloud scanner callback, sorts them by result code, and passes threats
 * converted to EngineScanResult on to the listener.
 */
public final class ScanResultCollector implements IResponseScan {
    /**
     * Checked only after a result of 0, so these codes take priority over the threat codes; the
     * set is boxed, so contains works with the int result through autoboxing.
     */
    public static final HashSet errorCodes = new HashSet(Arrays.asList(new Integer[]{Integer.valueOf(-102), Integer.valueOf(-108), Integer.valueOf(-109), Integer.valueOf(-101), Integer.valueOf(-302), Integer.valueOf(-306), Integer.valueOf(-303), Integer.valueOf(-300), Integer.valueOf(-305), Integer.valueOf(-307), Integer.valueOf(-301), Integer.valueOf(-304), Integer.valueOf(-309), Integer.valueOf(-308), Integer.valueOf(-201), Integer.valueOf(-200), Integer.valueOf(-203), Integer.valueOf(-202), Integer.valueOf(201)}));
    public static final HashSet threatCodes = new HashSet(Arrays.asList(new Integer[]{Integer.valueOf(1), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(8)}));
    public final Context context;
    /**
     * While true, ResponseScanFinished ignores its input entirely.
     */
    public boolean finished;
    /**
     * Becomes true on the first error result and stays true for the collector's lifetime.
     */
    public boolean hasErrorResult;
    public final ScanResponseListener listener;
    /**
     * Passed back as the first argument of both listener callbacks.
     */
    public final int scanId;
    public final ArrayList<ResultInfo> errorResults = new ArrayList();
    public final ArrayList<ResultInfo> threatResults = new ArrayList();
    public final ArrayList<ResultInfo> cleanResults = new ArrayList();
    public final ArrayList<ResultInfo> otherResults = new ArrayList();
    public final ArrayList<EngineScanResult> scanResults = new ArrayList();

    public ScanResultCollector(Context context, ScanResponseListener listener, int scanId) {
        this.context = context;
        this.listener = listener;
        this.scanId = scanId;
    }

    @Override
    public void ResponseScanFinished(ArrayList<ResultInfo> results) {
        // Reset on each call, so only consecutive repeats are suppressed. For example, codes -102,
        // -102, -108, -102 post three events.
        int lastResultCode = 0;
        if (!this.finished) {
            Iterator it = results.iterator();
            while (it.hasNext()) {
                ResultInfo t = (ResultInfo) it.next();
                if (t.result == 0) {
                    this.cleanResults.add(t);
                } else if (errorCodes.contains(t.result)) {
                    this.errorResults.add(t);
                    this.hasErrorResult = true;
                    // Only post an error event when the code differs from the previous one.
                    if (lastResultCode != t.result) {
                        lastResultCode = t.result;
                        EventBus.getDefault().post(new BitCloudErrorEvent(t.result));
                    }
                } else if (threatCodes.contains(t.result)) {
                    PackageInfo packageInfo;
                    EngineScanResult scanResult;
                    this.threatResults.add(t);
                    // A value containing a slash is treated as a file path, so the result has an
                    // empty package name and is not marked installed.
                    if (t.sPackage.contains("/")) {
                        scanResult = new EngineScanResult(3, t.sThreatName, "", t.sPackage, BitCloudEngine.ENGINE_NAME, false);
                    } else {
                        try {
                            packageInfo = PackageUtils.getPackageInfo(this.context, t.sPackage);
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger2.exception(e);
                            packageInfo = null;
                        }
                        // When the lookup fails, the package name is used as both name and path
                        // and the result is not marked installed.
                        if (packageInfo == null) {
                            scanResult = new EngineScanResult(3, t.sThreatName, t.sPackage, t.sPackage, BitCloudEngine.ENGINE_NAME, false);
                        } else {
                            // A resolved package reports its installed APK path from sourceDir and
                            // is marked installed; every threat result uses code 3.
                            scanResult = new EngineScanResult(3, t.sThreatName, t.sPackage, packageInfo.applicationInfo.sourceDir, BitCloudEngine.ENGINE_NAME, true);
                        }
                    }
                    this.scanResults.add(scanResult);
                } else {
                    this.otherResults.add(t);
                }
            }
            if (app.security3.PackageUtils.isDebugMode(this.context)) {
                Iterator it2 = this.errorResults.iterator();
                while (it2.hasNext()) {
                    String str = ((ResultInfo) it2.next()).sThreatName;
                }
                it2 = this.threatResults.iterator();
                while (it2.hasNext()) {
                    String str = ((ResultInfo) it2.next()).sThreatName;
                }
                it2 = this.cleanResults.iterator();
                while (it2.hasNext()) {
                    String str = ((ResultInfo) it2.next()).sThreatName;
                }
                it2 = this.otherResults.iterator();
                while (it2.hasNext()) {
                    String str = ((ResultInfo) it2.next()).sThreatName;
                }
            }
            if (this.listener != null) {
                // The listener receives the full raw list, including clean and error entries,
                // along with the converted threats.
                this.listener.responseScanResult(this.scanId, results, this.scanResults, this.hasErrorResult);
            }
        }
    }

    @Override
    public void ResponseScanInProgress(int totalTargets, String inProgressPackageName, int remainingTargets) {
        if (this.listener != null) {
            int progressPercent;
            ScanTarget target = null;
            // The value passed on is the remaining-target count clamped to zero or more, not a
            // computed percentage.
            progressPercent = remainingTargets <= 0 ? 0 : remainingTargets;
            // An empty name leaves the target null in the progress report.
            if (!TextUtils.isEmpty(inProgressPackageName)) {
                if (inProgressPackageName.contains("/")) {
                    target = new ScanTarget(inProgressPackageName);
                } else {
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = PackageUtils.getPackageInfo(this.context, inProgressPackageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger2.exception(e);
                    }
                    if (packageInfo == null) {
                        target = new ScanTarget(inProgressPackageName);
                    } else {
                        // An installed package produces a full target with its source path, name
                        // and application info; otherwise only the name is kept.
                        target = new ScanTarget(packageInfo.applicationInfo.sourceDir, packageInfo.packageName, packageInfo.applicationInfo);
                    }
                }
            }
            // scanId goes into the listener's first parameter, whatever that parameter is called.
            this.listener.responseScanInProgress(this.scanId, progressPercent, target);
        }
    }
}
