package com.dorvira.alyac.engine.cleaner.process;

import android.content.Context;

import app.util4.PermissionUtils;

/** Whether the app may look at other apps' processes. */
public final class ProcessStateChecker {
    private final Context context;

    private ProcessStateChecker() {
        this.context = null;
    }

    /** A checker for the given context, for callers that ask hasPermission. */
    public ProcessStateChecker(Context context) {
        this.context = context;
    }

    public boolean hasPermission() {
        return canAccessProcesses(context);
    }

    /** True when usage access is granted, which newer Android needs to see other apps running. */
    public static boolean canAccessProcesses(Context context) {
        return PermissionUtils.isUsageStatsAvailable();
    }
}
