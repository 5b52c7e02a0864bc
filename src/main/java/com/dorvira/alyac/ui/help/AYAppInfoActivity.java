/*
 * Shows the app info screen: on each creation it loads base_layout and adds a new AppInfoFragment
 * into its main_view container.
 */
package com.dorvira.alyac.ui.help;

import android.os.Bundle;

import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.helper.AYBaseActivity;

public class AYAppInfoActivity extends AYBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_layout);
		getSupportFragmentManager().beginTransaction().add(R.id.main_view, new AppInfoFragment()).commit();
	}

}
