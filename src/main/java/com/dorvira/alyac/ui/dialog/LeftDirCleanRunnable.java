package com.dorvira.alyac.ui.dialog;

import app.util4.BaseFileUtils;

/**
 * Deletes each directory that the dialog lists, with all it holds.
 */
class LeftDirCleanRunnable implements Runnable {
    private final AppLeftDirDialogActivity activity;

    LeftDirCleanRunnable(AppLeftDirDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (String path : activity.dirPathList) {
            BaseFileUtils.delete(path);
        }
    }
}
