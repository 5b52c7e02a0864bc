package com.dorvira.alyac.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.dorvira.alyac.AYApp;
import com.dorvira.sdk.data.model.ScanRecord;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The last scan record of each app, kept across runs: records holds those read or changed in
 * this run, update() stores one, flush() drops those of apps no longer installed.
 */
public class AppScanCache {
    private static final String PREFS = "app_scan_cache";

    public final Map<String, ScanRecord> records = new HashMap<>();
    private final Context context;

    public AppScanCache() {
        context = AYApp.getApp();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored record of the package, or null when it has none. */
    public ScanRecord getRecord(String packageName) {
        ScanRecord record = records.get(packageName);
        if (record == null && prefs().contains(packageName + ".source")) {
            record = new ScanRecord(prefs().getString(packageName + ".source", ""), prefs().getString(packageName + ".detail", ""));
            records.put(packageName, record);
        }
        return record;
    }

    /** Stores the package's record as records holds it. */
    public void update(String packageName) {
        ScanRecord record = records.get(packageName);
        if (record != null) {
            prefs().edit().putString(packageName + ".source", record.getSource())
                    .putString(packageName + ".detail", record.getDetail()).apply();
        }
    }

    /** Drops the records of the apps that are no longer installed. */
    public void flush() {
        SharedPreferences.Editor editor = prefs().edit();
        HashSet<String> packages = new HashSet<>(records.keySet());
        for (String key : prefs().getAll().keySet()) {
            packages.add(key.substring(0, key.lastIndexOf('.')));
        }
        PackageManager pm = context.getPackageManager();
        for (String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                records.remove(packageName);
                editor.remove(packageName + ".source").remove(packageName + ".detail");
            }
        }
        editor.apply();
    }
}
