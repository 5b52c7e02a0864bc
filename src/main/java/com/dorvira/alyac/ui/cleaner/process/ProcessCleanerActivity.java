/*
 * Hosts the memory cleaner screen, launched through start. On a fresh create it calls setFragment
 * with ProcessCleanerModelFragment before adding a ProcessCleanerFragment as content. Every resume
 * records screen events, and back finishes the activity with no confirmation.
 */
package com.dorvira.alyac.ui.cleaner.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DeviceTypeUtils;

public class ProcessCleanerActivity extends AdBannerActivity {

    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, ProcessCleanerActivity.class);
        intent.setFlags(603979776);
        // args may be null, in which case no extras are attached.
        if (args != null) {
            intent.putExtras(args);
        }
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected final void onAdViewReady(View adView) {
        if (this.adBanner != null) {
            // Tablets use the two-argument showBanner; phones pass one extra value.
            if (DeviceTypeUtils.isTablet(this)) {
                this.adBanner.showBanner(6, adView);
            } else {
                this.adBanner.showBanner(6, 1002, adView);
            }
        }
    }

    @Override
    protected final boolean hasMenu() {
        return true;
    }

    @Override
    protected final void onBackAction() {
        finish();
    }

    @Override
    protected final int getHelpAnchor() {
        return R.string.help_function_anchor_optimize;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the fragment manager already restores the fragments.
        if (savedInstanceState == null) {
            AYApp.getInstance().onCleanerLaunched();
            setFragment(ProcessCleanerModelFragment.class);
            addContentFragment(new ProcessCleanerFragment());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AYTracker.sendGoogleScreen("Memory");
        AYTracker.sendFirebaseEvent("SV_Memory");
        AYTracker.recordLocalAnalyticsScreen("MEMORY");
    }
}
