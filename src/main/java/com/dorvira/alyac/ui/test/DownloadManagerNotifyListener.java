package com.dorvira.alyac.ui.test;

import android.content.Intent;
import android.view.View;

/**
 * Asks RecommendNotificationService for the battery mode recommendation (type 4); the service posts it only
 * when its conditions and settings allow.
 */
public final class DownloadManagerNotifyListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;
    public final Intent intent;

    public DownloadManagerNotifyListener(ScheduleNotificationTestActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        intent.putExtra("RECOMMEND_ACTION_TYPE", 4);
        activity.startService(intent);
    }
}
