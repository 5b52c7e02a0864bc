package com.dorvira.alyac.floating;

import android.view.View;

/**
 * Agree check of the report dialog: toggles its selection and enables the send button with it.
 */
class ReportAgreeClickListener implements View.OnClickListener {
    private final DoubtAppReportService service;
    private final View sendButton;

    ReportAgreeClickListener(DoubtAppReportService service, View sendButton) {
        this.service = service;
        this.sendButton = sendButton;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        sendButton.setEnabled(v.isSelected());
    }
}
