package com.dorvira.alyac.ui.prog;

import android.content.Intent;
import android.net.Uri;

/**
 * Uninstall of one package for AppDeleteHelpActivity: opens the system uninstall screen, then
 * waits until the activity comes back and interrupts it, and moves the queue on.
 */
final class AppDeleteThread extends Thread {
    private final AppDeleteHelpActivity activity;
    private final String packageName;

    AppDeleteThread(AppDeleteHelpActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        try {
            while (true) {
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            // The activity is shown again: the uninstall screen has closed.
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.deleteThread = null;
                if (!activity.isFinishing()) {
                    activity.deleteNextPack();
                }
            }
        });
    }
}
