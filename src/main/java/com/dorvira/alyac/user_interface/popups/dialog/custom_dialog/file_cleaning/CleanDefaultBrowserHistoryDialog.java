/*
 * Fills a dialog with the default browser's icon and the count read from the
 * DefaultBrowserHistoryExist evaluator. bindDialogData does not read its DialogInfo argument, so
 * the content depends only on the current browser and evaluator state.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning;

import android.content.Context;
import android.graphics.drawable.Drawable;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.text.NumberFormat;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import browser.BrowserHistory;

import safety.issue.CountIssue;

import healthcheck.PreInstaller;

import app.model.HtmlUtils;

public class CleanDefaultBrowserHistoryDialog extends CustomDialog {

    @BindView(R.id.image_view_icon)
    ShapedBackgroundIconView mIcon;

    @BindView(R.id.text_view_info)
    TypefaceTextView mHistoryCountInfo;

    public CleanDefaultBrowserHistoryDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(final DialogInfo dialogEvent) {

        // If no icon is returned, the layout's own icon and shaped background stay. Otherwise the
        // background is removed so only the browser icon shows.
        final Drawable drawable = BrowserHistory.getDefaultBrowserIcon(getContext(), 0);
        if (drawable != null) {
            mIcon.setImageDrawable(drawable);
            mIcon.setBackground(null);
        }

        // The evaluator must be a CountIssue, or this cast throws ClassCastException. The count is
        // formatted with the default locale's grouping, e.g. 12345 becomes 12,345 in an English
        // locale, and the filled resource string then goes through HtmlUtils.fromHtml.
        int historyCount = ((CountIssue) PreInstaller.DefaultBrowserHistoryExist.getEvaluator()).getCount();
        mHistoryCountInfo.setText(HtmlUtils.fromHtml(getContext().getString(R.string.dialog_message_clean_browser_info, NumberFormat.getInstance().format(historyCount))));
    }
}
