/*
 * Tab logo activity that owns an AdBanner and ties it to the lifecycle: paused in onPause,
 * destroyed in onDestroy, and loaded or rebuilt in onResume.
 */
package com.dorvira.alyac.ui.helper;

import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.ad.AdBanner;

public abstract class AdBannerActivity extends TabLogoActivity {

	protected abstract void onAdViewReady(View adView);
	
	public AdBanner adBanner;
	public final AdBanner getAdBanner() {
		return this.adBanner;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (adBanner != null) {
			adBanner.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		if (adBanner != null) {
			adBanner.pause();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// An existing banner not yet loaded just retries load. Otherwise a new banner is made only
		// when licensed and the ad container exists, and the subclass gets that container through
		// onAdViewReady.
		if (adBanner != null && !adBanner.loaded) {
			adBanner.load();
		} else {
			View adView = findViewById(R.id.linear_layout_ad_banner);
			
			if (LicenseManager.getInstance(this).isLicensed() && adView != null) {
				if (adBanner != null) {
					adBanner.destroy();
				}
				this.adBanner = new AdBanner(this);
				onAdViewReady(adView);
			}
		}
		super.onResume();
	}

}
