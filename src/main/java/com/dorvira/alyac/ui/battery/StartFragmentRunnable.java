package com.dorvira.alyac.ui.battery;

import com.dorvira.alyac.ui.helper.HelperFragment;
import com.dorvira.alyac.ui.helper.TabFragment;

import java.io.Serializable;

/**
 * Opens the page of the given class (a HelperFragment) on the battery screen, over the page shown
 * now. A page of that class already shown is kept as it is.
 */
class StartFragmentRunnable implements Runnable {
	private final BatteryOptimizationActivity activity;
	private final Serializable clazz;

	StartFragmentRunnable(BatteryOptimizationActivity activity, Serializable clazz) {
		this.activity = activity;
		this.clazz = clazz;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		TabFragment current = activity.getTabFragment();
		if (current != null && current.getClass().equals(clazz)) {
			return;
		}
		try {
			activity.setTabFragment((HelperFragment) ((Class<?>) clazz).newInstance());
		} catch (Exception e) {
			// A class that is no HelperFragment, or has no public empty constructor, opens nothing.
			e.printStackTrace();
		}
	}
}
