/*
 * Fixed texts for the download-folder scan setting: title and summary come straight from string
 * resources, status and button are empty strings, and nothing depends on stored state.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

public final class DownloadFolderScanCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.preference_title_download_folder_scan);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        return context.getString(R.string.preference_summary_download_folder_scan);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
