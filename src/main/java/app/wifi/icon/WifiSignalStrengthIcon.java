/*
 * Turns a signal strength into one of four bar icons by testing the GOOD, NORMAL, UNSTABLE and BAD
 * ranges from strongest to weakest and taking the first match.
 */
package app.wifi.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;

import app.util4.WifiUtils;

import app.resource.ResourceUtils;

import provider.IconProvider;

public class WifiSignalStrengthIcon implements IconProvider<Integer> {

    @Override
    public Drawable get(Context context, Integer signalStrength) {
        int iconId = 0;
        if (WifiUtils.SignalLevel.GOOD.isInRange(signalStrength)) {
            iconId = R.drawable.ico_dialog_wifi_4;
        } else if (WifiUtils.SignalLevel.NORMAL.isInRange(signalStrength)) {
            iconId = R.drawable.ico_dialog_wifi_3;
        } else if (WifiUtils.SignalLevel.UNSTABLE.isInRange(signalStrength)) {
            iconId = R.drawable.ico_dialog_wifi_2;
        } else if (WifiUtils.SignalLevel.BAD.isInRange(signalStrength)) {
            iconId = R.drawable.ico_dialog_wifi_1;
        }

        // A value in none of the four ranges returns null rather than a drawable for id 0.
        if (iconId == 0) {
            return null;
        }

        return ResourceUtils.getDrawable(context, iconId);
    }
}
