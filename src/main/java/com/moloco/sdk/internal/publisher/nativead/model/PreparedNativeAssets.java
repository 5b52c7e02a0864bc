/*
 * Bundles the outcome of preparing a native ad's assets. There are four maps from an Integer key
 * to a prepared asset, one map per kind, plus a list of s_2 entries. The typed lookups take an
 * asset id and return the prepared text, value, Uri or VastAd, or null when the key is absent. A
 * merged view is created through Kotlin's lazy on the first call to getAllAssets and cached after
 * that. equals, hashCode, toString and copy cover the four maps and the list, but not the lazy
 * merged view.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import kotlin.collections.MapsKt;
import al0.h0;

import android.net.Uri;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import util.StringBuilders;

import kotlin.Lazy;
import kotlin.LazyKt;
import zk0.s_2;

// The prepared assets of a native ad, grouped by type and keyed by asset id, plus the assets that failed.
public final class PreparedNativeAssets {

    public static final int STABLE_VERSION = 8;

    @NotNull
    public final Map<Integer, PreparedAsset.PreparedDataAsset> getDataAssets() {
        return this.dataAssets;
    }

    @NotNull
    public final Map<Integer, PreparedAsset.PreparedImageAsset> getImages() {
        return this.images;
    }

    @NotNull
    public final Map<Integer, PreparedAsset.PreparedTitleAsset> getTitles() {
        return this.titles;
    }

    @NotNull
    public final Map<Integer, PreparedAsset.PreparedVastAsset> getVideos() {
        return this.videos;
    }

    @NotNull
    public final Map<Integer, PreparedAsset> getAllAssets() {
        // Kotlin's lazy runs its initializer on the first getValue and returns the same result
        // afterwards. Its default mode is synchronized, so concurrent first calls compute it only
        // once; the raw Lazy type is why the cast to Map is needed.
        return (Map) this.allAssetsLazy.getValue();
    }

    @NotNull
    public final Map<Integer, PreparedAsset.PreparedDataAsset> dataAssets;
    @NotNull
    public final Map<Integer, PreparedAsset.PreparedImageAsset> images;
    @NotNull
    public final Map<Integer, PreparedAsset.PreparedTitleAsset> titles;
    @NotNull
    public final Map<Integer, PreparedAsset.PreparedVastAsset> videos;
    @NotNull
    public final List<s_2> failedAssets;
    @NotNull
    public final Lazy allAssetsLazy;

    public PreparedNativeAssets(@NotNull Map<Integer, PreparedAsset.PreparedDataAsset> data, @NotNull Map<Integer, PreparedAsset.PreparedImageAsset> images, @NotNull Map<Integer, PreparedAsset.PreparedTitleAsset> titles, @NotNull Map<Integer, PreparedAsset.PreparedVastAsset> videos, @NotNull List<? extends s_2> failedAssets) {
        this.dataAssets = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = (List<s_2>) failedAssets;
        // All assets merged into one map, built on first use
        this.allAssetsLazy = LazyKt.lazy(new h0(this, 19));
    }

    /**
     * Chains Kotlin's Map plus, which builds a new map where a later entry replaces an earlier one
     * with the same key. For a shared id, videos win over titles, titles over images and images
     * over data. For example, a data asset and a title both keyed 2 leave only the title under 2.
     * The four source maps are not modified.
     */
    public static final Map mergeAssets(PreparedNativeAssets assets) {
        return MapsKt.plus(MapsKt.plus(MapsKt.plus(assets.dataAssets, assets.images), assets.titles), assets.videos);
    }

    @NotNull
    public final List<s_2> getFailedAssets() {
        return this.failedAssets;
    }

    @Override
    @NotNull
    public String toString() {
        // allAssetsLazy is left out, so printing never forces the merged map to be built.
        return StringBuilders.appendAndClose(new StringBuilder("PreparedNativeAssets(data=").append(dataAssets).append(", images=").append(images)
                .append(", titles=").append(titles).append(", videos=").append(videos).append(", failedAssets="), failedAssets, ')');
    }

    /**
     * Every part must be passed in. The new instance gets its own lazy merged map, which is
     * computed afresh on its first use.
     */
    @NotNull
    public final PreparedNativeAssets copy(@NotNull Map<Integer, PreparedAsset.PreparedDataAsset> data, @NotNull Map<Integer, PreparedAsset.PreparedImageAsset> images, @NotNull Map<Integer, PreparedAsset.PreparedTitleAsset> titles, @NotNull Map<Integer, PreparedAsset.PreparedVastAsset> videos, @NotNull List<? extends s_2> failedAssets) {
        return new PreparedNativeAssets(data, images, titles, videos, failedAssets);
    }

    @Nullable
    public final Uri getImageUri(int assetId) {
        // Integer.valueOf boxes the id for the map lookup. A missing id yields null, and so does
        // an id mapped to null.
        PreparedAsset.PreparedImageAsset image = images.get(Integer.valueOf(assetId));
        if (image != null) {
            return image.getUri();
        }
        return null;
    }

    @Nullable
    public final String getTitleText(int assetId) {
        // Same lookup pattern as getImageUri, over the titles map.
        PreparedAsset.PreparedTitleAsset title = titles.get(Integer.valueOf(assetId));
        if (title != null) {
            return title.getText();
        }
        return null;
    }

    @Nullable
    public final VastAd getVastAd(int assetId) {
        // Same lookup pattern as getImageUri, over the videos map.
        PreparedAsset.PreparedVastAsset video = videos.get(Integer.valueOf(assetId));
        if (video != null) {
            return video.getVastAd();
        }
        return null;
    }

    @Nullable
    public final String getDataValue(int assetId) {
        // Same lookup pattern as getImageUri, over the dataAssets map.
        PreparedAsset.PreparedDataAsset data = dataAssets.get(Integer.valueOf(assetId));
        if (data != null) {
            return data.getValue();
        }
        return null;
    }

    /**
     * Compares the four maps and then the list with Kotlin's null-tolerant equality, returning
     * false at the first difference. allAssetsLazy is ignored, so two instances compare equal
     * whether or not either has built its merged map.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreparedNativeAssets)) {
            return false;
        }
        PreparedNativeAssets that = (PreparedNativeAssets) other;
        if (!Intrinsics.areEqual(dataAssets, that.dataAssets)) {
            return false;
        }
        if (!Intrinsics.areEqual(images, that.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(titles, that.titles)) {
            return false;
        }
        if (!Intrinsics.areEqual(videos, that.videos)) {
            return false;
        }
        if (!Intrinsics.areEqual(failedAssets, that.failedAssets)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same five parts that equals compares with a multiplier of 31, so equal objects
        // hash alike. For example, with dataAssets hashing to 1 and all others to 0, the steps
        // give 31, 961, 29791 and 923521. Int overflow wraps silently.
        int result = dataAssets.hashCode() * 31;
        result = (images.hashCode() + result) * 31;
        result = (titles.hashCode() + result) * 31;
        result = (videos.hashCode() + result) * 31;
        return failedAssets.hashCode() + result;
    }
}
