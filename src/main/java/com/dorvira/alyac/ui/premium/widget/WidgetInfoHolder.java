package com.dorvira.alyac.ui.premium.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The memory figures that the status widgets show, as stored in the "ALYacWidget" preferences:
 * what runs now (task count, memory in use) and what the last clean freed.
 */
public class WidgetInfoHolder {
    public int taskCount;
    public long usingMemory;
    public int killTaskCount;
    public long freeMemory;

    /** Reads the stored figures into this holder. */
    public void read(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
        taskCount = prefs.getInt("INFO_TASK_COUNT", 0);
        usingMemory = prefs.getLong("INFO_USING_MEMORY", 0);
        killTaskCount = prefs.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
        freeMemory = prefs.getLong("LAST_INFO_FREE_MEMORY", 0);
    }
}
