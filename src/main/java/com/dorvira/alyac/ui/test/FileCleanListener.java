package com.dorvira.alyac.ui.test;

import android.view.View;
import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

/**
 * Posts the junk file recommendation (type 2) with the junk size last measured by
 * RecommendNotificationService.
 */
public final class FileCleanListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public FileCleanListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String fileSizeString = AYApp.getInstance().getSettings().getJunkFileSizeText().value;
        ScheduleNotificationTestActivity.showRecommendNotification(activity,
                activity.getString(R.string.recommend_noti_file_clean_title, fileSizeString),
                activity.getString(R.string.recommend_noti_file_clean_message, fileSizeString),
                R.drawable.ic_noti_clean_junkfiles, 2,
                activity.getString(R.string.custom_notification_button_clean), R.drawable.notification_button_background_red_selector);
    }
}
