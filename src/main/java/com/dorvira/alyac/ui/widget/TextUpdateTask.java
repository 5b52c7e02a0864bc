package com.dorvira.alyac.ui.widget;

import android.widget.TextView;

import com.dorvira.alyac.R;

/**
 * Counts the apps being ended on the cleaning view of WidgetMemoryCleanActivity, one every
 * 500 ms, up to the task count the widget showed.
 */
class TextUpdateTask implements Runnable {
    private static final long STEP_DELAY_MILLIS = 500;

    private final WidgetMemoryCleanActivity activity;
    private final TextView statusView;

    TextUpdateTask(WidgetMemoryCleanActivity activity, TextView statusView) {
        this.activity = activity;
        this.statusView = statusView;
    }

    @Override
    public void run() {
        final int total = activity.taskCount;
        for (int i = 1; i <= total && !activity.isFinishing(); i++) {
            final int done = i;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusView.setText(activity.getString(R.string.widget_memory_clean_doing_format, done, total));
                }
            });
            try {
                Thread.sleep(STEP_DELAY_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
