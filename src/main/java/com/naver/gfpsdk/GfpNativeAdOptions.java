/*
 * Holds the options for a native ad request: an optional theme, the corner for the AdChoices icon
 * and whether a media view is used. The Builder starts from TOP_RIGHT placement, a media view and
 * no theme, and build copies those values into final fields.
 */
package com.naver.gfpsdk;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.mediation2.Theme;

@SuppressWarnings("unused")
public final class GfpNativeAdOptions {

    /**
     * The four placement corners are 0 to 3, matching the range that the Builder's setter
     * declares.
     */
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_LEFT = 2;
    public static final int ADCHOICES_BOTTOM_RIGHT = 3;
    @Nullable
    public final Theme theme;
    public final int adChoicePlacement;
    public final boolean hasMediaView;

    public GfpNativeAdOptions(@NonNull final Builder builder) {
        theme = builder.theme;
        adChoicePlacement = builder.adChoicePlacement;
        hasMediaView = builder.hasMediaView;
    }

    @Nullable
    public Theme getTheme() {
        return theme;
    }

    public int getAdChoicePlacement() {
        return adChoicePlacement;
    }

    public boolean hasMediaView() {
        return hasMediaView;
    }

    public static final class Builder {

        public Theme theme;
        // for ad-choice icon placement. e.g) TOP_RIGHT, BOTTOM_LEFT
        public int adChoicePlacement = ADCHOICES_TOP_RIGHT;
        public boolean hasMediaView = true;

        public Builder setTheme(@Nullable final Theme theme) {
            this.theme = theme;
            return this;
        }

        /**
         * The range is only a lint hint; an out-of-range int is stored unchanged.
         */
        public Builder setAdChoicePlacement(@IntRange(from = 0, to = 3) final int adChoicePlacement) {
            this.adChoicePlacement = adChoicePlacement;
            return this;
        }

        /**
         * Defaults to true, so options built without this call ask for a media view.
         */
        public Builder setHasMediaView(final boolean hasMediaView) {
            this.hasMediaView = hasMediaView;
            return this;
        }

        public GfpNativeAdOptions build() {
            return new GfpNativeAdOptions(this);
        }
    }
}
