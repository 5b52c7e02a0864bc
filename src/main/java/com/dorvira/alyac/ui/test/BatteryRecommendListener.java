package com.dorvira.alyac.ui.test;

import android.view.View;
import com.dorvira.alyac.R;

/**
 * Posts the battery mode recommendation (type 4) with its texts, without its conditions.
 */
public final class BatteryRecommendListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public BatteryRecommendListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScheduleNotificationTestActivity.showRecommendNotification(activity,
                activity.getString(R.string.recommend_noti_battery_mode_title),
                activity.getString(R.string.recommend_noti_battery_mode_message),
                R.drawable.ic_noti_battery_charging, 4,
                activity.getString(R.string.custom_notification_button_use), R.drawable.notification_button_background_blue_selector);
    }
}
