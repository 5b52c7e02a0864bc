package com.dorvira.alyac.ui.battery.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the bar's fill, its first child, to the given battery percentage (0 to 100) of the bar's
 * height.
 */
final class PercentageRunnable implements Runnable {
    private final BatteryProgressBar bar;
    private final float percentage;

    PercentageRunnable(BatteryProgressBar bar, float percentage) {
        this.bar = bar;
        this.percentage = percentage;
    }

    @Override
    public void run() {
        if (bar.getChildCount() == 0) {
            return;
        }
        View fill = bar.getChildAt(0);
        ViewGroup.LayoutParams params = fill.getLayoutParams();
        float clamped = Math.max(0f, Math.min(100f, percentage));
        params.height = Math.round(bar.getHeight() * clamped / 100f);
        fill.setLayoutParams(params);
    }
}
