/*
 * Wraps each native ad asset once it has been prepared. The abstract base keeps the source asset
 * and copies its id and required flag at construction; four final subclasses then add the prepared
 * result. The title and data subclasses copy their string from the source asset. The VAST and
 * image subclasses instead take an extra object from the caller, a VastAd or an Android Uri, which
 * is not derived from the source here.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd;

import org.jetbrains.annotations.NotNull;

// An asset of a native ad together with what was prepared for it (text, cached image, VAST ad).
public abstract class PreparedAsset {

    public static final int STABLE_VERSION = 0;

    public final int getAssetId() {
        return this.assetId;
    }

    @NotNull
    public final NativeAd2.NativeAsset getOriginAsset() {
        return this.originAsset;
    }

    public final boolean getRequired() {
        return this.required;
    }

    @NotNull
    public final NativeAd2.NativeAsset originAsset;
    public final int assetId;
    public final boolean required;

    /**
     * originAsset must not be null, because getAssetId() is called on it at once and would throw
     * NullPointerException.
     */
    public PreparedAsset(NativeAd2.NativeAsset originAsset) {
        this.originAsset = originAsset;
        this.assetId = originAsset.getAssetId();
        this.required = originAsset.getRequired();
    }

    public static final class PreparedDataAsset extends PreparedAsset {

        public static final int STABLE_VERSION = 0;

        @NotNull
        public final String getValue() {
            return this.value;
        }

        @NotNull
        public final String value;

        /**
         * Copies only value from the source. Reaching primaryValue or secondaryValue needs
         * getOriginAsset() plus a cast back to DataAsset.
         */
        public PreparedDataAsset(@NotNull NativeAd2.NativeAsset.DataAsset originAsset) {
            super(originAsset);
            this.value = originAsset.getValue();
        }
    }

    public static final class PreparedTitleAsset extends PreparedAsset {

        public static final int STABLE_VERSION = 0;

        @NotNull
        public final String getText() {
            return this.text;
        }

        @NotNull
        public final String text;

        public PreparedTitleAsset(@NotNull NativeAd2.NativeAsset.TitleAsset originAsset) {
            super(originAsset);
            this.text = originAsset.getText();
        }
    }

    public static final class PreparedVastAsset extends PreparedAsset {

        public static final int STABLE_VERSION = 8;

        @NotNull
        public final VastAd getVastAd() {
            return this.vastAd;
        }

        @NotNull
        public final VastAd vastAd;

        /**
         * The VastAd is taken as given and is not checked against the vastTag of originAsset.
         */
        public PreparedVastAsset(@NotNull NativeAd2.NativeAsset.VastAsset originAsset, @NotNull VastAd vastAd) {
            super(originAsset);
            this.vastAd = vastAd;
        }
    }

    public static final class PreparedImageAsset extends PreparedAsset {

        public static final int STABLE_VERSION = 8;

        @NotNull
        public final Uri getUri() {
            return this.uri;
        }

        @NotNull
        public final Uri uri;

        /**
         * The stored Uri comes from the caller, not from the source asset's url; width, height and
         * density remain only on originAsset.
         */
        public PreparedImageAsset(@NotNull NativeAd2.NativeAsset.ImageAsset originAsset, @NotNull Uri precachedAssetUri) {
            super(originAsset);
            this.uri = precachedAssetUri;
        }
    }
}
