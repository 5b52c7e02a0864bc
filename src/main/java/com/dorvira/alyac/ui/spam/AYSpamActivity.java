/*
 * Hosts the spam screen: on a fresh start it sets SpamMainFragment as the main fragment and a
 * SpamTabFragment, given the launch intent's extras, as the tab fragment. A launch or new intent
 * with action "ACTION_SPAM_NOTI_CLICK" sets pendingNotiClick, and the next onResume acts on it
 * once. It shows a SpamModeDialogFragment in mode 11 when SMS blocking is on (KitKat or later), or
 * in mode 22 when call blocking is on and OverlayPermissionChecker passes. With an empty back
 * stack, back navigation starts the main activity with clear-top and single-top flags and finishes
 * this one.
 */
package com.dorvira.alyac.ui.spam;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.SettingsDatabase;
import com.dorvira.alyac.ui.dialog.OverlayPermissionChecker;
import com.dorvira.alyac.ui.dialog.SpamModeDialogFragment;
import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.util.AYTracker;

public class AYSpamActivity extends AdBannerActivity {
	/**
	 * Set by a notification-click intent and cleared in onResume, so each click offers the dialog
	 * at most once.
	 */
	private boolean pendingNotiClick = false;
	
	@Override
	protected final boolean hasMenu() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState != null) {
			return;
		}
		
		String action = getIntent().getAction(); 
		if ("ACTION_SPAM_NOTI_CLICK".equals(action)) {
			pendingNotiClick = true;
		}
		
		setFragment(SpamMainFragment.class);

		SpamTabFragment fragment = new SpamTabFragment();
		fragment.setArguments(getIntent().getExtras()); 
		setTabFragment(fragment);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so later getIntent calls see this notification intent.
		setIntent(intent);

		String action = intent.getAction();
		if ("ACTION_SPAM_NOTI_CLICK".equals(action)) {
			pendingNotiClick = true;
		}
	}

	@Override
	public void onBackPressed() {
		// The tab fragment gets the back press first; the activity navigates only when
		// handleBackPressed returns false.
		if (tabFragment != null 
				&& tabFragment.handleBackPressed()) 
			return;

		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			Intent intent = new Intent(this, AYApp.getInstance().getActivityRouter().getMainActivityClass());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected final void onBackAction() {
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			Intent intent = new Intent(this, AYApp.getInstance().getActivityRouter().getMainActivityClass());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else {
			onBackPressed();
		}
	}

	@Override
	protected final void onAdViewReady(View view) {
		adBanner.load(5, view);
	}
	
	@Override
	protected final int getHelpAnchor() {
		return R.string.help_function_anchor_spam;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		AYTracker.sendFirebaseEvent("SV_Sp_Sm");
		AYTracker.recordLocalAnalyticsScreen("SPAM_SELVEZA");
		
		if (pendingNotiClick) {
			if (!isFinishing()) {
				FragmentManager fm = getSupportFragmentManager();
				
				SettingsDatabase settings = SettingsDatabase.getInstance(this);
				
				// SMS blocking takes priority: with both settings on and KitKat or later, mode 11
				// is shown and mode 22 is not.
				if (settings.getSmsBlockSetting().value && (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)) {
					Bundle args = new Bundle();
					args.putInt("MODE", 11);
					
					SpamModeDialogFragment fragment = new SpamModeDialogFragment();
					fragment.setArguments(args);
					fragment.show(fm, "dialog");
				} else if (settings.getCallBlockSetting().value 
						&& OverlayPermissionChecker.check(this)) {
					Bundle args = new Bundle();
					args.putInt("MODE", 22);
					
					SpamModeDialogFragment fragment = new SpamModeDialogFragment();
					fragment.setArguments(args);
					fragment.show(fm, "dialog");
				}
			}
			// Cleared even when the activity is finishing or neither setting applies.
			pendingNotiClick = false;
		}
	}
}
