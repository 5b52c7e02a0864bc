/*
 * Card for the mobile-network setting whose summary follows the stored use-3g flag. The title
 * comes from a resource, and status and button are empty.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.prefs.CommonPreferences;

public final class Mobile3gCard implements DisplayItem {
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
        // True selects the mobile-network summary and false the Wi-Fi one, the reverse mapping of
        // MobileNetworkCard, which reads a Wi-Fi-only flag.
        return CommonPreferences.INSTANCE.getUse3g()
                ? context.getString(R.string.preference_summary_use_mobile_network)
                : context.getString(R.string.preference_summary_use_wifi_network);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
