/*
 * Holds the scan SDK's SharedPreferences as one shared instance made by getInstance. On creation
 * it moves SCAN_SD_MOUNT_STATUS over from an older preferences file: OFF becomes ON_MOUNT_STATUS
 * false and any other value becomes true. ON_INSTALL_STATUS is switched on, and the old key is
 * removed so the move happens only once.
 */
package com.lantavia.scanner;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import prefs.StringFormatter;

public final class ScanSettings {

    public static ScanSettings instance;
    public Context context = null;
    public SharedPreferences prefs = null;
    public JSONObject jsonSettings = null;

    public ScanSettings(Context ctx) {
        this.context = ctx.getApplicationContext();
        prefs = this.context.getSharedPreferences("SCAN_SDK_SETTINGS", Context.MODE_PRIVATE);

        SharedPreferences oldPrefs = this.context.getSharedPreferences("LANTAVIA_SETTINGS", Context.MODE_PRIVATE);

        // move the old settings to the new SDK ones
        if (oldPrefs != null) {
            if (oldPrefs.contains("SCAN_SD_MOUNT_STATUS")) {
                String scanOnExtMount = oldPrefs.getString("SCAN_SD_MOUNT_STATUS", "");
                if (scanOnExtMount.equals("OFF"))
                    StringFormatter.putBooleanSetting(prefs, "ON_MOUNT_STATUS", false);
                else
                    StringFormatter.putBooleanSetting(prefs, "ON_MOUNT_STATUS", true);

                prefs.edit().putBoolean("ON_INSTALL_STATUS", true).apply();
                oldPrefs.edit().remove("SCAN_SD_MOUNT_STATUS").apply();
            }
        }
    }


    /**
     * Synchronized so that concurrent first calls build a single instance; once it exists, ctx is
     * ignored.
     */
    public static synchronized ScanSettings getInstance(Context ctx) {
        if (instance == null) {
            instance = new ScanSettings(ctx);
        }
        return instance;
    }
}
