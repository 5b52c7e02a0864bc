package com.dorvira.alyac.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store, then closes the dialog.
 */
class GoMarketListener implements View.OnClickListener {
    private final AppEvaluationPositiveDialogActivity activity;

    GoMarketListener(AppEvaluationPositiveDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
        }
        activity.finish();
    }
}
