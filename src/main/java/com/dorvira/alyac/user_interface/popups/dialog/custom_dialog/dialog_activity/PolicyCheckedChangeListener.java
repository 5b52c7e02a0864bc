package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.listener.CheckedChangeListener;

/**
 * Policy checkbox listener of the send-report dialogs: the positive (send) button is enabled
 * exactly while the policy is checked.
 */
public final class PolicyCheckedChangeListener implements CheckedChangeListener {

    public final CustomDialog dialog;

    public PolicyCheckedChangeListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CheckableImageView checkableImageView, Boolean checked) {
        dialog.positiveButton.setEnabled(checked.booleanValue());
    }
}
