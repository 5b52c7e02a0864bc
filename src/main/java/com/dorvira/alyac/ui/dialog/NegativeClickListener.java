package com.dorvira.alyac.ui.dialog;

import android.content.Intent;
import android.view.View;

/**
 * "Not satisfied" of the app evaluation: opens the dialog that offers to send a mail.
 */
class NegativeClickListener implements View.OnClickListener {
    private final AppEvaluationDialogActivity activity;

    NegativeClickListener(AppEvaluationDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AppEvaluationNegativeDialogActivity.class));
        activity.finish();
    }
}
