// Stand-in for the Eltetec offerwall SDK (not served by Maven): the terms dialog, a plain alert with accept and reject buttons.
package com.eltetec.offerwall.common.dialog.alert;

import android.content.Context;
import android.app.AlertDialog;

public class AbuseDialog {
    private final Context activity;
    private final AbuseDialogCallback callback;

    public AbuseDialog(Context activity, AbuseDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** A resource id of 0 leaves that part out. */
    public void show(int titleRes, int contentRes, int yesBtnRes, int noBtnRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
        if (titleRes != 0) builder.setTitle(titleRes);
        if (contentRes != 0) builder.setMessage(contentRes);
        builder.setPositiveButton(yesBtnRes != 0 ? activity.getText(yesBtnRes) : activity.getText(android.R.string.ok),
                (dialog, which) -> callback.onAccept());
        builder.setNegativeButton(noBtnRes != 0 ? activity.getText(noBtnRes) : activity.getText(android.R.string.cancel),
                (dialog, which) -> callback.onReject());
        builder.show();
    }

    /** A title or content of null leaves that part out; the one button accepts. */
    public void show(String title, String content, String yesText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
        if (title != null) builder.setTitle(title);
        if (content != null) builder.setMessage(content);
        builder.setPositiveButton(yesText, (dialog, which) -> callback.onAccept());
        builder.show();
    }

    /** A title or content of null leaves that part out. */
    public void show(String title, String content, String yesText, String noText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
        if (title != null) builder.setTitle(title);
        if (content != null) builder.setMessage(content);
        builder.setPositiveButton(yesText, (dialog, which) -> callback.onAccept());
        builder.setNegativeButton(noText, (dialog, which) -> callback.onReject());
        builder.show();
    }
}
