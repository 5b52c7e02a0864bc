package com.dorvira.alyac.ui.battery;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.ui.ad.AdBanner;
import com.dorvira.alyac.ui.helper.AdBannerActivity;

/**
 * Views of the older battery screens.
 */
final class BatteryViewUtil {

	private BatteryViewUtil() {
	}

	/**
	 * Shows the banner of the screen that holds the ad slot view, under the given slot number.
	 * Nothing is shown while that screen has no banner.
	 */
	static void bindView(int slot, View adView) {
		Context context = adView.getContext();
		if (context instanceof AdBannerActivity) {
			AdBanner banner = ((AdBannerActivity) context).getAdBanner();
			if (banner != null) {
				banner.showBanner(slot, adView);
			}
		}
	}
}
