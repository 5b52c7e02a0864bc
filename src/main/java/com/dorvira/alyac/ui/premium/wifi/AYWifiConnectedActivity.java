/*
 * Shows one chosen network in logo mode: on first creation it sets up a WifiListFragment, hands it
 * the WifiListItem passed under EXTRA_WIFI_INFO, then shows WifiConnectedFragment as the tab.
 */
package com.dorvira.alyac.ui.premium.wifi;

import android.os.Bundle;

import com.dorvira.alyac.ui.helper.TabLogoActivity;

public class AYWifiConnectedActivity extends TabLogoActivity {

    public static String EXTRA_WIFI_INFO = "WIFI_INFO_EXTRA_KEY";

    @Override protected final void onBackAction() {
        onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class creates.
        logoMode = true;

        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            setFragment(WifiListFragment.class);

            // The cast assumes getModelFragment returns the fragment set just above.
            WifiListFragment wlf = (WifiListFragment)getModelFragment();
            wlf.setWifiItem((WifiListItem)getIntent().getParcelableExtra(EXTRA_WIFI_INFO));

            setTabFragment(new WifiConnectedFragment());
        }
    }
}
