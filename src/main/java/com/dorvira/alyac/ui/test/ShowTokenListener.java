package com.dorvira.alyac.ui.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.dorvira.alyac.fcm.FcmPushManager;

/**
 * "show token": shows the FCM token the push client holds (empty until Firebase has handed one over).
 */
public final class ShowTokenListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public ShowTokenListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String token = FcmPushManager.INSTANCE.getToken();
        Toast.makeText(activity, TextUtils.isEmpty(token) ? "no token yet" : token, Toast.LENGTH_LONG).show();
    }
}
