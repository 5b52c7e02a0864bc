package com.dorvira.alyac.ui.dialog;

import android.view.View;

/**
 * OK of the detection dialog: closes it.
 */
class OkDismissListener implements View.OnClickListener {
    private final NewSelvezaDialogActivity activity;

    OkDismissListener(NewSelvezaDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
