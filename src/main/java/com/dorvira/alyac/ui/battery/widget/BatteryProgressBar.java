/*
 * Battery gauge that inflates the battery_progress layout into itself. It applies charging state
 * and percentage through runnables posted to its own message queue, so each update runs later on
 * the UI thread rather than inside the setter.
 */
package com.dorvira.alyac.ui.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvira.alyac.R;


public class BatteryProgressBar extends FrameLayout {
    private final int barMargin = 50;
    private final int barWidth = 20;

    public BatteryProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public BatteryProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.battery_progress, this);
    }

    public void setIsCharging(boolean isCharging) {
        View margin = findViewById(R.id.view_battery_percent_text_charging_margin);
        // Nothing is posted when the layout lacks the charging margin view.
        if (margin != null) {
            post(new ChargingMarginRunnable(this, margin, isCharging));
        }
    }

    public void setPercentage(float percentage) {
        post(new PercentageRunnable(this, percentage));
    }
}
