package com.dorvira.alyac.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;

import app.resource.ResourceUtils;

/**
 * Gives the silent task kill that WidgetMemoryCleanActivity started 2 seconds, then swaps the
 * cleaning view for the finished view with what was cleaned and lets it come in.
 */
class CleanProgressRunnable implements Runnable {
    private static final long COMPLETE_DELAY_MILLIS = 2000;

    private final WidgetMemoryCleanActivity activity;

    CleanProgressRunnable(WidgetMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(COMPLETE_DELAY_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                activity.doingLayout.setVisibility(View.GONE);
                activity.completeLayout.setVisibility(View.VISIBLE);

                TextView title = (TextView) activity.completeLayout.findViewById(R.id.text_view_widget_memory_clean_complete);
                title.setText(ResourceUtils.getString(activity.getApplicationContext(), R.string.widget_optimized));
                TextView detail = (TextView) activity.completeLayout.findViewById(R.id.text_view_detail_widget_memory_clean_complete);
                detail.setText(activity.getString(R.string.widget_memory_clean_done_detail, activity.taskCount,
                        MemoryFormatter.formatSize(activity.usingMemory, 1)));

                WidgetMemoryCleanActivity.startCleanDoingAnimation(activity);
            }
        });
    }
}
