package com.dorvira.alyac.ui.cleaner.file;

import android.view.View;

/** Yes to cancelling the file scan: the scan stops and the cleaner closes. */
final class ScanCancelYesListener implements View.OnClickListener {
    private final FileCleanerActivity activity;

    ScanCancelYesListener(FileCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClearCacheDialogFragment scan = (ClearCacheDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_CLEAR_CACHE");
        if (scan != null) {
            scan.cancelScan();
        }
        activity.finish();
    }
}
