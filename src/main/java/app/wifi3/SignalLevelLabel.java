/*
 * Picks a localized signal-quality label by testing a signal value against WifiUtils.SignalLevel
 * ranges, or returns null when none match.
 */
package app.wifi3;

import android.content.Context;

import com.dorvira.alyac.R;

import provider.IconProvider;
import app.util4.WifiUtils;

public class SignalLevelLabel implements IconProvider<Integer> {

	@Override
	public String get(Context context, Integer data) {
		// Zero acts as a "no label found" sentinel, since resource ids used here are non-zero.
		int res = 0;
		// Ranges are tried from GOOD down to BAD, so a value inside two ranges gets the first
		// one's label.
		if (WifiUtils.SignalLevel.GOOD.isInRange(data)) {
			res = R.string.wifi_signal_level_good;
		} else if (WifiUtils.SignalLevel.NORMAL.isInRange(data)) {
			res = R.string.wifi_signal_level_normal;
		} else if (WifiUtils.SignalLevel.UNSTABLE.isInRange(data)) {
			res = R.string.wifi_signal_level_unstable;
		} else if (WifiUtils.SignalLevel.BAD.isInRange(data)) {
			res = R.string.wifi_signal_level_bad;
		}
		// Callers must handle null when the value lies outside every range.
		return res != 0 ? context.getString(res) : null;
	}
}
