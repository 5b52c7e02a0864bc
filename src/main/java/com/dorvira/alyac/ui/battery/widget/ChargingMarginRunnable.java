package com.dorvira.alyac.ui.battery.widget;

import android.view.View;

/**
 * Shows the margin beside the percentage text while the battery charges, and removes it
 * otherwise.
 */
final class ChargingMarginRunnable implements Runnable {
    private final BatteryProgressBar bar;
    private final View margin;
    private final boolean isCharging;

    ChargingMarginRunnable(BatteryProgressBar bar, View margin, boolean isCharging) {
        this.bar = bar;
        this.margin = margin;
        this.isCharging = isCharging;
    }

    @Override
    public void run() {
        margin.setVisibility(isCharging ? View.VISIBLE : View.GONE);
        bar.requestLayout();
    }
}
