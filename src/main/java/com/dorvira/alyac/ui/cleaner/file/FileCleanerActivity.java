/*
 * Hosts the file cleaner screen. On a fresh start it adds a FileCleanerFragment fed with the
 * launching intent's extras. It shows an ad banner in a tablet or phone variant and records screen
 * events on every resume. Both back paths check the ClearCacheDialogFragment tagged
 * TAG_CLEAR_CACHE and, while its scan is unfinished, ask for confirmation instead of leaving.
 */
package com.dorvira.alyac.ui.cleaner.file;

import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.dialog.ContentDialog;
import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DeviceTypeUtils;

public class FileCleanerActivity extends AdBannerActivity {

    private void showCancelScanDialog() {
        ContentDialog contentDialog = new ContentDialog(this);
        // Neither outside touches nor the back key close this dialog, so only the yes or no button
        // ends it.
        contentDialog.setCanceledOnTouchOutside(false);
        contentDialog.setCancelable(false);
        contentDialog.prepareLayout();
        contentDialog.show();
        contentDialog.setTitle(getString(R.string.label_file_scan_cancel_label));
        contentDialog.setMessage(getString(R.string.label_file_scan_cancel_body));
        contentDialog.setPositiveButton(new ScanCancelYesListener(this), R.string.label_popup_base_yes);
        contentDialog.setNegativeButton(new ScanCancelNoListener(this), R.string.label_popup_base_no);
    }

    @Override
    protected final void onAdViewReady(View adView) {
        if (this.adBanner != null) {
            if (DeviceTypeUtils.isTablet(this)) {
                this.adBanner.showBanner(7, adView);
            } else {
                this.adBanner.showBanner(7, 1003, adView);
            }
        }
    }

    @Override
    protected final boolean hasMenu() {
        return true;
    }

    @Override
    protected final void onBackAction() {
        ClearCacheDialogFragment clearCacheDialogFragment = (ClearCacheDialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_CLEAR_CACHE");
        // No dialog fragment, or a finished scan, means there is nothing to interrupt.
        if (clearCacheDialogFragment == null || clearCacheDialogFragment.isScanFinished()) {
            finish();
        } else {
            showCancelScanDialog();
        }
    }

    @Override
    protected final int getHelpAnchor() {
        return R.string.help_function_anchor_clean;
    }

    @Override
    public void onBackPressed() {
        ClearCacheDialogFragment fg = (ClearCacheDialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_CLEAR_CACHE");
        if (fg == null || fg.isScanFinished()) {
            // Same check as onBackAction, but this path leaves through the default back handling
            // instead of finish.
            super.onBackPressed();
        } else {
            showCancelScanDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment from saved state, so adding
        // it again here would duplicate it.
        if (savedInstanceState == null) {
            AYApp.getInstance().onCleanerLaunched();
            FileCleanerFragment fileCleaner = new FileCleanerFragment();
            // Extras are passed on only when an intent with extras exists; otherwise the fragment
            // gets no arguments.
            if (!(getIntent() == null || getIntent().getExtras() == null)) {
                fileCleaner.setArguments(getIntent().getExtras());
            }
            addContentFragment(fileCleaner);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AYTracker.sendFirebaseEvent("SV_Cleanup");
        AYTracker.recordLocalAnalyticsScreen("CLEAN");
    }
}
