package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;
import app.history.ExcludeListDb;
import app.toast.ToastUtils;

/**
 * Confirm handler of SelvezaWarningDialog's exclusion question. The positive button removes the
 * sender's number from the exclusion list when it was excluded, and adds it otherwise.
 */
public class ExcludeConfirmAction extends BaseRequestDialog {

    public final SelvezaWarningDialog dialog;
    public final boolean isExcluded;

    public ExcludeConfirmAction(SelvezaWarningDialog dialog, boolean isExcluded) {
        this.dialog = dialog;
        this.isExcluded = isExcluded;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        String phoneNumber = dialog.detectedItem.phoneNumber;
        if (isExcluded) {
            ExcludeListDb.removeExcludeByPhoneNumber(phoneNumber, dialog.getContext());
        } else {
            ExcludeListDb.addExcludeByPhoneNumber(phoneNumber, dialog.getContext());
        }

        ToastUtils.showToast(dialog.getContext(), isExcluded ? R.string.selveza_dialog_remove_exclude_success : R.string.selveza_dialog_exclude_success);
    }
}
