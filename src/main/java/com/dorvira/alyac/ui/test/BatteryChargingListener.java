package com.dorvira.alyac.ui.test;

import android.view.View;
import com.dorvira.alyac.R;

/**
 * Posts the charging mode recommendation, as a battery recommendation (type 4).
 */
public final class BatteryChargingListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public BatteryChargingListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScheduleNotificationTestActivity.showRecommendNotification(activity,
                activity.getString(R.string.battery_charging_mode_recommend_title),
                activity.getString(R.string.battery_charging_mode_recommend_message),
                R.drawable.ic_noti_battery_charging, 4,
                activity.getString(R.string.custom_notification_button_use), R.drawable.notification_button_background_blue_selector);
    }
}
