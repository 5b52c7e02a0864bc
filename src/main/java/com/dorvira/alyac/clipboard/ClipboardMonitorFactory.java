package com.dorvira.alyac.clipboard;

import android.content.Context;

import app.clipboard.ClipboardHelper;

/**
 * Makes the clipboard monitor over the app's shared clipboard controller.
 */
public final class ClipboardMonitorFactory {
    private ClipboardMonitorFactory() {
    }

    public static ClipboardMonitor create(Context context) {
        return new ClipboardMonitor(ClipboardHelper.buildClipboardManager(context.getApplicationContext()));
    }
}
