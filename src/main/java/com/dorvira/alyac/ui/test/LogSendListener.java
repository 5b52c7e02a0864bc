package com.dorvira.alyac.ui.test;

import analytics2.AnalyticsLogger;
import android.view.View;
import android.widget.Toast;

/**
 * "log send": sends a test line through the app's log sink.
 */
public final class LogSendListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public LogSendListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsLogger.Companion.getAnalyticSendable().sendLogMsg("ScheduleNotificationTest, test log");
        Toast.makeText(activity, "test log sent", Toast.LENGTH_SHORT).show();
    }
}
