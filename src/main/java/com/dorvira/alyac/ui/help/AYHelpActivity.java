/*
 * Opens the help screen as a tab activity whose back action is a normal back press. On a fresh
 * start it builds a MenuSelectionListener tab fragment, seeded from intent extras when they are
 * present.
 */
package com.dorvira.alyac.ui.help;

import android.os.Bundle;

import com.dorvira.alyac.ui.helper.ContentFragment;
import com.dorvira.alyac.ui.helper.TabLogoActivity;

public class AYHelpActivity extends TabLogoActivity  {

	@Override
	protected final void onBackAction() {
		onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on a fresh start; after recreation AYTabActivity finds the restored tab fragment.
		if (savedInstanceState == null) {
			ContentFragment tabFragment = new MenuSelectionListener();
			if (getIntent().getBooleanExtra("PURCHASE_HELP", false)) {
				Bundle args = new Bundle();
				args.putBoolean("PURCHASE_HELP", true);
				args.putInt("ARGUMENT_INIT_TAB_NUM", 1);
				tabFragment.setArguments(args);
			}
			// An anchor of 0 means none; a nonzero anchor is forwarded and the fragment opens on
			// tab 1.
			if (getIntent().getIntExtra("HELP_ANCHOR_NAME", 0) != 0) {
				Bundle args = new Bundle();
				args.putInt("HELP_ANCHOR_NAME", getIntent().getIntExtra("HELP_ANCHOR_NAME", 0));
				args.putInt("ARGUMENT_INIT_TAB_NUM", 1);
				tabFragment.setArguments(args);
			}
			setTabFragment(tabFragment);
		}
	}
}
