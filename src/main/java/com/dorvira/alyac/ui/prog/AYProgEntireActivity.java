/*
 * App list screen with ad banner slot 8. The "FROM_NEW_PACKAGE_DIALOG" extra changes its
 * behaviour: it hides the menu, makes back behave normally, and swaps the tab logo image. Without
 * the extra, back from the top level returns to the main activity, and every resume reports the
 * screen to three trackers.
 */
package com.dorvira.alyac.ui.prog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.util.AYTracker;

public class AYProgEntireActivity extends AdBannerActivity {
    private boolean fromNewPackageDialog = false;

    @Override protected final boolean hasMenu() {
        return !fromNewPackageDialog;
    }

    @Override protected final void onBackAction() {
        onBackPressed();
    }

    @Override protected final int getHelpAnchor() {
        return R.string.help_function_anchor_app;
    }

    @Override public void onBackPressed() {
        // When opened from the new-package dialog, or when e().e() is nonzero, back behaves
        // normally. Otherwise the main activity is brought forward with CLEAR_TOP and SINGLE_TOP,
        // and this one closes.
        if ( fromNewPackageDialog || e().e() != 0 ) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, AYApp.getInstance().getActivityProvider().getMainActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(intent);

            finish();
        }
    }

    @Override protected final void onAdViewReady(View adView) {
        if (adBanner != null) adBanner.load(8, adView);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so hasMenu() already returns the right value while the base
        // class creates.
        fromNewPackageDialog = getIntent().getBooleanExtra("FROM_NEW_PACKAGE_DIALOG", false);

        super.onCreate(savedInstanceState);

        // The model fragment is set on every creation, while the tab fragment is only added the
        // first time.
        setFragment(AYProgEntireModel.class);

        if ( savedInstanceState == null ) {
            setTabFragment(new AppListFragment());
        }

        if ( fromNewPackageDialog ) {
            // If the logo view is absent, the NullPointerException is only logged.
            try {
                ImageView tabLogo = (ImageView)findViewById(R.id.image_view_tab_logo);
                tabLogo.setImageResource(R.drawable.img_tab_title);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        AYTracker.sendGoogleScreen("Application");
        AYTracker.sendFirebaseEvent("SV_Application");
        AYTracker.recordLocalAnalyticsScreen("APP");
    }
}
