package com.dorvira.alyac.ui.test;

import android.view.View;
import android.widget.Toast;

/**
 * "topic register": the app registers no FCM topic, so this tells that the registration is
 * unavailable.
 */
public final class TopicRegisterListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public TopicRegisterListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "topic register: unavailable", Toast.LENGTH_SHORT).show();
    }
}
