/*
 * Card whose summary puts the remaining license days from LicenseProvider into the refresh-dialog
 * string. The title is the license-info title, and status and button are empty.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.license4.LicenseProvider;

public class LicenseRefreshCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.preference_title_license_info);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        // Casting to Number accepts any boxed numeric type, and intValue truncates a wider value
        // to int.
        int remainDays = ((Number) LicenseProvider.getLicense(context).getLicenseDaysLeft().getValue()).intValue();
        return context.getString(R.string.premium_key_registry_refresh_dialog, remainDays);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
