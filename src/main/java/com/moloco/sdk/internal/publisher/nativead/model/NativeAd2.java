/*
 * Models a native ad as plain holders with final fields. The top-level object keeps optional
 * markup, a list of assets, an optional click action, impression tracker URLs, event trackers and
 * an optional redirect URL. Assets form a small hierarchy: an abstract base carries the id and the
 * required flag, and four final subclasses add a VAST tag, title text, data values or image
 * details. Every field is set once in a constructor and read back through a matching getter. No
 * method here checks or transforms its input, and lists are kept by reference rather than copied.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A native ad as received: its assets, click action and trackers.
public final class NativeAd2 {

    public static final int STABLE_VERSION = 8;

    public NativeAd2(@Nullable String adMarkup,
                         @NotNull List<? extends NativeAsset> assets,
                         @Nullable ClickAction clickTracker,
                         @NotNull List<String> impressionTrackerUrls,
                         @NotNull List<EventTracker> eventTrackers,
                         @Nullable String redirectUrl) {
        this.adMarkup = adMarkup;
        // The cast changes only the declared element type. The caller's list object itself is
        // stored, so later changes the caller makes to it show up through getAssets().
        this.assets = (List<NativeAsset>) assets;
        this.clickTracker = clickTracker;
        this.impressionTrackerUrls = impressionTrackerUrls;
        this.eventTrackers = eventTrackers;
        this.redirectUrl = redirectUrl;
    }

    /**
     * Each getter returns the same object as its public field, so reading either gives identical
     * results.
     */
    @NotNull
    public final List<NativeAsset> getAssets() {
        return this.assets;
    }

    @NotNull
    public final List<EventTracker> getEventTrackers() {
        return this.eventTrackers;
    }

    @NotNull
    public final List<String> getImpressionTrackerUrls() {
        return this.impressionTrackerUrls;
    }

    /**
     * This is null when the ad was built without a click action, so callers must check it before
     * reading any click URLs.
     */
    @Nullable
    public final ClickAction getClickTracker() {
        return this.clickTracker;
    }

    @Nullable
    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Nullable
    public final String getAdMarkup() {
        return this.adMarkup;
    }

    @Nullable
    public final String adMarkup;
    @NotNull
    public final List<NativeAsset> assets;
    @Nullable
    public final ClickAction clickTracker;
    @NotNull
    public final List<String> impressionTrackerUrls;
    @NotNull
    public final List<EventTracker> eventTrackers;
    @Nullable
    public final String redirectUrl;

    /**
     * Holds a required url, a list of tracker URL strings and an optional fallbackUrl. Nothing in
     * this class chooses between url and fallbackUrl; that decision is left to the code that reads
     * it.
     */
    public static final class ClickAction {

        public static final int STABLE_VERSION = 8;

        public ClickAction(@NotNull String url,
                               @NotNull List<String> clickTrackerUrls,
                               @Nullable String fallbackUrl) {
            this.url = url;
            this.clickTrackerUrls = clickTrackerUrls;
            this.fallbackUrl = fallbackUrl;
        }

        @NotNull
        public final List<String> getClickTrackerUrls() {
            return this.clickTrackerUrls;
        }

        @Nullable
        public final String getFallbackUrl() {
            return this.fallbackUrl;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @NotNull
        public final String url;
        @NotNull
        public final List<String> clickTrackerUrls;
        @Nullable
        public final String fallbackUrl;
    }

    /**
     * trackerType and trackingMethod are raw ints with no range check and no named constants here.
     * Any int is accepted, and their meaning is settled only by the code that reads them; url may
     * be null.
     */
    public static final class EventTracker {

        public static final int STABLE_VERSION = 0;

        public final int getTrackerType() {
            return this.trackerType;
        }

        public final int getTrackingMethod() {
            return this.trackingMethod;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        public final int trackerType;
        public final int trackingMethod;
        @Nullable
        public final String url;

        public EventTracker(int trackerType, int trackingMethod, @Nullable String url) {
            this.trackerType = trackerType;
            this.trackingMethod = trackingMethod;
            this.url = url;
        }
    }

    /**
     * Base of the asset hierarchy. assetId and required are copied into every PreparedAsset built
     * from an instance of this class.
     */
    public static abstract class NativeAsset {

        public static final int STABLE_VERSION = 0;

        public final int getAssetId() {
            return this.assetId;
        }

        public final boolean getRequired() {
            return this.required;
        }

        public final int assetId;
        public final boolean required;

        public NativeAsset(int assetId, boolean required) {
            this.assetId = assetId;
            this.required = required;
        }

        /**
         * Holds the VAST content as a required string. PreparedVastAsset later pairs such an asset
         * with a VastAd object that its caller supplies.
         */
        public static final class VastAsset extends NativeAsset {

            public static final int STABLE_VERSION = 0;

            @NotNull
            public final String getVastTag() {
                return this.vastTag;
            }

            @NotNull
            public final String vastTag;

            public VastAsset(int assetId, boolean required, @NotNull String vastTag) {
                super(assetId, required);
                this.vastTag = vastTag;
            }
        }

        /**
         * maxLength is stored alongside text but never applied to it in this class; it is null
         * when none was given.
         */
        public static final class TitleAsset extends NativeAsset {

            public static final int STABLE_VERSION = 0;

            @Nullable
            public final Integer getMaxLength() {
                return this.maxLength;
            }

            @NotNull
            public final String getText() {
                return this.text;
            }

            @NotNull
            public final String text;
            @Nullable
            public final Integer maxLength;

            public TitleAsset(int assetId, boolean required, @NotNull String text, @Nullable Integer maxLength) {
                super(assetId, required);
                this.text = text;
                this.maxLength = maxLength;
            }
        }

        /**
         * Only value is required. PreparedDataAsset copies value alone, so primaryValue and
         * secondaryValue stay reachable only through the origin asset.
         */
        public static final class DataAsset extends NativeAsset {

            public static final int STABLE_VERSION = 0;

            @Nullable
            public final Integer getSecondaryValue() {
                return this.secondaryValue;
            }

            @Nullable
            public final Integer getPrimaryValue() {
                return this.primaryValue;
            }

            @NotNull
            public final String getValue() {
                return this.value;
            }

            @Nullable
            public final Integer primaryValue;
            @Nullable
            public final Integer secondaryValue;
            @NotNull
            public final String value;

            public DataAsset(int assetId, boolean required, @Nullable Integer primaryValue, @Nullable Integer secondaryValue, @NotNull String value) {
                super(assetId, required);
                this.primaryValue = primaryValue;
                this.secondaryValue = secondaryValue;
                this.value = value;
            }
        }

        /**
         * url is the only required field; width, height and density are optional Integers.
         * PreparedImageAsset keeps a separately supplied Uri instead of this url.
         */
        public static final class ImageAsset extends NativeAsset {

            public static final int STABLE_VERSION = 0;

            @Nullable
            public final Integer getDensity() {
                return this.density;
            }

            @Nullable
            public final Integer getWidth() {
                return this.width;
            }

            @NotNull
            public final String getUrl() {
                return this.url;
            }

            @Nullable
            public final Integer getHeight() {
                return this.height;
            }

            @Nullable
            public final Integer width;
            @NotNull
            public final String url;
            @Nullable
            public final Integer height;
            @Nullable
            public final Integer density;

            public ImageAsset(int assetId, boolean required, @Nullable Integer width, @NotNull String url, @Nullable Integer height, @Nullable Integer density) {
                super(assetId, required);
                this.width = width;
                this.url = url;
                this.height = height;
                this.density = density;
            }
        }
    }
}
