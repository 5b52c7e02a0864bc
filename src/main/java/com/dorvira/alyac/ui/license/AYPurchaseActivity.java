/*
 * Purchase screen built like the license entry screen: a PurchaseFragment on a fresh start,
 * p_main_tab_layout and a plain background when unlicensed, and back going to the main activity.
 * Results of activities it started are handed to the fragment tagged AYPURCHASE.
 */
package com.dorvira.alyac.ui.license;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.helper.TabLogoActivity;

public class AYPurchaseActivity extends TabLogoActivity {

	@Override
	protected final void onBackAction() {
		Intent intent = new Intent(this, AYApp.getInstance().getComponents().getMainActivityClass());
		// CLEAR_TOP with SINGLE_TOP brings an existing main activity forward and closes the ones
		// above it instead of starting another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public final int getTabLayoutId() {
		return (LicenseManager.getInstance(getApplicationContext()).isLicensed()) ? super.getTabLayoutId() : R.layout.p_main_tab_layout;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("AYPURCHASE");
		fragment.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!LicenseManager.getInstance(this).isLicensed()) {
			getWindow().getDecorView().setBackgroundResource(R.drawable.alyac_basic_background);
		}
		
		if (savedInstanceState == null) {
			setTabFragment(new PurchaseFragment());
		}
	}
}
