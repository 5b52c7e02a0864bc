/*
 * Shows the dialog for an app flagged as a black app. It builds on the new-package dialog: it
 * changes the title and warning text, and it opens the app detail screen with a flag that says
 * where the request came from. The app's package name is registered with AppDangerChecker in
 * onCreate and unregistered in onDestroy, so the two calls bracket the activity's life. Cancelling
 * a delete opens a dialog that cannot be dismissed and that offers a show-later option.
 */
package com.dorvira.alyac.ui.prog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.engine.prog.AppDangerChecker;
import com.dorvira.alyac.R;


import com.dorvira.alyac.ui.dialog.ContentDialog;

/** 블랙 어플 탐지 다이얼로그 */
public class BlackAppDetactedDialogActivity extends AYNewPackDialogActivity {
    /**{@inheritDoc}*/
    @Override
    public final void updateView() {
        // The parent's update runs first. The warning view then gets a fixed HTML message that
        // does not depend on the app's data.
        super.updateView();
        // 내용 설정
        TextView warning = (TextView) this.findViewById(R.id.text_view_new_package_warning_level);
        warning.setText(Html.fromHtml(getString(R.string.black_app_detection_message)));
    }

    /**{@inheritDoc}*/
    @Override
    public final void openDetail() {
        Intent intent = new Intent(getApplicationContext(),
                AYApp.getInstance().getActivityClasses().getAppDetailActivityClass());
        // The app info goes along under "app_data", and the boolean extra lets the detail screen
        // tell that this dialog opened it. Request code 0 is used for the result.
        intent.putExtra("app_data", model.getAppInfo());
        intent.putExtra("FROM_BLACK_APP_DETACTED_DIALOG", true);
        startActivityForResult(intent, 0);
    }

    @Override
    protected final void showDeleteCancelDialog() {
        // The confirm message is an HTML string resource formatted with the app's display name.
        Spanned title = Html.fromHtml(getString(R.string.new_package_dialog_delete_cancel_message, model.getAppInfo().getAppName()));
        View contentView = View.inflate(this, R.layout.new_package_delete_cancel_dialog_layout, null);
        TextView contentText = (TextView) contentView.findViewById(R.id.text_view_new_package_delete_cancel_message);
        contentText.setText(title);

        View showLaterButton = contentView.findViewById(R.id.linear_layout_new_package_delete_cancel_show_later);
        // The show-later option is made visible and given its listener, so it appears in this
        // variant of the cancel dialog.
        showLaterButton.setVisibility(View.VISIBLE);
        showLaterButton.setOnClickListener(new ShowLaterClickListener(this));

        ContentDialog contentDialog = new ContentDialog(this);
        // With setCancelable(false), the back key cannot dismiss the dialog.
        contentDialog.setCancelable(false);
        contentDialog.show();
        contentDialog.setCustomContentView(contentView);
        contentDialog.setPositiveListener(new DeleteCancelClickListener(this, contentView));
        // The cast makes null go to the View.OnClickListener overload of setNegativeListener.
        contentDialog.setNegativeListener((View.OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = (TextView) this.findViewById(R.id.text_view_new_package_dialog_title);
        title.setText(R.string.black_app_detection_title);

        // Registration reads the model's package name, so model must already be filled once
        // super.onCreate returns.
        AppDangerChecker.register(model.getAppInfo().getPackageName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same package name that onCreate registered.
        AppDangerChecker.unregister(model.getAppInfo().getPackageName());
    }
}
