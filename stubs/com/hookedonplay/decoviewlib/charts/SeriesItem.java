// Stand-in for the DecoView library (com.hookedonplay.decoviewlib), which Maven Central doesn't serve: one arc of the ring chart.
package com.hookedonplay.decoviewlib.charts;

import java.util.ArrayList;
import java.util.List;

public class SeriesItem {
    final int color;
    final float minValue;
    final float maxValue;
    final float initialValue;
    final boolean initialVisibility;
    final boolean capRounded;
    final float lineWidth;
    final List<SeriesItemListener> listeners = new ArrayList<>();

    SeriesItem(Builder builder) {
        color = builder.color;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        initialValue = builder.initialValue;
        initialVisibility = builder.initialVisibility;
        capRounded = builder.capRounded;
        lineWidth = builder.lineWidth;
    }

    /** Registers a listener told of this arc's animation steps. */
    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    /** The listeners registered on this arc, in the order they were added. */
    public List<SeriesItemListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public int getColor() {
        return color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getInitialValue() {
        return initialValue;
    }

    public boolean getInitialVisibility() {
        return initialVisibility;
    }

    public boolean getRoundCap() {
        return capRounded;
    }

    /** The line width in pixels, or a negative value for the view's default. */
    public float getLineWidth() {
        return lineWidth;
    }

    public interface SeriesItemListener {
        /** percent: how far the animation has come (0 to 1); currentValue: the arc's value now. */
        void onSeriesItemAnimationProgress(float percent, float currentValue);

        /** percent: the share of the arc shown (0 to 1). */
        void onSeriesItemDisplayProgress(float percent);
    }

    public static class Builder {
        private final int color;
        private float minValue = 0f;
        private float maxValue = 100f;
        private float initialValue = 0f;
        private boolean initialVisibility = true;
        private boolean capRounded = true;
        private float lineWidth = -1f;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            if (minValue >= maxValue) {
                throw new IllegalArgumentException("minValue must be less than maxValue");
            }
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            this.initialVisibility = visible;
            return this;
        }

        public Builder setCapRounded(boolean capRounded) {
            this.capRounded = capRounded;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
