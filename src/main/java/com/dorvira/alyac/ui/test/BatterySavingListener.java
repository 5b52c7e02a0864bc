package com.dorvira.alyac.ui.test;

import android.view.View;
import com.dorvira.alyac.R;

/**
 * Posts the notice shown before the battery saving mode starts, as a battery recommendation (type 4).
 */
public final class BatterySavingListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public BatterySavingListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScheduleNotificationTestActivity.showRecommendNotification(activity,
                activity.getString(R.string.battery_saving_mode_before_notification_title),
                activity.getString(R.string.battery_saving_mode_before_notification_message),
                R.drawable.ic_noti_battery_charging, 4,
                activity.getString(R.string.custom_notification_button_use), R.drawable.notification_button_background_blue_selector);
    }
}
