package com.bd.android.shared;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bd.android.shared.crash.ICrashReporter;
import com.bd.android.shared.scheduler.BDTaskScheduler;
import com.bd.android.shared.toast.BDToast;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.StringFormatter;

import app.debug.TaskRunnable;

import clock.WallClock;

import core.ActivityLifecycleTracker;

/**
 * General purpose functions for usage in SDK Products.
 */
public final class SharedUtils {
    public static final String SETTINGS_SERVICE = "connect/settings";
    private static final String TAG = com.bd.android.shared.SharedUtils.class.getSimpleName();

    private static final int UNKNOWN_ERROR = -4400;


    private static String[] sNIMBUS_URLS;
    private static final String[] sNIMBUS_URLS_DEFAULT = new String[]
            {
                    "nimbus.vendor.example"
            };

    private static ICrashReporter sCrashReporter = new ActivityLifecycleTracker();

    private static boolean mUseEula;
    @VisibleForTesting
    private static ISharedUtils sSharedUtils = null;

    /**
     * Used to send the device pin to the cloud.
     *
     * @param context        Activity context.
     * @param pin            Device pin.
     * @param trigger        Trigger.
     * @param pushNotifToken C2DM token id.
     */
    public static void sendAppPasswordNow(Context context, String pin, String trigger, JSONObject pushNotifToken) {
        sendAppPassword(context, pin, trigger, pushNotifToken);
    }

    /**
     * Method that checks if the provided email address is valid.
     *
     * @param email Email address that needs validation.
     * @return Returns true if the email address is valid.
     */
    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Generates a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value, always > 0
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * @param context     Application context.
     * @param packageName The name of the package from which the application name is needed.
     * @return The application name.
     */
    public static String getAppNameFromPackage(Context context, String packageName) {
        String apLabel = packageName;
        if (apLabel == null) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;

        try {
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (NameNotFoundException ignored) {
        }
        if (ai != null) {
            apLabel = pm.getApplicationLabel(ai).toString();
        }

        return apLabel;
    }

    /**
     * Method that returns the status of the currently running app, regarding the last run app version.
     * If no value found, return 1. If the version is the same, return 0.
     * If upgrading from old version, return 2.
     * For downgrading return -1. If the context is null, return -2.
     *
     * @param context used for getting access on DB
     * @return status code
     */
    public static int getAppVersionStatus(Context context) {
        boolean isChanged = false;
        if (context == null) {
            return -2;
        }

        SdkSettings settings = SdkSettings.getInstance();
        if (settings == null) {
            settings = SdkSettings.createInstance(context);
        }

        int versionCodeSaved = settings.preferences.getInt("app_version_code", -1);
        if (-1 == versionCodeSaved) {
            return 1;
        }

        int currentVersionCode = BDUtils.getRunningAppVersionCode(context);

        if (currentVersionCode != versionCodeSaved) {
            isChanged = true;
        }

        if (isChanged) {
            return currentVersionCode > versionCodeSaved ? 2 : -1;
        }
        return 0;
    }

    /**
     * Get device pin MD5 hash.
     *
     * @return The MD5 hash.
     */
    public static String getApplicationPINHash() {
        SdkSettings settings = SdkSettings.getInstance();
        return settings.preferences.getString("PREF_PASSWORD_MD5", "");
    }

    @Nullable
    public static WifiInfo getConnectedWifiInfo(Context context) {
        if (!isInternetOnThroughWIFI(context)) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        return wifiManager.getConnectionInfo();
    }

    public static ICrashReporter getCrashReporter() {
        return sCrashReporter;
    }

    /**
     * Gets device name.
     *
     * @return The saved device name if any or default android API ("ro.product.model") name.
     */
    public synchronized static String getDeviceName() {
        String name;
        SdkSettings settings = SdkSettings.getInstance();

        SharedPreferences pref = settings.preferences;

        name = pref.getString("device_name_new", null);
        if (name == null || name.length() == 0) {
            name = Build.MODEL;
        }
        if (name == null) {
            settings.preferences.edit().remove("device_name_new").apply();
        } else {
            settings.preferences.edit().putString("device_name_new", name.trim()).apply();
        }
        return name;
    }

    /**
     * Check if an Eula has been accepted.
     *
     * @return True if EULA has been accepted.
     */
    public static boolean getEulaAccepted() {
        if (mUseEula) {
            synchronized (SdkSettings.class) {
                if (!SdkSettings.sInstance.preferences.getBoolean("EULA_ACCEPTED", false)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Method that returns the first install time of the application.
     *
     * @param context Application context.
     * @return The first install time, or Long.MIN_VALUE if it cannot be read.
     */
    @SuppressWarnings("unused")
    public static long getFirstInstallTime(Context context) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (NameNotFoundException ignored) {
        }
        if (pinfo == null)
            return Long.MIN_VALUE;
        return pinfo.firstInstallTime;
    }

    /**
     * Retrieves information about installed applications.
     *
     * @param includeSystem Include system applications.
     * @param includeUser   Include user applications.
     * @return The list of installed applications matching the specified arguments.
     */
    public static List<ApplicationInfo> getInstalledApps(Context context, boolean includeSystem, boolean includeUser) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> finalList = new LinkedList<ApplicationInfo>();
        if (pm != null && (includeSystem || includeUser)) {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);

            for (ResolveInfo ri : apps) {
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(ri.activityInfo.packageName, 0);

                    if (includeSystem && includeUser) {
                        finalList.add(ai);
                        continue;
                    }
                    boolean isSystem = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    if (includeSystem && isSystem) {
                        finalList.add(ai);
                        continue;
                    }
                    if (includeUser && !isSystem) {
                        finalList.add(ai);
                    }

                } catch (NameNotFoundException e) {
                    BDUtils.logDebugError(TAG, "getInstalledApps(..) " + e.getMessage());
                }
            }
        }
        return finalList;
    }

    /**
     * Get local IP address.
     *
     * @return The first non-loopback IP address or null if none is found.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> intfcs = NetworkInterface.getNetworkInterfaces();
            while (intfcs.hasMoreElements()) {
                NetworkInterface intfc = intfcs.nextElement();
                Enumeration<InetAddress> addrs = intfc.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            BDUtils.logDebugError(null, "BDAndroidShared - SharedUtils - getLocalIpAddress: " + ex);
        }
        return null;
    }

    /**
     * Gets the nimbus urls.
     *
     * @return The nimbus urls.
     */
    public static String[] getNimbusURLs() {
        return sNIMBUS_URLS == null ? sNIMBUS_URLS_DEFAULT : sNIMBUS_URLS;
    }

    /**
     * This helps us know the length of the device pin set by the user, without actually having the pin.
     *
     * @return Length of device pin.
     */
    public static int getPassLen() {
        return SdkSettings.getInstance().preferences.getInt("PREF_PASSWORD_LEN", 0);
    }

    /**
     * This lets us know if the device pin was already send to cloud.
     *
     * @return true if device pin was already sent, false otherwise
     */
    public static boolean getPasswordSync() {
        return SdkSettings.getInstance().preferences.getBoolean("PREF_PASSWORD_SYNC_1", false);
    }

    /**
     * Get previous version code.
     */
    public static int getPreviousAppVersionCode(Context context) {
        if (context == null) {
            return -1;
        }

        SdkSettings settings = SdkSettings.getInstance();
        if (settings == null) {
            settings = SdkSettings.createInstance(context);
        }

        return settings.preferences.getInt("app_version_code", -1);
    }

    /**
     * @return Current time and date
     */
    public static String getTimestamp() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yyyy, HH:mm:ss", Locale.ENGLISH);
        return ft.format(calendar.getTime());
    }

    /**
     * Goes to home.
     *
     * @param context Activity context.
     */
    public static void goHome(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final ResolveInfo defaultHome = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ComponentName defaultHomeName = null;
        if (defaultHome != null && defaultHome.activityInfo != null) {
            defaultHomeName = new ComponentName(defaultHome.activityInfo.packageName, defaultHome.activityInfo.name);
        }

        List<ResolveInfo> candidates = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                PackageManager.MATCH_DEFAULT_ONLY);

        boolean defaultHomeFound = false;
        if (defaultHomeName != null) {
            for (ResolveInfo info : candidates) {
                ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                if (defaultHomeName.compareTo(cn) == 0) {
                    try {
                        startActivityLogged(context, intent);
                        defaultHomeFound = true;
                    } catch (ActivityNotFoundException e) {
                        BDUtils.logDebugError(TAG, Log.getStackTraceString(e));
                    }
                    break;
                }
            }
        }

        if (!defaultHomeFound) {
            for (ResolveInfo ri : candidates) {
                ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
                final Intent newIntent = new Intent().setComponent(cn)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                try {
                    startActivityLogged(context, newIntent);
                    break;
                } catch (ActivityNotFoundException e) {
                    BDUtils.logDebugError(TAG, Log.getStackTraceString(e));
                }
            }
        }
    }

    public static boolean isAppInstalled(@NonNull Context context, @NonNull String uri) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(uri, 0);
            return info.enabled;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks is a device pin was already set by the user.
     *
     * @return true or false
     */
    @SuppressWarnings("unused")
    public static boolean isApplicationPINSaved() {
        if (sSharedUtils != null) {
            return sSharedUtils.isApplicationPinSaved();
        }
        return SdkSettings.getInstance().preferences.getString("PREF_PASSWORD_MD5", "").length() > 0;
    }

    /**
     * Checks if it's app's first install or an update.
     *
     * @param context Activity context.
     * @return true if it's first time install.
     */
    public static boolean isFirstInstall(Context context) {
        if (sSharedUtils != null) {
            return sSharedUtils.isFirstInstall(context);
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (NameNotFoundException e) {
            BDUtils.logDebugError(TAG, e.getMessage());
        }

        //noinspection RedundantIfStatement
        if (packageInfo != null && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            return true;
        }

        return false;
    }

    /**
     * Checks if WiFi is on.
     *
     * @param context Activity context.
     * @return true if WiFi is on.
     */
    public static boolean isInternetOnThroughWIFI(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();

        return (mWifi != null && mWifi.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Checks if a certain package is system or not.
     *
     * @param context     Activity context.
     * @param packageName Package to be checked.
     * @return true if package is system.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        if (context == null) {
            return false;
        }

        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }

        ApplicationInfo ai;

        PackageManager pm = context.getPackageManager();
        try {
            ai = pm.getApplicationInfo(packageName, 0);
            return ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        } catch (NameNotFoundException e) {
            BDUtils.logDebugError(TAG, Log.getStackTraceString(e));
        }

        return false;
    }

    /**
     * Method that logs the received httpRequest to a file for debug purposes.
     *
     * @param httpRequest HTTP request to be logged to file.
     */
    public static synchronized void logToFileInDebug(String httpRequest) {
        boolean makeNew = SdkSettings.getLoggingStartTime() == 0;
        if (makeNew) {
            synchronized (SdkSettings.class) {
                SdkSettings.sInstance.preferences.edit().putLong("START_LOGGING_TIMESTAMP", WallClock.currentTimeMillis()).apply();
            }
        }

        if (BDUtils.isVerboseLoggingEnabled()) {
            long diff = WallClock.currentTimeMillis() - SdkSettings.getLoggingStartTime();
            if (diff > 3600000L) { // logging stops one hour after it started
                return;
            }

            boolean mExternalStorageAvailable;
            boolean mExternalStorageWriteable;
            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // We can read and write the media
                mExternalStorageAvailable = mExternalStorageWriteable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                // We can only read the media
                mExternalStorageAvailable = true;
                mExternalStorageWriteable = false;
            } else {
                // Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
                mExternalStorageAvailable = mExternalStorageWriteable = false;
            }

            if (mExternalStorageAvailable && mExternalStorageWriteable) {
                Writer output = null;
                try {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "bdhttp.txt");
                    output = new FileWriter(file, !makeNew);
                    output.write(httpRequest);
                    output.write("\n\n");
                    output.write("*******************************************************");
                    output.write("\n\n");
                } catch (IOException ex) {
                    BDUtils.logDebugError(TAG, "BDAndroidShared - SharedUtils - LogToFile: " + Log.getStackTraceString(ex));
                } finally {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ex) {
                            BDUtils.logDebugError(TAG, "IOException: " + Log.getStackTraceString(ex));
                        }
                    }
                }
            }
        }
    }

    /**
     * Create and show a toast with the given text.
     *
     * @param context Activity context.
     * @param text    Text that the toast will show.
     * @param length  Whether this toast should be long or short.
     * @param custom  If true, the customized toast with BDToast layout will be used. If false, the default toast layout will be used.
     */
    public static void makeToast(Context context, String text, boolean length, boolean custom) {
        if (context == null || text == null)
            return;

        BDToast toast;
        if (custom) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_custom, null);
            ImageView toastImage = layout.findViewById(R.id.ToastImage);
            toastImage.setImageResource(R.drawable.icon_list);
            TextView toastText = layout.findViewById(R.id.ToastText);
            toastText.setText(text);

            toast = new BDToast(context);
            toast.setView(layout);
            if (length) {
                toast.setDuration(Toast.LENGTH_LONG);
            }
        } else {
            toast = BDToast.makeText(context, text, length ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    /**
     * Create and show a debug toast with the given text.
     *
     * @param context Activity context.
     * @param text    will be prefixed with "DEBUG: " text.
     */
    public static void makeToastDebug(Context context, String text) {
        if (BDUtils.VERBOSE_LOGGING && text != null) {
            makeToast(context, "DEBUG: " + text, true, false);
        }
    }

    /**
     * A way to mock {@link #sSharedUtils} variable.
     *
     * @param sharedUtils sharedUtils instance to be set.
     */
    @VisibleForTesting
    public static synchronized void mock(ISharedUtils sharedUtils) {
        sSharedUtils = sharedUtils;
    }

    /**
     * Checks if provided device pin is the same with the locally saved one.
     *
     * @param password Device pin to be checked.
     * @return true if match.
     */
    public static boolean passwordMatches(String password) {
        SdkSettings setts = SdkSettings.getInstance();
        String md5hash = BDHashing.doMd5(password);
        boolean ret = setts.preferences.getString("PREF_PASSWORD_MD5", "").equals(md5hash);
        if (ret && setts.preferences.getInt("PREF_PASSWORD_LEN", -1) != password.length()) {
            setts.preferences.edit().putInt("PREF_PASSWORD_LEN", password.length()).apply();
        }
        return ret;
    }

    /**
     * Removes device pin remote synced flag and cancels pending alarm.
     *
     * @param context Activity context.
     */
    public static void performActionsAfterLogout(Context context) {
        setApplicationPIN(null);
        CustomCloudActions.clearDelayedAction(context, "com.bd.android.shared.sdk.intent.ACTION_APPLOCK_PIN_UPDATE");
    }

    /**
     * Saves current version code.
     */
    public static synchronized void saveRunningAppVersion(Context context) {
        SdkSettings settings = SdkSettings.getInstance();
        if (settings == null) {
            settings = SdkSettings.createInstance(context);
        }

        int currentVersionCode = BDUtils.getRunningAppVersionCode(context);
        settings.preferences.edit().putInt("app_version_code", currentVersionCode).apply();
    }

    /**
     * Send the device pin to the cloud.
     *
     * @param context        Activity context.
     * @param pin            Device pin.
     * @param trigger        Trigger.
     * @param pushNotifToken Push notification token
     * @return HTTP status result returned by the cloud.
     */
    private static int sendAppPassword(Context context, String pin, String trigger, JSONObject pushNotifToken) {
        SdkSettings settings = SdkSettings.getInstance();
        int query = UNKNOWN_ERROR;

        if (settings != null && settings.preferences.getBoolean("PREF_PASSWORD_SYNC_1", false)) { // already sent
            return HttpURLConnection.HTTP_OK;
        }

        BDUtils.logDebugDebug(TAG, " begin sendAppPassword ...");

        try {
            if (settings == null) {
                return UNKNOWN_ERROR;
            }

            JSONObject params = new JSONObject();
            params.put("setting_name", "antitheft.android.apppin");
            params.put("setting_value", pin);

            BDUtils.logDebugDebug(TAG, "sendC2DM : " + params);
            query = CustomCloudActions.sendCloudMessage(SETTINGS_SERVICE, "set_one", params, pushNotifToken);

            if (!isHttpCodeSuccess(query)) {
                CustomCloudActions.postDelayed(context, "com.bd.android.shared.sdk.intent.ACTION_APPLOCK_PIN_UPDATE",
                        SETTINGS_SERVICE, "set_one", trigger, params);
            } else {
                settings.preferences.edit().putBoolean("PREF_PASSWORD_SYNC_1", true).apply();
            }
        } catch (JSONException ex) {
            BDUtils.logDebugError(TAG, "ATSDK - AntitheftManager - setAppPIN: " + ex);
            return UNKNOWN_ERROR;
        }

        BDUtils.logDebugDebug(TAG, "... end sendAppPassword");

        return query;
    }

    /**
     * Send the device pin asynchronously.
     *
     * @param context        Activity context.
     * @param pin            Device pin.
     * @param trigger        Trigger.
     * @param pushNotifToken Push notification token.
     */
    public static void sendAppPasswordAsync(final Context context, final String pin, final String trigger, final JSONObject pushNotifToken) {
        Thread t = new Thread(new TaskRunnable(6, context, pin, trigger, pushNotifToken));
        t.start();
    }

    /**
     * Set device pin.
     * If null is passed the current locally saved pin is cleared.
     *
     * @param pin to be set locally
     */
    public static void setApplicationPIN(String pin) {

        if (sSharedUtils != null) {
            sSharedUtils.setApplicationPIN(pin);
            return;
        }

        SharedPreferences preferences = SdkSettings.getInstance().preferences;

        if (pin != null) {
            String md5Result = BDHashing.doMd5(pin);
            preferences.edit().putString("PREF_PASSWORD_MD5", md5Result)
                    .putInt("PREF_PASSWORD_LEN", pin.length())
                    .apply();
        } else {
            preferences.edit()
                    .remove("PREF_PASSWORD_MD5")
                    .remove("PREF_PASSWORD_LEN")
                    .apply();
        }

        StringFormatter.putBoolean(SdkSettings.getInstance().preferences, "PREF_PASSWORD_SYNC_1", false);
    }

    public static void setCrashReporter(ICrashReporter crashReporter) {
        sCrashReporter = crashReporter;
    }

    /**
     * Sets the device name
     *
     * @param name that we want to set
     */
    public synchronized static void setDeviceName(String name) {
        SharedPreferences pref = SdkSettings.getInstance().preferences;

        if (name == null) {
            pref.edit().remove("device_name_new").apply();
        } else {
            pref.edit().putString("device_name_new", name.trim()).apply();
        }
    }

    /**
     * @param eulaAccepted Flag indicating if eula was accepted or not.
     */
    public static synchronized void setEulaAccepted(boolean eulaAccepted) {
        synchronized (SdkSettings.class) {
            SdkSettings.sInstance.preferences.edit().putBoolean("EULA_ACCEPTED", eulaAccepted).apply();
        }
    }

    /**
     * Sets nimbus urls.
     *
     * @param urls The urls.
     */
    public static synchronized void setNimbusURLs(String[] urls) {
        sNIMBUS_URLS = urls;
    }

    /**
     * Set local flag that the device pin is already set in the cloud.
     *
     * @param pswd true to set, false otherwise.
     */
    public static void setPasswordSync(boolean pswd) {
        StringFormatter.putBoolean(SdkSettings.getInstance().preferences, "PREF_PASSWORD_SYNC_1", pswd);
    }

    /**
     * Starts a daily periodic {@link BDTaskScheduler} task for the given action.
     *
     * @param context activity context
     */
    public static void setRepeatingAlarm(Context context, String alarmAction) {
        BDTaskScheduler.getInstance(context).schedulePeriodicTask(0, alarmAction, null, TimeUnit.DAYS.toSeconds(1), TimeUnit.HOURS.toSeconds(1), true, false);
    }

    /**
     * @param useEula Enable or disable (default) eula usage.
     */
    public static void setUseEula(boolean useEula) {
        mUseEula = useEula;
    }

    /**
     * Create and show a toast on the UI thread with the given text.
     *
     * @param context        Activity context.
     * @param text           Text that the toast will show.
     * @param lengthLong     Whether this toast should be long or short.
     * @param customizedView If true, the customized toast with BDToast layout will be used. If false, the default toast layout will be used.
     */
    public static void showToastOnUIThread(final Context context, final String text, final boolean lengthLong, final boolean customizedView) {
        new Handler(Looper.getMainLooper()).post(() -> makeToast(context, text, lengthLong, customizedView));
    }

    public static boolean isHttpCodeSuccess(int httpStatusCode) {
        return httpStatusCode >= HttpURLConnection.HTTP_OK && httpStatusCode <= 299;
    }

    /**
     * Logs the call and starts the activity; does nothing for a null intent.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * This interface contains methods used to differentiate between mock and real objects.
     */
    @VisibleForTesting
    @SuppressWarnings("unused")
    public interface ISharedUtils {
        void setApplicationPIN(String pin);

        boolean isFirstInstall(Context context);

        boolean isApplicationPinSaved();
    }
}
