package com.dorvira.alyac.ui.test;

import android.content.Intent;
import android.view.View;
import com.dorvira.alyac.RecommendNotificationService;

/**
 * "show same condition schedule notification": runs the server schedule check of
 * RecommendNotificationService now, so the stored entry of the current hour's slot is posted the
 * same way as at its scheduled time (nothing is posted outside the slot hours or without an entry).
 */
public final class ShowSameConditionListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public ShowSameConditionListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RecommendNotificationService.class);
        // 1001 is the service's server schedule type.
        intent.putExtra("RECOMMEND_ACTION_TYPE", 1001);
        activity.startService(intent);
    }
}
