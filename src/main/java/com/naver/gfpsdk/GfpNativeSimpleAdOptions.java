/*
 * Holds the options for a native simple ad request: an optional theme, the AdChoices corner, a
 * background style and a minimum height value. A Builder collects them and build copies its
 * current values into final fields; an unset theme or background stays null.
 */
package com.naver.gfpsdk;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.mediation2.BannerStyle;
import ads.mediation2.Theme;

@SuppressWarnings("unused")
public class GfpNativeSimpleAdOptions {

    /**
     * Only three corners, 0 to 2, are defined here, and the setter's range stops at 2, so there is
     * no bottom-right constant as there is in the native ad options.
     */
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_LEFT = 2;

    @Nullable
    public final Theme theme;
    public final int adChoicePlacement;
    public final BannerStyle backgroundOption;
    public final int minHeightInBottomAlign;

    public GfpNativeSimpleAdOptions(@NonNull final Builder builder) {
        theme = builder.theme;
        adChoicePlacement = builder.adChoicePlacement;
        backgroundOption = builder.backgroundOption;
        minHeightInBottomAlign = builder.minHeightInBottomAlign;
    }

    @Nullable
    public Theme getTheme() {
        return theme;
    }

    public int getAdChoicePlacement() {
        return adChoicePlacement;
    }

    public BannerStyle getBackgroundOption() {
        return backgroundOption;
    }

    public int getMinHeightInBottomAlign() {
        return minHeightInBottomAlign;
    }

    public static final class Builder {
        public Theme theme;
        // for ad-choice icon placement. e.g) TOP_RIGHT, BOTTOM_LEFT
        public int adChoicePlacement = ADCHOICES_TOP_RIGHT;
        public BannerStyle backgroundOption;
        /**
         * Stays -1 unless setMinHeightInBottomAlign is called; the setter stores any int without
         * checks.
         */
        public int minHeightInBottomAlign = -1;

        public Builder setTheme(@Nullable final Theme theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Placement defaults to TOP_RIGHT; the declared range is a lint hint only and is not
         * enforced at runtime.
         */
        public Builder setAdChoicePlacement(@IntRange(from = 0, to = 2) final int adChoicePlacement) {
            this.adChoicePlacement = adChoicePlacement;
            return this;
        }

        public Builder setBackgroundOption(BannerStyle bannerStyle) {
            this.backgroundOption = bannerStyle;
            return this;
        }

        public Builder setMinHeightInBottomAlign(final int minHeight) {
            this.minHeightInBottomAlign = minHeight;
            return this;
        }

        public GfpNativeSimpleAdOptions build() {
            return new GfpNativeSimpleAdOptions(this);
        }
    }
}
