package com.dorvira.alyac.ui.dialog;

import android.content.Intent;
import android.view.View;

/**
 * "Satisfied" of the app evaluation: opens the dialog that offers to rate the app in the store.
 */
class PositiveClickListener implements View.OnClickListener {
    private final AppEvaluationDialogActivity activity;

    PositiveClickListener(AppEvaluationDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AppEvaluationPositiveDialogActivity.class));
        activity.finish();
    }
}
