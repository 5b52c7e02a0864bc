package com.dorvira.alyac.engine.prog;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYPackBlackList;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks of apps on the black list for the real-time detection: whether a package is dangerous,
 * whether the user asked to be told later, and which packages have their warning open now.
 */
public final class AppDangerChecker {
    private static final String PREFS = "app_danger_checker";
    /** "Later" puts the warning off for a day. */
    private static final long SHOW_LATER_PERIOD = 24L * 60 * 60 * 1000;
    private static final Set<String> shown = new HashSet<>();

    private AppDangerChecker() {
    }

    /** Whether the package is on the black list of the last update. */
    public static boolean isDangerous(Context context, String packageName) {
        for (AYPackBlackList item : new AYBigTableTable.convertor<AYPackBlackList>()
                .getData(AYApp.getInstance().getBigTableDB().getTable("AYPackBlackList").getData())) {
            if (item.getBody().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user chose "later" for this package less than a day ago. */
    public static boolean isShowLater(Context context, String packageName) {
        long time = prefs(context).getLong(packageName, 0L);
        return System.currentTimeMillis() - time < SHOW_LATER_PERIOD;
    }

    public static void setShowLater(Context context, String packageName) {
        prefs(context).edit().putLong(packageName, System.currentTimeMillis()).apply();
    }

    /** Whether the warning of this package is open now, so that it is not opened twice. */
    public static synchronized boolean isExcluded(String packageName) {
        return shown.contains(packageName);
    }

    public static synchronized void register(String packageName) {
        shown.add(packageName);
    }

    public static synchronized void unregister(String packageName) {
        shown.remove(packageName);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
