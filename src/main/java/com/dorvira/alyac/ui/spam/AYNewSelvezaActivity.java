/*
 * Opens a new-item editor: the parcelable "data" extra is passed to a NewSelvezaFragment along
 * with "newItem" set to true, and that fragment becomes the tab content; the back action defers to
 * onBackPressed.
 */
package com.dorvira.alyac.ui.spam;

import android.os.Bundle;

import com.dorvira.alyac.types.AYSelvezaItem;
import com.dorvira.alyac.ui.helper.TabLogoActivity;

/**
 * Hosts a NewSelvezaFragment built from the "data" extra and flagged as a new item.
 */
public class AYNewSelvezaActivity extends TabLogoActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so it is already set while the base class runs its
		// onCreate.
		logoMode = true;
		super.onCreate(savedInstanceState);
		
		// A restored instance does not build the fragment again.
		if (savedInstanceState != null) {
			return;
		}
		
		AYSelvezaItem data = (AYSelvezaItem) getIntent().getParcelableExtra("data");
		
		Bundle args = new Bundle();
		args.putParcelable("data", data); 
		args.putBoolean("newItem", true); 
		
		NewSelvezaFragment fragment = new NewSelvezaFragment();
		fragment.init();
		fragment.setArguments(args);
		
		setTabFragment(fragment);
	}

	@Override
	protected final void onBackAction() {
		onBackPressed();
	}
}
