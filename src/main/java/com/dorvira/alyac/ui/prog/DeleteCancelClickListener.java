package com.dorvira.alyac.ui.prog;

import android.view.View;
import android.widget.Toast;

import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.prog.AppDangerChecker;

/**
 * Yes of the black-app warning's keep question: the app stays, the warning closes, and with
 * "show later" selected it is put off for a day.
 */
final class DeleteCancelClickListener implements View.OnClickListener {
    private final BlackAppDetactedDialogActivity activity;
    private final View contentView;

    DeleteCancelClickListener(BlackAppDetactedDialogActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        if (contentView.findViewById(R.id.linear_layout_new_package_delete_cancel_show_later).isSelected()) {
            AppDangerChecker.setShowLater(activity, activity.model.getAppInfo().getPackageName());
            Toast.makeText(activity, R.string.black_app_show_later_toast, Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
