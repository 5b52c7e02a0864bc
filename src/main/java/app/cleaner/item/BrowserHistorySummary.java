/*
 * Display item for the default browser's history. The summary wording depends on how serious the
 * browser history issue check's status is.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import healthcheck.PreInstaller;
import safety.issue.IssueStatus;

public final class BrowserHistorySummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_default_browser_history);
    }

    @Override
    public CharSequence getSummary(Context context) {
        // A status more serious than Normal picks the same string used for the button text. Normal
        // picks the empty-history string instead.
        return context.getString(PreInstaller.DefaultBrowserHistoryExist.getStatus().moreSeriousThan(IssueStatus.Normal) ? R.string.button_text_default_browser_history : R.string.button_text_default_browser_history_empty);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return context.getString(R.string.button_text_default_browser_history);
    }
}
