package com.dorvira.alyac.ui.test;

import android.view.View;
import com.dorvira.alyac.R;

/**
 * Posts the memory recommendation (type 3), without its conditions.
 */
public final class MemoryListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public MemoryListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScheduleNotificationTestActivity.showRecommendNotification(activity,
                activity.getString(R.string.recommend_noti_memory_title),
                activity.getString(R.string.recommend_noti_memory_message),
                R.drawable.ic_noti_memory, 3,
                activity.getString(R.string.custom_notification_button_memory), R.drawable.notification_button_background_red_selector);
    }
}
