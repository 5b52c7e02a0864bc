package com.dorvira.alyac.ui.test;

import android.content.Intent;
import android.view.View;

/**
 * Asks RecommendNotificationService for the junk file clean recommendation (type 2); the service posts it only
 * when its conditions and settings allow.
 */
public final class DiskCleanNotifyListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;
    public final Intent intent;

    public DiskCleanNotifyListener(ScheduleNotificationTestActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        intent.putExtra("RECOMMEND_ACTION_TYPE", 2);
        activity.startService(intent);
    }
}
