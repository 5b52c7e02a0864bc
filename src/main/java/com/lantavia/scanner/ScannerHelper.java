/*
 * Keeps per-device scanner state in the private preferences file SCANNER_PREF_FILE and talks to
 * the Nimbus cloud about it. The state is the chosen scanner type, the last engine version seen
 * and a counter of incomplete scans. The counter and version are changed under one static mutex,
 * so each read-modify-write pair runs without interleaving inside the process. persistScanStarted
 * adds one and persistScanStopped subtracts one, so the counter holds the number of starts not yet
 * matched by a stop. queryScannerToUseSync sends device details and stores whatever scanner the
 * reply names. reportFallbackSync sends a fallback report with the same details plus an optional
 * exception.
 */
package com.lantavia.scanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.crash.ICrashReporter;
import com.lantavia.antimalware.falx.BDAVSDK;
import com.lantavia.antimalware.falx.cloudcom.FalxMelnoRex;
import com.lantavia.antimalware.falx.cloudcom.NimbusBinaryRequest;
import com.lantavia.antimalware.falx.cloudcom.NimbusBinaryResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import clock.WallClock;

public class ScannerHelper {
    private static final boolean DEBUG = false;

    public static final String KEY_SCANNER_TYPE = "key_scanner";
    public static final String KEY_SCAN_COUNTER = "key_scan_counter";
    public static final String KEY_BDCORE_VERISON = "key_bdcore_version";
    public static final String SCANNER_PREF_FILE = "scanner_to_use.xml";
    public static final int USE_FALX_SCANNER = 1;
    public static final int USE_LEGACY_SCANNER = 0;
    /**
     * -1 is also the default read from the cloud reply's "f" field, so a reply without that field
     * leaves the stored choice alone.
     */
    public static final int USE_SCANNER_UNDECIDED = -1;
    public static final int DEFAULT_SCANNER = USE_FALX_SCANNER;
    /**
     * Guards KEY_SCAN_COUNTER and KEY_BDCORE_VERISON; the scanner-type getters and setters do not
     * take it.
     */
    private static final Object scanCounterMutex = new Object();

    private static final String TAG = "ScannerHelper";

    public static final String SCANNER_FALX = "falx";
    public static final String SCANNER_LEGACY = "legacy";

    /**
     * Source-retention IntDef, checked only by lint; at run time any int can still be stored, for
     * example a value coming from the cloud reply.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({USE_SCANNER_UNDECIDED, USE_FALX_SCANNER, USE_LEGACY_SCANNER})
    public @interface ScannerToUse {}

    /**
     * Copies Build.SUPPORTED_ABIS in the platform's preference order; both cloud payloads send it
     * under "a".
     */
    private static JSONArray getCPUABI() {
        final JSONArray cpuabi = new JSONArray();
        for (final String value : Build.SUPPORTED_ABIS) {
            cpuabi.put(value);
        }
        return cpuabi;
    }

    /**
     * Returns 0 when no scan was ever recorded or after resetIncompleteScans.
     */
    public static int getIncompleteScans(@NonNull final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(SCANNER_PREF_FILE,
                                                                     Context.MODE_PRIVATE);
        synchronized (scanCounterMutex) {
            return prefs.getInt(KEY_SCAN_COUNTER, 0);
        }
    }

    /**
     * Null until persistScanStarted has stored a non-empty version; reportFallbackSync then falls
     * back to a placeholder string.
     */
    private static String getLastBDCoreVersionUsed(@NonNull final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(SCANNER_PREF_FILE,
                                                                     Context.MODE_PRIVATE);
        synchronized (scanCounterMutex) {
            return prefs.getString(KEY_BDCORE_VERISON, null);
        }
    }

    /**
     * Falls back to DEFAULT_SCANNER (1) when nothing has been saved yet.
     */
    @ScannerToUse
    public static int getScannerToUse(@NonNull final Context context) {
        final SharedPreferences prefs =
                context.getSharedPreferences(SCANNER_PREF_FILE, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_SCANNER_TYPE, DEFAULT_SCANNER);
    }

    /**
     * Serializes a throwable recursively under short keys: class name "n", message "m", stack
     * frames "s", and the cause nested under "c". For example, an IOException caused by an
     * EOFException gives an object whose "c" holds the EOFException. Recursion stops at a null
     * cause. A null message removes "m" under org.json put semantics.
     */
    private static JSONObject jsonifyException(final Throwable throwable) throws JSONException {
        if (throwable == null) {
            return null;
        }
        final JSONObject json = new JSONObject();
        json.put("n", throwable.getClass().getName());
        json.put("m", throwable.getMessage());

        final StackTraceElement[] stacktrace = throwable.getStackTrace();
        if (stacktrace != null) {
            final JSONArray stackTrace = new JSONArray();
            for (StackTraceElement element : stacktrace) {
                stackTrace.put(element.toString());
            }
            json.put("s", stackTrace);
        }

        final JSONObject cause = jsonifyException(throwable.getCause());
        if (cause != null) {
            json.put("c", cause);
        }
        return json;
    }

    /**
     * The version is written only when non-empty, so a start without a version keeps the last
     * known one. apply() updates the in-memory preferences at once, so the next locked read sees
     * the new count before the disk write finishes.
     */
    public static void persistScanStarted(
            @NonNull final Context context,
            @Nullable final String bdcoreVersion) {
        final SharedPreferences prefs = context.getSharedPreferences(SCANNER_PREF_FILE,
                                                                     Context.MODE_PRIVATE);
        synchronized (scanCounterMutex) {
            final int counter = prefs.getInt(KEY_SCAN_COUNTER, 0);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SCAN_COUNTER, counter + 1);
            if ((bdcoreVersion != null) && !bdcoreVersion.isEmpty()) {
                editor.putString(KEY_BDCORE_VERISON, bdcoreVersion);
            }
            editor.apply();
        }
    }

    /**
     * Counterpart of persistScanStarted; it reads and writes under the same lock, so a start and a
     * stop cannot lose each other's update.
     */
    public static void persistScanStopped(@NonNull final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(SCANNER_PREF_FILE,
                                                                     Context.MODE_PRIVATE);
        synchronized (scanCounterMutex) {
            final int counter = prefs.getInt(KEY_SCAN_COUNTER, 0);
            prefs.edit().putInt(KEY_SCAN_COUNTER, counter - 1).apply();
        }
    }

    /**
     * Runs the network report on a new thread so the caller does not block. The engine version
     * passed is null, so the stored version is used.
     */
    public static void reportFallback(
            @NonNull final Context context,
            final Throwable throwable,
            @Nullable final String message,
            @Nullable final ICrashReporter reporter) {

        new Thread(() -> reportFallbackSync(context, null, throwable, message, reporter)).start();
    }

    /**
     * Same as reportFallback but sends neither a throwable nor a message.
     */
    public static void reportFallbackAsync(
            @NonNull final Context context,
            @Nullable final ICrashReporter reporter) {

        new Thread(() -> reportFallbackSync(context, null, null, null, reporter)).start();
    }

    public static void resetIncompleteScans(@NonNull final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(SCANNER_PREF_FILE,
                                                                     Context.MODE_PRIVATE);
        synchronized (scanCounterMutex) {
            prefs.edit().putInt(KEY_SCAN_COUNTER, 0).apply();
        }
    }

    /**
     * Writes without the counter mutex and without checking the value against ScannerToUse.
     */
    public static void saveScannerToUse(
            @NonNull final Context context,
            @ScannerToUse final int scanner) {
        context.getSharedPreferences(SCANNER_PREF_FILE, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_SCANNER_TYPE, scanner)
                .apply();
    }

    /**
     * Blocks the calling thread on one cloud round trip. The request carries device ID "d", ABIs
     * "a", app version "v", package "p", engine version "fv" and model "dm". A JSON failure while
     * building it is logged and reported, and no query is sent.
     */
    public static void queryScannerToUseSync(
            @NonNull final Context context,
            @Nullable final ICrashReporter reporter) {

        final byte[][] requests = new byte[1][];
        final JSONObject json = new JSONObject();

        // The ID is lowercased with Locale.ENGLISH, so the result does not depend on the device's
        // default locale.
        final String deviceID = BDUtils.getDeviceIDmd5(context, true);

        try {
            if (deviceID != null) {
                json.put("d", deviceID.toLowerCase(Locale.ENGLISH));
            }
            final JSONArray cpuabi = getCPUABI();
            json.put("a", cpuabi);
            json.put("v", BDUtils.getRunningAppVersionCode(context));
            json.put("p", context.getPackageName());
            BDUtils.logDebugInfo(TAG, "queryScannerToUseSync: getFalxVersion=" +
                                      BDAVSDK.getVersion());
            json.put("fv", BDAVSDK.getVersion());
            json.put("dm", android.os.Build.MODEL);
        } catch (JSONException e) {
            BDUtils.logDebugError(TAG, Log.getStackTraceString(e));
            BDUtils.reportToFirebase(reporter, e);
            return;
        }

        BDUtils.logDebugInfo("Nimbus", "queryScannerToUseSync : " + json.toString());
        // Exactly one request is sent, so the reply is read from responses[0].
        requests[0] = com.lantavia.antimalware.falx.cloudcom.NimbusBinaryRequest
                .createControlRequest(json.toString().getBytes());
        final NimbusBinaryResponse response = FalxMelnoRex.queryCloud(context, requests,
                FalxMelnoRex.getNimbusService()
                        .getBytes(), FalxMelnoRex.getNimbusHost(context));

        JSONObject decoded = null;
        // Only HTTP 200 is decoded; any other status leaves decoded null, so nothing is stored and
        // the else branch logs.
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            decoded = NimbusBinaryResponse.decodeCRTLResponse(response.responses[0]);
        } else {
            BDUtils.reportToFirebase(reporter, new RuntimeException(
                    "error on cloud query, not taking any decision, error="
                    + response.statusCode));
        }

        // Analyze the cloud response
        if (decoded != null) {
            // Check command for switching scanner
            final int scannerToUse = decoded.optInt("f", USE_SCANNER_UNDECIDED);
            // Any value other than -1 is stored as the next scanner, and the time of the decision
            // is saved in ScanSettings' own preferences, not in SCANNER_PREF_FILE. The control
            // commands are handled for every decoded reply, even one without "f".
            if (scannerToUse != USE_SCANNER_UNDECIDED) {
                BDUtils.logDebugInfo("INS", "cloud says to use scanner: " +
                        (scannerToUse == USE_LEGACY_SCANNER ? SCANNER_LEGACY : SCANNER_FALX));
                context.getSharedPreferences(SCANNER_PREF_FILE, Context.MODE_PRIVATE)
                        .edit()
                        .putInt(KEY_SCANNER_TYPE, scannerToUse)
                        .apply();

                // the cloud decided which scanner to use next time, so also store when
                // that decision was received
                final ScanSettings settings = ScanSettings.getInstance(context);
                final long currentTstamp = WallClock.currentTimeMillis();
                settings.prefs.edit()
                        .putLong("LAST_QUERY_SCANNER_TO_USE",
                                 currentTstamp)
                        .apply();
            }

            // Check remote control commands
            BDAVSDK.handleCtrl(context, decoded, reporter);
        } else {
            BDUtils.logDebugInfo("INS", "error on cloud query, not taking any decision.");
        }
    }

    /**
     * Runs on the caller's thread. The payload carries package and version "av", message "m", time
     * "t", engine version "v", device ID "d", ABIs "a", "fv", model "dm", SDK level "os" and the
     * exception "ex".
     */
    public static void reportFallbackSync(
            @NonNull final Context context,
            @Nullable String bdcoreVersion,
            @Nullable final Throwable throwable,
            @Nullable final String message,
            @Nullable final ICrashReporter reporter) {
        BDUtils.logDebugDebug("fallback", "reporting fallback");

        final JSONObject json = new JSONObject();

        try {
            // The version is chosen in order: the argument if non-empty, then the stored value,
            // then a fixed placeholder. For example, "" with nothing stored sends "unknown bdcore
            // version".
            if ((bdcoreVersion == null) || bdcoreVersion.isEmpty()) {
                bdcoreVersion = getLastBDCoreVersionUsed(context);
                if (bdcoreVersion == null) {
                    bdcoreVersion = "unknown bdcore version";
                }
            }
            final JSONObject exception = jsonifyException(throwable);
            final JSONArray cpuabi = getCPUABI();

            json.put("av", context.getApplicationContext().getPackageName() + "_" +
                    BDUtils.getRunningAppVersionCode(context));
            // putOpt skips a null message instead of failing.
            json.putOpt("m", message);
            json.put("t", System.currentTimeMillis());
            json.put("v", bdcoreVersion);

            final String deviceID = BDUtils.getDeviceIDmd5(context, true);
            if (deviceID != null) {
                json.put("d", deviceID.toLowerCase(Locale.ENGLISH));
            }

            json.put("a", cpuabi);
            BDUtils.logDebugInfo(TAG, "reportFallbackSync: getFalxVersion=" +
                                      BDAVSDK.getVersion());
            json.put("fv", BDAVSDK.getVersion());
            json.put("dm", android.os.Build.MODEL);
            json.put("os", android.os.Build.VERSION.SDK_INT);

            // jsonifyException returns null for a null throwable, so "ex" is left out.
            if (exception != null) {
                json.put("ex", exception);
            }
        } catch (JSONException e) {
            BDUtils.logDebugError(TAG, Log.getStackTraceString(e));
            BDUtils.reportToFirebase(reporter, e);
            return;
        }

        final byte[][] requests = new byte[1][];
        requests[0] = NimbusBinaryRequest.createFallbackRequest(json.toString().getBytes());

        final NimbusBinaryResponse response = FalxMelnoRex.queryCloud(context, requests,
               FalxMelnoRex.getNimbusService().getBytes(), FalxMelnoRex.getNimbusHost(context));

        // On success the reply is decoded; on any other status the status and error text are both
        // reported and logged.
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            NimbusBinaryResponse.decodeCRTLResponse(response.responses[0]);
        } else {
            BDUtils.reportToFirebase(reporter, new RuntimeException(
                    "reportFallbackSync cloud said ERROR(" + response.statusCode + "): " +
                    response.error));
            BDUtils.logDebugDebug("fallback", "cloud said ERROR(" + response.statusCode + "): " +
                     response.error);
        }
    }
}
