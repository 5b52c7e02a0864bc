/*
 * License registration screen: back acts as a normal back press, and a fresh start shows a
 * LicenseRegistrationFragment whose arguments are the launching intent's extras.
 */
package com.dorvira.alyac.ui.license;

import android.os.Bundle;

import com.dorvira.alyac.ui.helper.TabFragment;
import com.dorvira.alyac.ui.helper.TabLogoActivity;

public class AYLicenseRegistrationActivity extends TabLogoActivity {

	@Override
	protected final void onBackAction() {
		onBackPressed();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			TabFragment tabFragment = new LicenseRegistrationFragment();
			tabFragment.setArguments(getIntent().getExtras());
			setTabFragment(tabFragment);
		}
	}

}
