/*
 * Scan screen with an ad banner. It registers ScanResultFragment as its model fragment and shows
 * ScanStartFragment in its tab area on first creation. Back handling first offers the event to
 * tabFragment. If the fragment does not consume it, the activity either calls the fragment
 * manager's c() after preparing the tab fragment, or, with an empty back stack, returns to the
 * main activity and finishes. A new intent with the scan-finish or last-result action resets the
 * screen to a fresh start fragment. Each resume sends analytics and refreshes the widgets.
 */
package com.dorvira.alyac.ui.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.ui.helper.TabFragment;
import com.dorvira.alyac.ui.notification.shortcuts.ShortcutHolder;
import com.dorvira.alyac.ui.widget.WidgetHelper;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DeviceTypeUtils;

/**
 * 스캔 화면
 *
 */
public class AYScanActivity extends AdBannerActivity {

    public ScanResultFragment scanResultFragment;

    @Override
    protected final void onAdViewReady(View adView) {
        // A banner is shown only when the base class has created adBanner. Tablets use the
        // two-argument form, and phones also pass 1001.
        if (adBanner != null) {
            if(DeviceTypeUtils.isTablet(this)){
                adBanner.showBanner(3, adView);
            } else {
                adBanner.showBanner(3, 1001, adView);
            }
        }
    }

    @Override
    protected final boolean hasMenu() {
        return true;
    }

    @Override
    protected final void onBackAction() {
        // With an empty back stack, the toolbar back action brings the main activity to the front
        // and closes this screen. Otherwise it goes through onBackPressed.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent homeIntent = new Intent(this, AYApp.getInstance().getActivityClasses().getMainActivityClass());
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(homeIntent);
            this.finish();
        } else {
            this.onBackPressed();
        }
    }

    @Override
    protected final int getHelpAnchor() {
        return R.string.help_function_anchor_scan;
    }

    @Override
    public void onBackPressed() {
        // If the tab fragment handles back itself, nothing else happens.
        if (tabFragment != null && tabFragment.handleBackPressed())
            return;

        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            // prepareClose is called on the current tab fragment before c() is invoked on the
            // manager.
            tabFragment.prepareClose();
            getSupportFragmentManager().c();

        } else {
            Intent intent = new Intent(this, AYApp.getInstance().getActivityClasses().getMainActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects getModelFragment to return the instance that setFragment registered
        // just above.
        setFragment(ScanResultFragment.class);
        scanResultFragment = (ScanResultFragment) getModelFragment();
        WidgetHelper.updateState(this, 0);

        // This runs only on a fresh start. After recreation the restored fragment state is kept,
        // and adding another start fragment here would stack a second one.
        if (savedInstanceState == null) {
            this.setTabFragment(new ScanStartFragment());
        }
    }

    @Override
    public void onDestroy() {
        // The app-wide shortcut holder is cleared before the parent's teardown runs.
        AYApp.getInstance().setShortcutHolder((ShortcutHolder) null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent tempIntent = this.getIntent();
        if (tempIntent != null) {
            String action = tempIntent.getAction();
            if (action != null) {
                // Only these two actions reset the screen. Any other action, or no action, leaves
                // the current fragments as they are.
                if (action.equals("AYScanService.ACTION_SCAN_FINISH_NOTI")
                        || action.equals("shownLastScanResult")) {
                    final FragmentManager fragManager = getSupportFragmentManager();
                    // c() is called once for each back stack entry counted when the loop starts.
                    // For example, 2 entries give two calls.
                    for (int i = fragManager.getBackStackEntryCount(); i > 0; i--) {
                        fragManager.c();
                    }
                    TabFragment currentFragment = null;
                    // Each TabFragment found in R.id.tab_custom is prepared and closed. The loop
                    // ends only once findFragmentById finds no fragment in that container.
                    while ((currentFragment = (TabFragment)fragManager.findFragmentById(R.id.tab_custom)) != null) {
                        currentFragment.prepareClose();
                        currentFragment.close();
                    }
                    this.setTabFragment(new ScanStartFragment());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume logs the scan screen to Firebase and to local analytics, then refreshes the
        // home-screen widgets.
        AYTracker.sendFirebaseEvent("SV_Scan");

        AYTracker.recordLocalAnalyticsScreen("SCAN");

        WidgetHelper.refresh(this);
    }
}
