/*
 * Card whose title reports the current Wi-Fi state, picking the on or off string from
 * ToggleSetting.WIFI.isEnabled on each read. Summary and status are empty, and the button text is
 * null.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import prironix.ToggleSetting;

public final class WifiToggleCard implements DisplayItem {
    @Override public CharSequence getTitleText(Context context) {
        return context.getString(ToggleSetting.WIFI.isEnabled(context) ? R.string.wifi_on : R.string.wifi_off);
    }
    @Override public CharSequence getStatusText(Context context) {
        return "";
    }
    @Override public CharSequence getSummary(Context context) {
        return "";
    }
    @Override public CharSequence getButtonText(Context context) {
        return null;
    }
}
