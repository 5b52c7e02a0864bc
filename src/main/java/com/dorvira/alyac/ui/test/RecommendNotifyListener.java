package com.dorvira.alyac.ui.test;

import android.content.Intent;
import android.view.View;

/**
 * Asks RecommendNotificationService for the scan recommendation (type 0); the service posts it only
 * when its conditions and settings allow.
 */
public final class RecommendNotifyListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;
    public final Intent intent;

    public RecommendNotifyListener(ScheduleNotificationTestActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        intent.putExtra("RECOMMEND_ACTION_TYPE", 0);
        activity.startService(intent);
    }
}
