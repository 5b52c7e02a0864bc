/*
 * Same title as Mobile3gCard, but the summary here is driven by the stored BitCloud Wi-Fi-only
 * flag. Status and button are empty.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.prefs.CommonPreferences;

public final class MobileNetworkCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.setting_use_mobile_network);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        // A true Wi-Fi-only flag maps to the Wi-Fi summary, so a false flag, which allows mobile
        // data, shows the mobile-network summary.
        return CommonPreferences.INSTANCE.getUseBitCloudWifiOnly()
                ? context.getString(R.string.preference_summary_use_wifi_network)
                : context.getString(R.string.preference_summary_use_mobile_network);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
