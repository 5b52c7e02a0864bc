package com.lantavia.scanner;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.NotInitializedException;
import com.bd.android.shared.SharedUtils;
import com.bd.android.shared.config.IConfigSource;
import com.bd.android.shared.crash.ICrashReporter;
import com.lantavia.antimalware.falx.FalxInitManager;
import com.lantavia.antimalware.falx.cloudcom.FalxMelnoRex;
import com.lantavia.antimalware.sdk.LicenseActivatorImpl;
import com.lantavia.antimalware.sdk.R;
import com.lantavia.scanner.katastif.DBKatastifAdapter;

import clock.WallClock;
import compat.ExportedReceiverCompat;
import org.greenrobot.eventbus.EventBus;
import android.support.helpers.AndroidNotificationHelper;
import prefs.StringFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * This class is the entry point to scan relative commands
 * Singleton pattern
 */
public class Scanner {
    /**
     * maximum apps to send in a single batch
     */
    public static final int MAX_APPS_PER_BATCH = 300;

    public static final boolean REVERT_TO_V2_ON_ERROR = true;

    public static final String SCAN_REMOTE_COMMAND_NAME = "scan";

    /**
     * Scanner state sent with remote-command status reports; null while none is known.
     */
    public static JSONObject statusPayload;

    /**
     * Default interval (minutes) during which the legacy engine is used after a revert
     */
    private static final int DEFAULT_REVERT_INTERVAL = 1;

    /**
     * Keep instance for singleton usage
     * specified in initialize()
     */
    private static Scanner sInstance;

    /**
     * can be specified for debug/test purposes
     * when true forces FallBack scanner (Legacy)
     */
    @VisibleForTesting
    private static boolean forceV2;

    /**
     * Scanner implementation object
     */
    private ScanController mScanner;

    /**
     * When true we could not support falx scan engine for current session
     */
    private boolean mTemporaryUseScanV2 = false;

    /**
     * In order to reset mTemporaryUseScanV2 we need to store when its value got change
     */
    private long mTimeLastRevertV2 = 0;

    /**
     * holds ApplicationContext
     * to help long-life creation of scan controller/task/runnable
     */
    private Context mContext;

    /**
     * remote configuration source
     */
    private IConfigSource mConfigSource;

    /**
     * ICrashReporter allows feeding crash data to
     * third-party crash reporting system (ex: Firebase/Crashlitics)
     */
    private ICrashReporter mReporter;

    private ScanSettings mSettings;

    /**
     * private constructor, use getInstance or initialize methods
     *
     * @param context ApplicationContext
     * @param settings
     */
    private Scanner(@NonNull Context context, @Nullable JSONObject settings, @Nullable IConfigSource configSource, @Nullable final ICrashReporter reporter) {
        // Application context only, so the long-lived singleton does not hold an Activity or
        // Service.
        mContext = context.getApplicationContext();
        mConfigSource = configSource;
        mReporter = reporter;

        mSettings = ScanSettings.getInstance(context);
        // ScanSettings is shared, and the settings passed to the first initialize() replace any
        // earlier jsonSettings.
        mSettings.jsonSettings = settings;

        refreshScanner();

        ScanReceiver.registerUploadRetry(context);

        Utils.clearResultFiles(context);

        // The default foreground channel is created only when neither a custom notification nor an
        // id has been configured.
        if (NotificationConfig.INSTANCE.getNotif() == null && NotificationConfig.INSTANCE.getId() == null) {
            createNotificationChannel();
        }
    }

    private void clearUploadDB() {
        DBKatastifAdapter.getInstance().deletePackages();
    }

    /**
     * Create notification channel for android 8.0+ foreground services
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (O). Older versions need no channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            List<NotificationChannel> notificationChannels = new ArrayList<>();

            ExportedReceiverCompat.prepare();
            NotificationChannel notificationChannel = AndroidNotificationHelper.createNotificationChannel(
                    mContext.getString(R.string.FGND_SERVICES_ID),
                    mContext.getString(com.bd.android.shared.R.string.notif_cat_foreground_services));

            // Fills the {app_name_long} placeholder in the channel description.
            notificationChannel.setDescription(mContext.getString(com.bd.android.shared.R.string.notif_cat_foreground_services_desc).replace("{app_name_long}", mContext.getString(com.bd.android.shared.R.string.app_name_long)));

            notificationChannels.add(notificationChannel);

            NotificationManager notifManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
            if (notifManager != null) {
                notifManager.createNotificationChannels(notificationChannels);
            }
        }
    }

    public static Collection<String> getAllMountedPaths() {
        return Utils.getAllMountedPaths();
    }

    /**
     * Throws instead of returning null, so every caller requires initialize() to have run first.
     */
    public static Scanner getInstance() {
        if (sInstance == null) {
            throw new NotInitializedException("ScanSDK was called in a receiver while Scanner hasn't been yet initialized. This should be fixed in your code. Either the call to Scanner.initialize() is missing, or it happens too late. It should be called before service is started, generally in your Application onCreate method");
        }

        return sInstance;
    }

    public static void initialize(@NonNull Context context) {
        // forceV2 is static and stays set until the next initialize call. Calling this or
        // initializeLegacy on an existing instance switches engines through refreshScanner().
        forceV2 = false;
        initialize(context, null, null, null);
    }

    @VisibleForTesting
    public static void initializeLegacy(@NonNull Context context) {
        forceV2 = true;
        initialize(context, null, null, null);
    }

    public static boolean isInitialized() {
        return sInstance != null;
    }

    private void queryScannerToUseTask(Context context) {
        BDUtils.logDebugDebug("INS", "querying for scanner type");
        BDUtils.logToFirebase(mReporter, "querying for scanner type");

        ScannerHelper.queryScannerToUseSync(context, mReporter);
    }

    private void queryScannerToUse(Context context) {
        long lastQueryTime = mSettings.prefs.getLong("LAST_QUERY_SCANNER_TO_USE", 0);

        // Throttled to once per 24 hours. A missing key reads as 0, so the first run always
        // queries.
        if (WallClock.currentTimeMillis() - lastQueryTime < TimeUnit.DAYS.toMillis(1)) {
            return;
        }

        BDUtils.logDebugDebug("INS", "scheduling scanner use query");
        BDUtils.logToFirebase(mReporter, "scheduling scanner use query");
        // Runs on its own thread so initialization is not blocked by the query.
        new Thread(() -> queryScannerToUseTask(context)).start();
    }

    /**
     * Method to check usage scanner type
     */
    private void refreshScanner() {
        // The forced path skips the incomplete-scan check, the revert window, the daily query and
        // the stored choice, and always builds a new legacy controller.
        if (forceV2) {
            BDUtils.logDebugDebug("INS", "V2 scanner forced at initialization");
            BDUtils.logToFirebase(mReporter,"V2 scanner forced at initialization");

            mScanner = new ScanController(mContext);
            return;
        }

        // A count above zero is logged as the app being killed during a scan. The counter is reset
        // below so the same kill is reported only once.
        int countIncompleteScans = ScannerHelper.getIncompleteScans(mContext);
        if (countIncompleteScans > 0) {
            BDUtils.logDebugDebug("INS", "countIncompleteScans = " + countIncompleteScans + " app got killed during scan ! ");
            BDUtils.logToFirebase(mReporter,"app got killed during scan");
            BDUtils.logToFirebase(mReporter,"countIncompleteScans=" + countIncompleteScans);
            // The hashed device id is lowercased so the same device logs identically across
            // reports.
            BDUtils.logToFirebase(mReporter,BDUtils.getDeviceIDmd5(mContext, true).toLowerCase(Locale.ENGLISH));
            ScannerHelper.resetIncompleteScans(mContext);
            ScannerHelper.reportFallbackAsync(mContext, mReporter);
        } else {
            BDUtils.logDebugDebug("INS", "countIncompleteScans = " + countIncompleteScans);
        }

        // Minutes. The config value applies whenever a config source exists;
        // DEFAULT_REVERT_INTERVAL only applies without one.
        long revertIntervalMinutes = (mConfigSource != null ? mConfigSource.getLong("delta_time_scan_v2") : DEFAULT_REVERT_INTERVAL);

        long revertIntervalMillis = TimeUnit.MINUTES.toMillis(revertIntervalMinutes);
        // Legacy is kept while the last revert lies within the interval. For example, with 1
        // minute (60000 ms), a refresh 30 s after fallbackToV2 keeps legacy, and one 2 min later
        // switches back to Falx. Math.abs also counts a clock that moved backwards. Since
        // mTimeLastRevertV2 starts at 0, a fresh instance is never inside the window.
        mTemporaryUseScanV2 = Math.abs(WallClock.currentTimeMillis() - mTimeLastRevertV2) <= revertIntervalMillis;

        queryScannerToUse(mContext.getApplicationContext());

        if (!mTemporaryUseScanV2) {
            BDUtils.logToFirebase(mReporter,"set FALX scanner");
            ScannerHelper.saveScannerToUse(mContext, 1);
        } else {
            BDUtils.logToFirebase(mReporter,"reverting to legacy scanner");
            ScannerHelper.saveScannerToUse(mContext, 0);
        }

        // Read back right after saving it above, so the branch below follows this call's decision:
        // 1 selects Falx, anything else selects legacy.
        int scannerType = ScannerHelper.getScannerToUse(mContext);

        if (scannerType == 0) {
            // Reuses an existing legacy controller and only builds a new one when there is none or
            // the current one is Falx, so a running legacy scan is not replaced.
            if (mScanner == null || (mScanner instanceof FalxScanController)) {
                BDUtils.logDebugDebug("INS", "forcing scanner to use: legacy");
                BDUtils.reportToFirebase(mReporter, new RuntimeException("forcing scanner to use:legacy"));
                mScanner = new ScanController(mContext);
            } else {
                BDUtils.logDebugDebug("INS", "already legacy scanner");
            }
        } else {
            // An existing Falx controller is kept. The switch is reported only when replacing a
            // controller, not when the first one is created.
            if (!(mScanner instanceof FalxScanController)) {
                if (mScanner != null) {
                    BDUtils.logDebugDebug("INS", "forcing scanner to use: falx");
                    BDUtils.reportToFirebase(mReporter, new RuntimeException("forcing scanner to use: falx"));
                }
                FalxScanController falxScanController = new FalxScanController(mContext);
                // Fixed flags for every Falx controller built here.
                falxScanController.scanFlags = 7;
                falxScanController.innerController = null;
                // Handler bound to the main looper, created here so the controller does not depend
                // on the calling thread.
                falxScanController.handler = new Handler(Looper.getMainLooper());
                mScanner = falxScanController;
            } else {
                BDUtils.logDebugDebug("INS", "already using falx based scanner");
            }
        }
    }

    public static void setServerName(@NonNull String serverAddr) {
        FalxMelnoRex.setServerName(serverAddr);
    }

    /**
     * @return true if user allows scanner to scan new packages at install/upgrade
     */
    public boolean GetOnInstallScanStatus() {
        // Needs both the licensed module and the user preference. An unset preference counts as
        // off.
        return LicenseActivatorImpl.INSTANCE.moduleOK(8) && mSettings.prefs.getBoolean("ON_INSTALL_STATUS", false);
    }

    /**
     * @return true if user allows scanner to scan new files on external mount
     */
    public boolean GetOnMountScanStatus() {
        return LicenseActivatorImpl.INSTANCE.moduleOK(4) && mSettings.prefs.getBoolean("ON_MOUNT_STATUS", false);
    }

    /**
     * @return true if user allows to scan at boot
     */
    public boolean GetScanAtBootStatus() {
        // Uses the same license module as storage scan status.
        return LicenseActivatorImpl.INSTANCE.moduleOK(16) && mSettings.prefs.getBoolean("SCAN_AT_BOOT_STATUS", false);
    }

    /**
     * Initiates scanning of all packages + storage
     * Operation is asynchronous and further results can be requested via IResponseScan
     *
     * @param callback to get scan progress and results
     */
    public void ScanAll(IResponseScan callback) {
        // Each public scan method maps to a fixed scan type code and delegates to the active
        // controller.
        mScanner.startScan(5, null, callback);
    }

    /**
     * initiate scanning of all packages
     * operation is asynchronous and further results
     * can be requested via IResponseScan
     *
     * @param callback to get scan progress and results
     */
    public void ScanAllPackages(IResponseScan callback) {
        mScanner.startScan(3, null, callback);
    }


    /**
     * initiate an scan of external storage for packageName
     * operation is asynchronous and further results
     * can be requested via IResponseScan
     *
     * @param packageName name of package to scan
     * @param callback    to get scan progress and results
     */
    public void ScanExternalStoragePackage(String packageName, IResponseScan callback) {
        // A mutable one-element list. A null packageName gives a list holding one null.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(packageName));
        mScanner.startScan(2, list, callback);
    }

    /**
     * initiate an scan of installed package
     * operation is asynchronous and further results
     * can be requested via IResponseScan
     *
     * @param packageName name of package to scan
     * @param callback    to get scan progress and results
     */
    public void ScanInstalledPackage(String packageName, IResponseScan callback) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(packageName));
        mScanner.startScan(1, list, callback);
    }

    /**
     * initiate scanning of a list of packages
     * operation is asynchronous and further results
     * can be requested via IResponseScan
     *
     * @param appList  list of package to be scanned
     * @param callback to get scan progress and results
     */
    public void ScanPackages(ArrayList<String> appList, IResponseScan callback) {
        mScanner.startScan(6, appList, callback);
    }

    /**
     * initiate scanning of storage. operation is asynchronous
     * and further results can be requested via IResponseScan
     *
     * @param callback to get scan progress and results
     */
    public void ScanStorage(IResponseScan callback) {
        mScanner.startScan(4, null, callback);
    }

    /**
     * persist
     *
     * @param onInstallStatus true if user allows scanner to scan new packages at install/upgrade
     */
    public void SetOnInstallScanStatus(boolean onInstallStatus) {
        if (mContext == null)
            return;

        StringFormatter.putBoolean(mSettings.prefs, "ON_INSTALL_STATUS", onInstallStatus);
    }

    /**
     * persist
     *
     * @param onMountStatus true if user allows scanner to scan new files on external mount
     */
    public void SetOnMountScanStatus(boolean onMountStatus) {
        if (mContext == null)
            return;

        StringFormatter.putBoolean(mSettings.prefs, "ON_MOUNT_STATUS", onMountStatus);
    }

    /**
     * persist
     *
     * @param scanAtBootStatus true if user allows scanner to scan at boot
     */
    public void SetScanAtBootStatus(boolean scanAtBootStatus) {
        if (mContext == null)
            return;

        StringFormatter.putBoolean(mSettings.prefs, "SCAN_AT_BOOT_STATUS", scanAtBootStatus);
    }

    /**
     * cancel an ongoing scan
     *
     * @param callback associated IResponseScan callback
     */
    public void StopScan(IResponseScan callback) {
        mScanner.StopScan(callback);
    }

    /**
     * Dispose all global references for scanner as when it was uninitialized
     *
     * @param releaseInstance true to also release the singleton instance
     */
    public void dispose(boolean releaseInstance) {
        ScanReceiver.unregisterUploadRetry(mContext);

        // On dispose restore IS, SA to false
        SetOnInstallScanStatus(false);
        SetOnMountScanStatus(false);
        setOnDownloadScanStatus(false);
        SetScanAtBootStatus(false);
        setScanStorageStatus(false);
        setUploadStatus(false);
        clearUploadDB();

        ApkFilesListener.Companion.unregisterApkFilesListener();

        // When the instance is kept, a later initialize() only refreshes the scanner. The upload
        // retry registration and APK listener removed above are not set up again.
        if (releaseInstance) {
            sInstance = null;
        }
    }

    /**
     * fallback to legacy scanner if crash occurred at current scan
     */
    public void fallbackToV2(Throwable throwable, String lastPackage) {
        // Only sets the flag, timestamp and stored choice (0). mScanner is not swapped here; the
        // switch to legacy happens on the next refreshScanner(), that is, the next initialize()
        // call.
        mTemporaryUseScanV2 = true;
        mTimeLastRevertV2 = WallClock.currentTimeMillis();
        EventBus.getDefault().post(new BDAVRevertScan(throwable, lastPackage));
        BDUtils.logToFirebase(mReporter,"reverting to legacy engine");
        BDUtils.logToFirebase(mReporter,BDUtils.getDeviceIDmd5(mContext, true).toLowerCase(Locale.ENGLISH));
        BDUtils.logToFirebase(mReporter,"last file:" + lastPackage);

        // A throwable without a message is replaced by a generic exception in the report.
        if (throwable.getMessage() == null) {
            BDUtils.reportToFirebase(mReporter, new RuntimeException("reverting to legacy scanner because of an incomplete scan"));
        } else {
            BDUtils.reportToFirebase(mReporter, throwable);
        }

        SharedUtils.makeToastDebug(mContext, "Fallback to legacy scanner-v2");
        ScannerHelper.saveScannerToUse(mContext, 0);
    }

    public ICrashReporter getCrashReporter() {
        return mReporter;
    }

    /**
     * @return true if user allows scanner to scan downloaded files
     */
    public boolean getOnDownloadScanStatus() {
        return LicenseActivatorImpl.INSTANCE.moduleOK(16384) && mSettings.prefs.getBoolean("ON_DOWNLOAD_STATUS", false);
    }

    /**
     * @return true if user allows scanner to scan new files on storage
     */
    public boolean getScanStorageStatus() {
        // Unlike the other toggles, this one defaults to on when the preference is unset.
        return LicenseActivatorImpl.INSTANCE.moduleOK(16) && mSettings.prefs.getBoolean("STORAGE_SCAN_STATUS", true);
    }

    public int getScannerType() {
        // Same mapping as saveScannerToUse: 1 for Falx, 0 for legacy.
        return mScanner instanceof FalxScanController ? 1 : 0;
    }

    public boolean getStoragePermissionLastState() {
        return mSettings.prefs.getBoolean("STORAGE_PERMISSION_GRANTED", false);
    }

    /**
     * @return true if user allows uploading results to ks
     */
    public boolean getUploadStatus() {
        boolean uploadStatus = false;
        if (mContext == null) {
            return uploadStatus;
        }
        // Logs the stored value before returning it; both reads use the same key and default.
        BDUtils.logDebugDebug("KATASTIF", "SETTING UPLOAD STATUS: " + mSettings.prefs.getBoolean("UPLOAD_STATUS", false));
        return mSettings.prefs.getBoolean("UPLOAD_STATUS", false);
    }

    public boolean hasStoragePermission() {
        return Utils.hasStoragePermission(mContext);
    }

    /**
     * Used to scan downloaded packages
     */
    public void scanDownloadedPackage(String packageName, IResponseScan callback) {
        ArrayList<String> apps = new ArrayList<>(Collections.singletonList(packageName));
        mScanner.startScan(7, apps, callback);
    }

    /**
     * persist ON_DOWNLOAD_STATUS key
     *
     * @param onDownloadStatus true if user allows scanner to scan for downloaded packages
     */
    public void setOnDownloadScanStatus(boolean onDownloadStatus) {
        StringFormatter.putBoolean(mSettings.prefs, "ON_DOWNLOAD_STATUS", onDownloadStatus);
    }

    /**
     * persist STORAGE_SCAN_STATUS key
     *
     * @param storageScanStatus
     */
    public void setScanStorageStatus(boolean storageScanStatus) {
        if (mContext == null)
            return;

        StringFormatter.putBoolean(mSettings.prefs, "STORAGE_SCAN_STATUS", storageScanStatus);
    }

    public void setStoragePermissionLastState(boolean isGranted) {
        StringFormatter.putBoolean(mSettings.prefs, "STORAGE_PERMISSION_GRANTED", isGranted);
    }

    /**
     * persist UPLOAD_STATUS key
     */
    public void setUploadStatus(boolean uploadStatus) {
        if (mContext == null) {
            return;
        }
        StringFormatter.putBoolean(mSettings.prefs, "UPLOAD_STATUS", uploadStatus);
    }

    /**
     * Used to initialize upload procedure
     */
    public void startUpload() {
        mScanner.uploadPendingResults();
    }


    /**
     * Synchronized so concurrent first calls build only one instance. Later calls only refresh the
     * scanner; their settings, config source and reporter are ignored.
     */
    public static synchronized void initialize(@NonNull Context context, @Nullable JSONObject settings, @Nullable IConfigSource configSource, @Nullable ICrashReporter reporter) {
        if (sInstance == null) {
            // Created before the instance exists, so DBKatastifAdapter.getInstance() used by
            // dispose() has an adapter to return.
            DBKatastifAdapter.create(context);
            sInstance = new Scanner(context, settings, configSource, reporter);
            FalxInitManager.initialize(context, reporter);
            ApkFilesListener.Companion.registerApkFilesListener(context);
        } else {
            sInstance.refreshScanner();
        }
    }
}
