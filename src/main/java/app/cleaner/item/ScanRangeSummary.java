/*
 * Display item for the scan range setting. It picks one of three texts based on ScanPreferences.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.prefs.ScanPreferences;

public final class ScanRangeSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_scan_range);
    }

    @Override
    public CharSequence getSummary(Context context) {
        ScanPreferences pref = ScanPreferences.INSTANCE;

        // When file search is on, any extension value other than 1 gives the all-files text.
        if (pref.getSearchFile()) {
            // 1: only APK files are scanned
            if (pref.getScanFileExtensionValue() == 1) {
                return context.getString(R.string.status_text_virus_scan_range_app_apk_file);
            }
            return context.getString(R.string.status_text_virus_scan_range_app_total_file);
        }

        // With file search off, the app-only range text is shown whatever the extension value is.
        return context.getString(R.string.status_text_virus_scan_range_app);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
