package com.dorvira.alyac.ui.dialog;

import android.view.View;

/**
 * Cancel of the mail dialog of the app evaluation: closes it.
 */
class CancelListener implements View.OnClickListener {
    private final AppEvaluationNegativeDialogActivity activity;

    CancelListener(AppEvaluationNegativeDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
