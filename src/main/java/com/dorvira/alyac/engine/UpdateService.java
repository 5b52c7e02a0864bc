/*
 * Runs update routines on the IntentService worker thread, one queued intent at a time, and picks
 * each routine by the intent's action from a static map that registerCallback fills. Before
 * calling the routine it reads the active network. The request ends if there is no network, if the
 * type is neither Wi-Fi nor mobile, or if the connection is mobile and EXTRA_USE_MOBILE_DATA is
 * not true. A routine must be registered before its intent is handled. The map is static, so every
 * instance shares the registrations.
 */
package com.dorvira.alyac.engine;

import android.app.IntentService;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dorvira.alyac.util.DebugLog;
import app.util4.NetworkUtils.NetworkType2;
import updatebase.AppUpdaterBase;

import java.util.HashMap;
import java.util.Map;

public class UpdateService extends IntentService {
    public static final String TAG = UpdateService.class.getSimpleName();

    /**
     * Maps an action string to its update routine; registering the same action again replaces the
     * earlier routine.
     */
    protected static Map<String, AppUpdaterBase> callbacks = new HashMap<>();

    public static void registerCallback(String action, AppUpdaterBase callback) {
        callbacks.put(action, callback);
    }

    public UpdateService() {
        super("UpdateService");

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The property is process-wide, so it turns off persistent HTTP connections for everything
        // in the app, not just this service.
        System.setProperty("http.keepAlive", "false");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // This is kept apart from the null check below because an action can be registered
            // with a null routine; both cases only log and skip.
            if (callbacks.containsKey(action) == false) {
                DebugLog.log(TAG, "Cannot found " + action + " action");
                return;
            }

            AppUpdaterBase callback = callbacks.get(action);
            if (callback == null) {
                DebugLog.log(TAG, "Update Callback is empty.( " + action + " )");
                return;
            }

            boolean useMobileData = intent.getBooleanExtra("EXTRA_USE_MOBILE_DATA", false);

            ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // Starts as None, so a missing network, or a type that matches neither branch below,
            // takes the not-connected exit.
            NetworkType2 type = NetworkType2.None;
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = NetworkType2.WIFI;

                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    type = NetworkType2.MOBILE;
                }
            }

            if (type == NetworkType2.None) {
                DebugLog.log(TAG, "Netwrok not connected.( " + action + " )");
                return;
            }

            if (type == NetworkType2.MOBILE && useMobileData == false) {
                DebugLog.log(TAG, "update requestment use only wifi( " + action + " )");
                return;
            }

            DebugLog.log(TAG, "Start " + action + ".");
            // The routine runs synchronously on the worker thread; its boolean only picks the
            // logged Success or Fail text.
            boolean result = callback.update(intent);
            DebugLog.log(TAG, "Finished " + action + ". " + (result ? "Success" : "Fail"));
        }
    }
}
