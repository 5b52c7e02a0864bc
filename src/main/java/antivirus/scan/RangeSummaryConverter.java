package antivirus.scan;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import app.cleaner.item.ScanRangeSummary;
import app.prefs.ScanPreferences;

/**
 * Builds the scan range texts; installed apps are always in the range, files only while file search
 * is on.
 */
public final class RangeSummaryConverter {
    public RangeSummary get(Context context, Object unused) {
        boolean searchFile = ScanPreferences.INSTANCE.getSearchFile();
        return new RangeSummary(context.getText(R.string.status_text_virus_scan_range_app),
                new ScanRangeSummary().getSummary(context),
                ContextCompat.getDrawable(context, R.drawable.ic_checkbox_checked),
                ContextCompat.getDrawable(context, searchFile ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_nomal_nomal));
    }
}
