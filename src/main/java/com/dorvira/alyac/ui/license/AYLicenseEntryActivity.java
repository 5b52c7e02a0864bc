/*
 * License entry screen shown as a tab activity with LicenseEntryFragment. Without a license it
 * uses p_main_tab_layout and a plain background. Back returns to the main activity, reusing it
 * from the stack, and closes this one.
 */
package com.dorvira.alyac.ui.license;

import android.content.Intent;
import android.os.Bundle;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.helper.TabLogoActivity;

public class AYLicenseEntryActivity extends TabLogoActivity {

	@Override
	protected final void onBackAction() {
		Intent intent = new Intent(this, AYApp.getInstance().getComponents().getMainActivityClass());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public final int getTabLayoutId() {
		return (LicenseManager.getInstance(getApplicationContext()).isLicensed()) ? super.getTabLayoutId() : R.layout.p_main_tab_layout;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!LicenseManager.getInstance(getApplicationContext()).isLicensed()) {
			getWindow().getDecorView().setBackgroundResource(R.drawable.alyac_basic_background);
		}

		// Only on a fresh start; after recreation the fragment comes back from its container.
		if (savedInstanceState == null) {
			setTabFragment(new LicenseEntryFragment());
		}
	}
}
