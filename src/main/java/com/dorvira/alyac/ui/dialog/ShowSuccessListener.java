package com.dorvira.alyac.ui.dialog;

import android.view.View;
import android.widget.Toast;

/**
 * Clean button of the leftover-directory dialog: deletes the directories, shows the success text
 * and closes the dialog.
 */
class ShowSuccessListener implements View.OnClickListener {
    private final AppLeftDirDialogActivity activity;
    private final String successText;

    ShowSuccessListener(AppLeftDirDialogActivity activity, String successText) {
        this.activity = activity;
        this.successText = successText;
    }

    @Override
    public void onClick(View v) {
        AppLeftDirDialogActivity.cleanLeftDirs(activity);
        Toast.makeText(activity.getApplicationContext(), successText, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
