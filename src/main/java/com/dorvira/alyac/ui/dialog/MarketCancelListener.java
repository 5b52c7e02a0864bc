package com.dorvira.alyac.ui.dialog;

import android.view.View;

/**
 * Cancel of the store dialog of the app evaluation: closes it.
 */
class MarketCancelListener implements View.OnClickListener {
    private final AppEvaluationPositiveDialogActivity activity;

    MarketCancelListener(AppEvaluationPositiveDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
