package com.dorvira.alyac.floating;

import android.content.Intent;
import android.view.View;

/**
 * Action button of a clean result ("report"): hands over to DoubtAppReportService and closes the
 * popup.
 */
class CleanResultClickListener implements View.OnClickListener {
    private final ScanFloatingPopupService service;

    CleanResultClickListener(ScanFloatingPopupService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.startService(new Intent(service, DoubtAppReportService.class));
        service.removePopupView();
        service.stopSelf();
    }
}
