package com.dorvira.alyac.ui.test;

import android.content.Intent;
import android.view.View;

/**
 * "log show" (test log): opens the screen of the locally recorded usage log.
 */
public final class LogViewListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public LogViewListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LocalAnalyticsTestActivity.class));
    }
}
