/*
 * Card for the SD card scan setting that supplies only a title from a resource; status, summary
 * and button are empty strings whatever the state.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

public final class SdcardScanCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.preference_title_anti_virus_scan_sdcard);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
