package com.dorvira.alyac.ui.test;

import android.view.View;
import android.widget.Toast;
import com.dorvira.alyac.notification.schedule.ServerScheduleNotificationLoader;

/**
 * "delete data": deletes the stored server schedule, so no slot posts an entry until a new one
 * arrives.
 */
public final class DeleteDataListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public DeleteDataListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ServerScheduleNotificationLoader(activity).clear();
        Toast.makeText(activity, "schedule data deleted", Toast.LENGTH_SHORT).show();
    }
}
