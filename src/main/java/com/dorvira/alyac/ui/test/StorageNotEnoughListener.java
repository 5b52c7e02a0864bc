package com.dorvira.alyac.ui.test;

import android.view.View;
import app.util4.StorageUtils;
import com.dorvira.alyac.R;

/**
 * Posts the storage shortage recommendation (type 1) with the free share of the storage now,
 * whatever the share is.
 */
public final class StorageNotEnoughListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public StorageNotEnoughListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentPercent = StorageUtils.getUsingPercent(activity);
        ScheduleNotificationTestActivity.showRecommendNotification(activity,
                activity.getString(R.string.recommend_noti_storage_not_enough_title, (100 - currentPercent)),
                activity.getString(R.string.recommend_noti_storage_not_enough_message),
                R.drawable.ic_noti_clean_full, 1,
                activity.getString(R.string.custom_notification_button_clean), R.drawable.notification_button_background_red_selector);
    }
}
