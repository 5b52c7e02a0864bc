package com.dorvira.alyac.ui.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment shown in the tab_custom container of an AYTabActivity. It draws its own content, so
 * its content fragment is itself.
 */
public class TabFragment extends Fragment {

	/** Returns true when the fragment took the back press itself. */
	public boolean handleBackPressed() {
		return false;
	}

	/** Called before the activity pops the back stack. */
	public void onBeforeBack() {
	}

	public TabFragment getContentFragment() {
		return this;
	}

	/** The fragment that shows this tab's content in the given manager. */
	public Fragment createContent(FragmentManager fragmentManager) {
		return this;
	}
}
