package com.dorvira.alyac.ui.dialog;

import android.view.View;

/**
 * Close of the leftover-directory dialog: closes it without cleaning.
 */
class CloseListener implements View.OnClickListener {
    private final AppLeftDirDialogActivity activity;

    CloseListener(AppLeftDirDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
