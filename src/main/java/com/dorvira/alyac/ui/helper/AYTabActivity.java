/*
 * Base for screens built around one tab fragment in the tab_custom container. setTabFragment adds
 * a new one and, if one is already shown, hides it and its content behind a back stack entry, so
 * back returns to the earlier tab. Back is offered first to the current tab fragment, then pops
 * the stack, then falls to the default. Subclasses choose the layout through getTabLayoutId, which
 * onCreate calls.
 */
package com.dorvira.alyac.ui.helper;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorvira.alyac.R;


public abstract class AYTabActivity extends AYBaseActivity {

	protected TabFragment tabFragment;

	protected abstract void onBackAction();

	protected int getTabLayoutId() {
		return R.layout.main_tab_layout;
	}

	public final void setTabFragment(TabFragment fragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.tab_custom, fragment);
		if (tabFragment != null) {
			transaction.addToBackStack(null);
			transaction.hide(tabFragment);
			// The previous content is hidden too, so only the new tab's views show until back pops
			// this entry.
			transaction.hide(tabFragment.getContentFragment().createContent(getSupportFragmentManager()));
		}
		transaction.commit();
		// Set after the commit is queued; getTabFragment and back handling read this field.
		this.tabFragment = fragment;
	}

	/** Adds a content fragment to the tab_custom container. */
	public final void addContentFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().add(R.id.tab_custom, fragment).commit();
	}

	/** Replaces what the tab_custom container shows with the given fragment. */
	public final void replaceFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.tab_custom, fragment).commit();
	}

	public final TabFragment getTabFragment() {
		return this.tabFragment;
	}

	@Override
	public void onBackPressed() {
		boolean result = false;
		if (this.tabFragment != null) {
			result = tabFragment.handleBackPressed();
		}
		if (!result) {
			// onBeforeBack lets the current tab react before the stacked entry is popped.
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				tabFragment.onBeforeBack();
				getSupportFragmentManager().popBackStack();
			} else {
				super.onBackPressed();
			}
		}
	}

	boolean tabLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getTabLayoutId());
		findViewById(R.id.tab_btn_main).setOnClickListener(new MainTabClickListener(this));

		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.addOnBackStackChangedListener(new BackStackListener(this));

		if (savedInstanceState != null) {
			// After recreation the tab fragment is taken back from its container; if none is found
			// the activity finishes.
			this.tabFragment = (TabFragment) fragmentManager.findFragmentById(R.id.tab_custom);
			if (this.tabFragment == null) {
				finish();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Super runs only up to HONEYCOMB, so on later versions the base class saves no state.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			super.onSaveInstanceState(outState);
		}
	}



}
