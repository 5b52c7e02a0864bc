/*
 * Runs a sticky started service that creates a clipboard monitor, registers itself as the
 * monitor's listener and starts it, then detaches and stops it when destroyed. When the monitor
 * calls savePrevClipText, the text is stored in the default shared preferences, so prefs must be
 * set before the monitor starts.
 */
package com.dorvira.alyac.clipboard.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.dorvira.alyac.clipboard.ClipboardListener;
import com.dorvira.alyac.clipboard.ClipboardMonitor;
import com.dorvira.alyac.clipboard.ClipboardMonitorFactory;

public class ClipboardMonitorService extends Service implements ClipboardListener {

    private ClipboardMonitor monitor;
    private SharedPreferences prefs;

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the listener is registered, because savePrevClipText writes through prefs and
        // may be called as soon as the monitor starts.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        monitor = ClipboardMonitorFactory.create(this);
        monitor.addListener(this);
        monitor.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // monitor is still null if onCreate did not get this far.
        if(monitor != null) {
            monitor.removeListener(this);
            monitor.stop();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public final void savePrevClipText(String text) {
        // apply writes asynchronously, and each call overwrites the one stored value, so only the
        // latest text is kept.
        prefs.edit().putString("key_save_prev_cliping_text", text).apply();
    }
}
