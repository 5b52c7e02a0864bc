package com.dorvira.alyac.ui.helper;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Fragment of the older screens. As the content fragment of an AYBaseActivity it also receives
 * the activity's results.
 */
public class AYBaseFragment extends Fragment {

	/** A result that came back to the activity; by default nothing handles it. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
