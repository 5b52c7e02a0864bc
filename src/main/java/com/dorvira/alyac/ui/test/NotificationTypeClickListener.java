package com.dorvira.alyac.ui.test;

import android.view.View;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationType;

/**
 * Posts the notification of the type, as its service does.
 */
public final class NotificationTypeClickListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;
    public final NotificationType notificationType;

    public NotificationTypeClickListener(ScheduleNotificationTestActivity activity, NotificationType notificationType) {
        this.activity = activity;
        this.notificationType = notificationType;
    }

    @Override
    public void onClick(View view) {
        NotificationHelper.showNotification(activity, notificationType);
    }
}
