package com.dorvira.alyac.ui.prog;

import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.toast.ToastHelper;

/**
 * Runs on the UI thread when the new-package dialog finds its app dangerous: the app lists are
 * marked changed and the user is warned.
 */
final class NewPackUiUpdater implements Runnable {
    private final AYNewPackDialogActivity activity;

    NewPackUiUpdater(AYNewPackDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AYApp.getInstance().notifyAppChanged();
        ToastHelper.show(activity, activity.getString(R.string.label_prog_ex_danger_toast_message), Toast.LENGTH_SHORT);
    }
}
