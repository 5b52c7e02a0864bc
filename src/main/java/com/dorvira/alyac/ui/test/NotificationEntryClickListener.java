package com.dorvira.alyac.ui.test;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationParams;
import com.dorvira.alyac.notification.NotificationType;
import com.dorvira.alyac.notification.schedule.NotificationEntry;
import com.dorvira.alyac.ui.helper.NotificationBuilders;

/**
 * Posts the schedule entry held in the button's tag the way RecommendNotificationService posts it
 * (id 28675); a tap opens its landing page.
 */
public final class NotificationEntryClickListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public NotificationEntryClickListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NotificationEntry entry = (NotificationEntry) view.getTag();
        Intent landingIntent = new Intent(activity, AYApp.getInstance().getComponentProvider().getMainActivityClass());
        landingIntent.setAction(NotificationType.SERVER_SCHEDULE_NOTIFICATION.getAction());
        landingIntent.putExtra("LANDING_PAGE", entry.getLandingPage());
        landingIntent.putExtra("ANALYTICS_NAME", entry.getAnalyticsName());
        landingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationParams params = new NotificationParams();
        params.id = 28675;
        params.title = entry.getTitle();
        params.message = entry.getMessage();
        params.icon = R.drawable.ic_noti;
        Notification notification = NotificationBuilders.build(null, params.build(), activity.getApplicationContext());
        NotificationHelper.postNotification(activity.getApplicationContext(), 28675, notification, landingIntent,
                NotificationType.SERVER_SCHEDULE_NOTIFICATION);
    }
}
