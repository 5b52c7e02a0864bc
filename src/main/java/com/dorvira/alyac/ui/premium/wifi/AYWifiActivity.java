/*
 * Hosts the Wi-Fi screen. On first creation it sets WifiListFragment as the model fragment and
 * WifiHelpFragment as the tab content. It loads ad banner slot 9 and reports the screen to three
 * trackers on every resume.
 */
package com.dorvira.alyac.ui.premium.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.util.AYTracker;

public class AYWifiActivity  extends AdBannerActivity {

    @Override protected final boolean hasMenu() {
        return true;
    }

    @Override protected final void onBackAction() {
        // When the back stack is empty, back returns to the main activity; otherwise normal back handling
        // runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent intent = new Intent(this, AYApp.getInstance().getActivityProvider().getMainActivity());
            // CLEAR_TOP with SINGLE_TOP reuses an existing main activity and closes the activities
            // above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

            finish();
        } else {
            onBackPressed();
        }
    }

    @Override protected final int getHelpAnchor() {
        return R.string.help_function_anchor_network;
    }

    @Override protected final void onAdViewReady(View adView) {
        if (adBanner != null) adBanner.load(9, adView);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped when restoring from saved state, so the fragments are not set up a second time.
        if (savedInstanceState == null) {
            setFragment(WifiListFragment.class);
            setTabFragment(new WifiHelpFragment());
        }
    }

    @Override protected void onResume() {
        super.onResume();
        AYTracker.sendGoogleScreen("WiFi");
        AYTracker.sendFirebaseEvent("SV_WiFi");
        AYTracker.recordLocalAnalyticsScreen("WIFI");
    }
}
