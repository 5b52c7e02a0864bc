package com.dorvira.alyac.ui.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dorvira.alyac.R;

/**
 * After the back stack changes, the activity's tab fragment is the one in the tab_custom container.
 */
class BackStackListener implements FragmentManager.OnBackStackChangedListener {
	private final AYTabActivity activity;

	BackStackListener(AYTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.tab_custom);
		if (fragment instanceof TabFragment) {
			activity.tabFragment = (TabFragment) fragment;
		}
	}
}
