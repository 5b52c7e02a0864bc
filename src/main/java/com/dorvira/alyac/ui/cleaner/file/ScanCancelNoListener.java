package com.dorvira.alyac.ui.cleaner.file;

import android.view.View;

/** No to cancelling the file scan: the scan goes on, shown again in front. */
final class ScanCancelNoListener implements View.OnClickListener {
    private final FileCleanerActivity activity;

    ScanCancelNoListener(FileCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClearCacheDialogFragment scan = (ClearCacheDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_CLEAR_CACHE");
        if (scan != null && scan.getDialog() != null) {
            scan.getDialog().show();
        }
    }
}
