package com.dorvira.alyac.ui.dialog;

import android.view.View;

/**
 * OK of the analysis result dialog: closes it.
 */
class AnalysisOkListener implements View.OnClickListener {
    private final SelvezaAnalysisDialogActivity activity;

    AnalysisOkListener(SelvezaAnalysisDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
