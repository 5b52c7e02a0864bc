package com.bd.android.shared.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import clock.WallClock;

/**
 * Static facade over one shared DBStatsAdapter. Until initialize has run, every database method
 * does nothing or returns null, -1 or 0. Only the notification preference methods work without it.
 */
public class StatsUtils {

    private static final String PREFS_NAME = "STATS";
    private static final String NOTIFICATIONS = "NOTIFICATIONS";

    public static final String ON_INSTALL_INTENT_ACTION = "com.lantavia.scanner.ON_INSTALL_IN_REPORTS";

    /**
     * Held weakly so this static field does not keep the context from being garbage collected.
     */
    private static WeakReference<Context> mContext;
    private static DBStatsAdapter mDBHandler;

    /**
     * Must be called first.
     * @param context - the application context to be used by the underlying db adapter
     */
    public static synchronized void initialize(Context context) {
        mContext = new WeakReference<>(context);
        // The handler is fetched only after create has been given this context.
        DBStatsAdapter.create(context);
        mDBHandler = DBStatsAdapter.getInstance();
    }

    /**
     * Must be called when stats are not needed anymore. This will disconnect the underlying db adapter.
     */
    public static void closeDB() {
        if (mDBHandler != null) {
            // mDBHandler stays assigned after closing, so later calls still pass the null checks
            // and reach the closed adapter.
            mDBHandler.close();
        }
    }

    /**
     * Saves the given event entry in db
     * @param event - the event to be saved
     */
    public static void saveEvent(EventDBEntry event) {
        if (mDBHandler != null) {
            mDBHandler.saveEvent(event);
        }
    }

    /**
     * Gets the saved events
     * @return the list of event entries or null - if the db adapter is not initialized
     */
    @Nullable
    public static LinkedList<EventDBEntry> getEvents() {
        if (mDBHandler == null) {
            return null;
        }
        return mDBHandler.getEvents();
    }

    /**
     * Gets the URLs stats related
     *
     * @return JSONObject containing URL stats entries: each URL string and the result obtained when accessing it
     */
    @Nullable
    public static Collection<JSONObject> getAccessedURLs() {
        if (mDBHandler == null) {
            return null;
        }
        // Stats rows are told apart by type code: 1 install AV scan, 3 URL, 4 network, 5
        // uninstall, 6 app lock, 7 last week report. Readers and writers must use the same code.
        return mDBHandler.getStatsList(3);
    }

    public static Collection<JSONObject> getLastWeekReports() {
        if (mDBHandler == null) {
            return null;
        }
        return mDBHandler.getStatsList(7);
    }

    public static void saveLastWeekReport(JSONObject reports) {
        if (mDBHandler == null) {
            return;
        }
        // The previous report is removed first so the new entry replaces it instead of being added
        // next to it.
        mDBHandler.deleteLastWeekReport();

        StatsDBEntry entry = new StatsDBEntry();
        entry.type = 7; // last week report
        // Timestamps come from WallClock, not System.currentTimeMillis, so all stats entries
        // share one clock.
        entry.timeStamp = WallClock.currentTimeMillis();
        entry.sData = reports.toString();
        mDBHandler.saveEntry(entry);
    }

    /**
     * Saves the stats related to an uninstall
     * @param pkg - the package name that was uninstalled
     * @param scanResult - the scan result for files related to this package
     */
    public static void onAppUninstalled(String pkg, int scanResult) {
        if (mDBHandler != null) {
            JSONObject jData = new JSONObject();
            // If building the JSON fails, the event is dropped and nothing is saved.
            try {
                jData.put("PACKAGE", pkg);
                jData.put("RESULT", scanResult);
            } catch (JSONException E) {
                return;
            }

            StatsDBEntry entry = new StatsDBEntry();
            entry.type = 5; // uninstall
            entry.timeStamp = WallClock.currentTimeMillis();
            entry.sData = jData.toString();
            mDBHandler.saveEntry(entry);
        }
    }

    /**
     * Saves stats related to a package when it's installed
     * @param pkg - the package name
     * @param threat - the threat if any was found or null if not
     * @param scanResult - the result of the scan
     */
    public static void onInstallAVResult(String pkg, String threat, int scanResult) {
        if (mDBHandler != null) {
            JSONObject jData = new JSONObject();
            try {
                jData.put("PACKAGE", pkg);
                // JSONObject.put with a null value removes the key, so when no threat was found
                // the stored entry has no THREAT field at all.
                jData.put("THREAT", threat);
                jData.put("RESULT", scanResult);
            } catch (JSONException E) {
                return;
            }

            StatsDBEntry entry = new StatsDBEntry();
            entry.type = 1; // install AV scan
            entry.timeStamp = WallClock.currentTimeMillis();
            entry.sData = jData.toString();
            mDBHandler.saveEntry(entry);
        }
    }

    /**
     * Saves stats related to an URL
     * @param url - the url
     * @param webResult - the result of the http request
     */
    public static void onURLAccess(URL url, int webResult) {
        // A URL already in the table is skipped, so each URL is stored once, with the result from
        // its first recorded access.
        if (mDBHandler != null && !mDBHandler.findURL(url)) {
            JSONObject jData = new JSONObject();
            try {
                jData.put("URL", url.toString());
                jData.put("RESULT", webResult);
            } catch (JSONException E) {
                return;
            }

            StatsDBEntry entry = new StatsDBEntry();
            entry.type = 3; // URL
            entry.timeStamp = WallClock.currentTimeMillis();
            entry.sData = jData.toString();
            mDBHandler.saveEntry(entry);
        }
    }

    /**
     * Gets the AV results of the installed apps present in db
     * @return JSONObjects containing one stat entry for each installed app
     */
    @Nullable
    public static Collection<JSONObject> getInstalledAppsAVResults() {
        if (mDBHandler == null) {
            return null;
        }
        return mDBHandler.getInstalledApps();
    }

    /**
     * Gets the removed apps present in db
     * @return JSONObjects containing one stat entry for each removed app
     */
    @Nullable
    public static Collection<JSONObject> getRemovedApps(Context context) {
        if (mDBHandler == null) {
            return null;
        }
        return mDBHandler.getRemovedApps(context);
    }

    /**
     * Gets the list with the locked apps present in db
     * @return JSONObjects containing one stat entry for each report available
     */
    @Nullable
    public static Collection<JSONObject> getAppsLocked() {
        if (mDBHandler == null) {
            return null;
        }
        return mDBHandler.getStatsList(6);
    }

    /**
     * Saves stats related to an app that someone failed to open or not - when app is locked
     * @param pinStatus - can take one of the PIN_* values
     */
    public static void onAppLock(int pinStatus) {
        if (mDBHandler != null) {
            JSONObject jData = new JSONObject();
            try {
                // The status is stored as given, with no check against the PIN_* values.
                jData.put("RESULT", pinStatus);
            } catch (JSONException E) {
                return;
            }

            StatsDBEntry entry = new StatsDBEntry();
            entry.type = 6; // app lock
            entry.timeStamp = WallClock.currentTimeMillis();
            entry.sData = jData.toString();
            mDBHandler.saveEntry(entry);
        }
    }

    /**
     * Saves stats related to the notifications settings
     */
    public static void enableNotifications(Context ctx, boolean enable) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFICATIONS, enable);
        editor.apply();
    }

    /**
     * Checks if notification are enabled or not
     * @return TRUE if no notifications exist at all for user or if he
     * chose to receive notifications; FALSE if he chose not to receive notifications
     */
    public static boolean areNotificationsEnabled(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so notifications count as enabled until enableNotifications has stored
        // false.
        return settings.getBoolean(NOTIFICATIONS, true);
    }

    /**
     * Counts the number of events for a given event code and list of malware names
     * @param eventCode - the event code
     * @param malwareList - the malware names
     * @return - found number of events for the given eventCode and malwareList, or -1 if the db adapter is not
     * initialized
     */
    public static int countMalwareEvents(String eventCode, String[] malwareList) {
        // Returns -1 when not initialized, while countUnsecureNetworks returns 0 in the same case.
        if (mDBHandler == null)
            return -1;
        return mDBHandler.countMalwareEvents(eventCode, malwareList);
    }

    /**
     * Counts the number of unsecured network entries
     * @return - found number of unsecured networks
     */
    public static int countUnsecureNetworks() {
        if (mDBHandler == null)
            return 0;
        return mDBHandler.countUnsecureNetworks();
    }

    /**
     * Saves stats related to unsecured wifi networks
     */
    public static void onUnsecureWiFiConnected(String networkDetails, String networkSSID) {
        if (mDBHandler != null) {
            // create network entry
            if (!mDBHandler.findNetwork(networkDetails)) {
                StatsDBEntry entry = new StatsDBEntry();
                entry.type = 4; // network
                entry.timeStamp = WallClock.currentTimeMillis();
                entry.sData = networkDetails;
                mDBHandler.saveEntry(entry);
            }

            // create unsecured ssid entry if not already triggered
            String dateToPrint = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
            // A null or empty SSID skips only the event. The network entry above is still saved.
            if (!TextUtils.isEmpty(networkSSID) && !mDBHandler.hasRecentWifiNetworkEntry(networkSSID, dateToPrint)) {
                mDBHandler.saveEvent(new EventDBEntry(networkSSID, dateToPrint, StatsUtils.EVENTS.WIFI_UNSECURED));
            }
        }
    }

    /**
     * Clears the events stats related
     */
    public static void deleteEvents() {
        if (mDBHandler != null) {
            // These names must match the table names used by the adapter.
            mDBHandler.clearTable("EVENTS");
        }
    }

    /**
     * Clears the stats details
     */
    public static void deleteStats() {
        if (mDBHandler != null) {
            mDBHandler.clearTable("STATS");
        }
    }

    /***
     * Static constants for event types
     */
    public static final class EVENTS {
        /**
         * These values are persisted in event entries, so existing numbers must not change.
         */
        public static final int MALWARE_CLEAN     = 1;
        public static final int MALWARE_INFECTED  = 3;
        public static final int WEB_CLEAN         = 2;
        public static final int WEB_INFECTED      = 4;
        public static final int WIFI_UNSECURED    = 5;
        public static final int BEHAVIOURAL_CLEAN       = 6;
        public static final int BEHAVIOURAL_INFECTED    = 7;
        public static final int ON_DOWNLOAD_SCAN_INFECTED = 8;
    }

    public static final class APPLockPinStatus {
        /**
         * PIN_NOT_ENTERED uses -1 so it cannot collide with the 0 and 1 results.
         */
        public static final int PIN_INVALID     = 0;
        public static final int PIN_VALID       = 1;
        public static final int PIN_NOT_ENTERED = -1;
    }

}
