/*
 * Maps a network's security level, read from its capabilities through WifiUtils, to one coloured
 * Wi-Fi icon: green for HIGH, purple for MID and red for anything else.
 */
package app.wifi.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;

import app.util4.WifiUtils;

import app.resource.ResourceUtils;

import provider.IconProvider;

import app.wifi.WifiNetworkInfo;

public class WifiSecurityIcon implements IconProvider<WifiNetworkInfo> {

    @Override
    public Drawable get(Context context, WifiNetworkInfo wifiNetworkInfo) {
        // The network must not be null, since it is dereferenced here without a check.
        WifiUtils.SecurityLevel securityLevel = WifiUtils.getSecurityLevel(wifiNetworkInfo.getCapabilities());
        int wifiIconId = 0;
        if (securityLevel.getValue() == WifiUtils.SecurityLevel.HIGH.getValue()) {
            wifiIconId = R.drawable.ico_wifi_green_40;
        } else if (securityLevel.getValue() == WifiUtils.SecurityLevel.MID.getValue()) {
            wifiIconId = R.drawable.ico_wifi_purple_40;
        } else {
            wifiIconId = R.drawable.ico_wifi_red_40;
        }

        if (wifiIconId == 0) {
            return null;
        }

        return ResourceUtils.getDrawable(context, wifiIconId);
    }
}
