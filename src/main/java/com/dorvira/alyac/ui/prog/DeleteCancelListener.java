package com.dorvira.alyac.ui.prog;

import android.view.View;

/**
 * Yes of the new-package dialog's "keep the dangerous app" question: the app stays and the
 * dialog closes.
 */
final class DeleteCancelListener implements View.OnClickListener {
    private final AYNewPackDialogActivity activity;

    DeleteCancelListener(AYNewPackDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
