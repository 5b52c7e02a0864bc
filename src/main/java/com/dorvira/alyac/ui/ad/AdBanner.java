package com.dorvira.alyac.ui.ad;

import android.app.Activity;
import android.view.View;

/**
 * Banner of the older screens in their ad slot view. The slot number names the screen and the
 * size number the phone layout. No ad network serves these slots in this build, so the slot view
 * stays hidden until a banner has loaded.
 */
public class AdBanner {
	public boolean loaded;

	private View adView;

	public AdBanner(Activity activity) {
	}

	public void showBanner(int slot, View adView) {
		showBanner(slot, 0, adView);
	}

	public void showBanner(int slot, int size, View adView) {
		this.adView = adView;
		load();
	}

	public void load(int slot, View adView) {
		showBanner(slot, adView);
	}

	public void load() {
		if (adView != null) {
			adView.setVisibility(loaded ? View.VISIBLE : View.GONE);
		}
	}

	public void pause() {
	}

	public void destroy() {
		loaded = false;
		adView = null;
	}
}
