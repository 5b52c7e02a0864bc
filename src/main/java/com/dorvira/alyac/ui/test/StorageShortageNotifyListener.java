package com.dorvira.alyac.ui.test;

import android.content.Intent;
import android.view.View;

/**
 * Asks RecommendNotificationService for the storage shortage recommendation (type 1); the service posts it only
 * when its conditions and settings allow.
 */
public final class StorageShortageNotifyListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;
    public final Intent intent;

    public StorageShortageNotifyListener(ScheduleNotificationTestActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        intent.putExtra("RECOMMEND_ACTION_TYPE", 1);
        activity.startService(intent);
    }
}
