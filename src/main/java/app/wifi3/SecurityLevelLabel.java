/*
 * Maps a security string to a localized level label via WifiUtils.getSecurityLevel, falling back
 * to the "bad" label.
 */
package app.wifi3;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.R;

import provider.IconProvider;
import app.util4.WifiUtils;

public class SecurityLevelLabel implements IconProvider<String> {

	@Override
	public String get(Context context, String data) {
		// The "bad" label is the default for empty or null input and for any level other than
		// HIGH, MID or LOW.
		int res = R.string.wifi_security_level_bad;
		if (!TextUtils.isEmpty(data)) {
			switch (WifiUtils.getSecurityLevel(data)) {
			case HIGH:
				res = R.string.wifi_security_level_high;
				break;
			case MID:
				res = R.string.wifi_security_level_normal;
				break;
			case LOW:
				res = R.string.wifi_security_level_low;
				break;
			// Unlisted levels keep the default resource chosen above.
			default:
				break;
			}
		}
		return context.getString(res);
	}
}
