/*
 * Display item for clipboard history. The summary wording follows how serious the clipboard
 * history issue check's status is.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import healthcheck.PreInstaller;
import safety.issue.IssueStatus;

public final class ClipboardHistorySummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_clipboard_history);
    }

    @Override
    public CharSequence getSummary(Context context) {
        // A status more serious than Normal reuses the button text string. A Normal status picks
        // the empty-history string.
        return context.getString(PreInstaller.ClipboardHistoryExist.getStatus().moreSeriousThan(IssueStatus.Normal) ? R.string.button_text_clipboard_history : R.string.button_text_clipboard_history_empty);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return context.getString(R.string.button_text_clipboard_history);
    }
}
