package com.dorvira.alyac.ui.test;

import android.app.AlertDialog;
import android.view.View;
import java.util.Map;
import whitelist.UninstallWhiteListManager;

/**
 * "log show" (white list): lists the installed white list, one "package,version" a line.
 */
public final class LogShowListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public LogShowListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Map<String, Integer> map = new UninstallWhiteListManager(activity).getMap();
        StringBuilder builder = new StringBuilder();
        builder.append("entries : ").append(map.size());
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            builder.append('\n').append(entry.getKey()).append(',').append(entry.getValue());
        }
        new AlertDialog.Builder(activity)
                .setTitle("white list")
                .setMessage(builder.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
