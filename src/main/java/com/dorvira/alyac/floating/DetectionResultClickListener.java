package com.dorvira.alyac.floating;

import android.content.Intent;
import android.view.View;

/**
 * Action button of a detection result: opens the app to deal with the detections and closes the
 * popup.
 */
class DetectionResultClickListener implements View.OnClickListener {
    private final ScanFloatingPopupService service;

    DetectionResultClickListener(ScanFloatingPopupService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent launchIntent = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(launchIntent);
        }
        service.removePopupView();
        service.stopSelf();
    }
}
