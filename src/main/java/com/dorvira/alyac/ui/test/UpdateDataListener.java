package com.dorvira.alyac.ui.test;

import android.view.View;
import android.widget.Toast;

/**
 * "update data": the schedule comes from the push server, and the app has no request of its own to
 * fetch it again, so this only tells that a refresh by hand is unavailable.
 */
public final class UpdateDataListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public UpdateDataListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "update data: fetching the schedule by hand is unavailable", Toast.LENGTH_SHORT).show();
    }
}
