/*
 * Shows a raw signal value as a localized percentage string.
 */
package app.wifi3;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.dorvira.alyac.R;

import provider.IconProvider;

public class SignalPercentLabel implements IconProvider<Integer> {

	@Override
	public String get(Context context, Integer data) {
		// calculateSignalLevel with 100 levels returns 0 to 99, so the top shown value is 99, not
		// 100.
		return context.getString(R.string.format_percent, WifiManager.calculateSignalLevel((int) data, 100));
	}
}
