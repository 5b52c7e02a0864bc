/*
 * Picks a Wi-Fi icon whose colour follows the network's security level and whose bar count follows
 * its RSSI, and returns it as a Drawable. WifiUtils derives the security level from the network's
 * capabilities. HIGH maps to green, MID to purple and every other level to red. Within each
 * colour, the GOOD, NORMAL, UNSTABLE and BAD signal ranges map to four, three, two and one lines.
 */
package app.wifi.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;

import app.util4.WifiUtils;

import app.resource.ResourceUtils;

import provider.IconProvider;

import app.wifi.WifiNetworkInfo;

public class WifiSecuredSignalIcon implements IconProvider<WifiNetworkInfo> {

    @Override
    public Drawable get(Context context, WifiNetworkInfo wifiNetworkInfo) {
        // A null network yields no icon rather than failing.
        if (wifiNetworkInfo == null) {
            return null;
        }

        WifiUtils.SecurityLevel securityLevel = WifiUtils.getSecurityLevel(wifiNetworkInfo.getCapabilities());
        // Zero means no icon was chosen. It stays zero when the RSSI falls in none of the four
        // signal ranges.
        int wifiIconId = 0;
        if (securityLevel.getValue() == WifiUtils.SecurityLevel.HIGH.getValue()) {
            // Ranges are tested from strongest to weakest and the first match wins, so an RSSI in
            // two ranges gets the higher bar count.
            if (WifiUtils.SignalLevel.GOOD.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_4line_green_32;
            } else if (WifiUtils.SignalLevel.NORMAL.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_3line_green_32;
            } else if (WifiUtils.SignalLevel.UNSTABLE.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_2line_green_32;
            } else if (WifiUtils.SignalLevel.BAD.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_1line_green_32;
            }
        } else if (securityLevel.getValue() == WifiUtils.SecurityLevel.MID.getValue()) {
            if (WifiUtils.SignalLevel.GOOD.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_4line_purple_32;
            } else if (WifiUtils.SignalLevel.NORMAL.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_3line_purple_32;
            } else if (WifiUtils.SignalLevel.UNSTABLE.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_2line_purple_32;
            } else if (WifiUtils.SignalLevel.BAD.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_1line_purple_32;
            }
        } else {
            if (WifiUtils.SignalLevel.GOOD.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_4line_red_32;
            } else if (WifiUtils.SignalLevel.NORMAL.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_3line_red_32;
            } else if (WifiUtils.SignalLevel.UNSTABLE.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_2line_red_32;
            } else if (WifiUtils.SignalLevel.BAD.isInRange(wifiNetworkInfo.getRssi())) {
                wifiIconId = R.drawable.ico_wifi_signal_1line_red_32;
            }
        }

        // An RSSI outside every range returns null instead of looking up resource id 0.
        if (wifiIconId == 0) {
            return null;
        }

        return ResourceUtils.getDrawable(context, wifiIconId);
    }
}
