package com.dorvira.alyac.floating;

import android.view.View;

/**
 * Close button of the report dialog: removes it and stops the service.
 */
class ReportCloseClickListener implements View.OnClickListener {
    private final DoubtAppReportService service;

    ReportCloseClickListener(DoubtAppReportService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.removeReportView();
        service.stopSelf();
    }
}
