package com.dorvira.alyac.ui.helper;

import android.view.View;

/**
 * The main button of the tab bar runs the screen's back action.
 */
class MainTabClickListener implements View.OnClickListener {
	private final AYTabActivity activity;

	MainTabClickListener(AYTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackAction();
	}
}
