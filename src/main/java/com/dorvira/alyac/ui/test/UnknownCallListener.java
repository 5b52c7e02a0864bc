package com.dorvira.alyac.ui.test;

import android.view.View;

/**
 * Posts the unknown-call block notification.
 */
public final class UnknownCallListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public UnknownCallListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScheduleNotificationTestActivity.showUnknownCallNotification(activity, activity);
    }
}
