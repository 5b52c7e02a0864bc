package com.dorvira.alyac.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Removes MotionCheckService's prompt when the system dialogs close (home or recent apps pressed).
 */
class CloseSystemDialogsReceiver extends BroadcastReceiver {
    private final MotionCheckService service;

    CloseSystemDialogsReceiver(MotionCheckService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.removePopupView();
    }
}
