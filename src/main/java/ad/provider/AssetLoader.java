/*
 * Runs one batch of asset downloads. AssetLoader.load takes a LoaderOptions and hands its image
 * requests as one batch to BitmapLoader with an ImageLoadCallback. It also starts one VastParser
 * per VAST-sourced video request, each with its own VastLoadCallback. Every callback writes into
 * the same two insertion-ordered maps keyed by each request's tag string and reports to a shared
 * LoadTaskTracker, which wraps those maps in a LoadResult for the EventHandler. The executed flag
 * makes load take effect once per instance, and TagBundles builds a Bundle holding a tag under the
 * key the callbacks read back from a request's extra.
 */
package ad.provider;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.naver.ads.video.VastRequestSource;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.VideoAdsRequestSource;
import com.naver.ads.video.vast.ResolvedVast;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.media.PreOptimizationOptions;
import ad.media.VastParser;
import app.log.Logger2;
import ads.mediation2.ImageAsset;
import app.common.util.CompletionCounter;
import image.BitmapRequest;
import image.BitmapLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a batch of images and VAST documents at most once per instance and reports to one
 * EventHandler callback. The callback fires once every request has either finished or failed.
 */
public final class AssetLoader {
    /**
     * Both callbacks read the literal "tag" from a request's extra rather than this constant, so
     * changing the value here would leave every result unstored while each task still counts as
     * completed.
     */
    @NotNull
    public static final String TAG_KEY = "tag";
    /**
     * One shared helper instance; the marker constructor only delegates to the no-argument one.
     */
    @NotNull
    public static final TagBundles factory;
    /**
     * Resolved once to the simple class name "AssetLoader"; ImageLoadCallback and VastLoadCallback
     * reuse it for their warnings.
     */
    public static final String logTag;

    /**
     * Lets the callback classes log under the loader's name instead of their own.
     */
    public static final String getLogTag() {
        return logTag;
    }

    static {
        logTag = AssetLoader.class.getSimpleName();
        factory = new TagBundles(null);
    }

    @VisibleForTesting
    public static void resetForTesting() {
    }

    /**
     * Once-only guard: load flips it from false to true with compareAndSet, so even when two first
     * calls race, exactly one of them proceeds.
     */
    @NotNull
    public final AtomicBoolean executed = new AtomicBoolean(false);

    @NotNull
    public final AtomicBoolean getExecuted() {
        return this.executed;
    }

    /**
     * Image requests go to BitmapLoader and VAST sources go to VastParser. Each request must end
     * in exactly one taskCompleted or taskFailed on the tracker, or the tracker never reaches
     * assetCount.
     */
    public final void load(@NotNull LoaderOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        // The count was fixed when the options were built and becomes the tracker's target; for
        // example, two image requests and one video request give 3.
        int assetCount = options.getAssetCount();
        final EventHandler callback = options.getCompletionCallback();
        // Checked before the once-only flag, so a call with nothing to load reports the error
        // through handleMessage without using up this instance's single run.
        if (options.getAssetCount() <= 0) {
            callback.handleMessage("Async asset count is less than or equal to zero.");
            return;
        }
        // A second call, even with different options, only logs a warning, and its callback
        // receives nothing.
        if (!executed.compareAndSet(false, true)) {
            Logger2.Companion companion = Logger2.Companion;
            String tag = logTag;
            Intrinsics.checkNotNullExpressionValue(tag, "LOG_TAG");
            companion.w(tag, "Already executed.");
            return;
        }
        // Insertion order follows the arrival of responses, not request order; a repeated tag
        // overwrites the earlier value but keeps its first position.
        final LinkedHashMap<String, ImageAsset> imageResults = new LinkedHashMap<>();
        LinkedHashMap<String, ResolvedVast> vastResults = new LinkedHashMap<>();
        // The tracker and every callback share these two maps by reference, and LoadResult later
        // wraps them without copying.
        final LoadTaskTracker tracker = new LoadTaskTracker(callback, imageResults, vastResults, assetCount);
        Collection<BitmapRequest> imageRequests = options.getImageRequestList();

        if (imageRequests != null) {
            // An empty list contributed zero to assetCount, so skipping the enqueue leaves the
            // target unchanged.
            if (imageRequests.isEmpty()) {
                imageRequests = null;
            }

            if (imageRequests != null) {
                // One ImageLoadCallback serves the whole image batch, so each image outcome must
                // reach it exactly once for the count to add up.
                BitmapLoader.enqueue(imageRequests, new ImageLoadCallback(tracker, imageResults, options));
            }
        }

        List<VideoAdsRequest> videos = options.getVideoRequests();

        if (videos != null) {
            if (videos.isEmpty()) {
                videos = null;
            }

            if (videos != null) {
                for (VideoAdsRequest request : videos) {
                    VideoAdsRequestSource source = request.getSource();

                    // Only VAST sources can be parsed here; any other source type is counted as a
                    // failed task so the tracker still accounts for that request.
                    if (source instanceof VastRequestSource) {
                        VastRequestSource source2 = (VastRequestSource) source;

                        // A fresh parser is made for each request, configured by whether that ad
                        // will play muted.
                        VastParser parser = VastParser.Companion.create(new PreOptimizationOptions(request.getAdWillPlayMuted()));
                        // Each request gets its own VastLoadCallback because the parsed result is
                        // stored under that request's tag.
                        parser.parse(source2, request, new VastLoadCallback(tracker, request, vastResults));
                    } else {
                        CompletionCounter counter = tracker;

                        // A tracker that already completed ignores further failures.
                        counter = (counter.getCompleted() ? null : counter);

                        if (counter != null) {
                            tracker.taskFailed("Source is not instance of VastRequestSource.");
                        }
                    }
                }
            }
        }

    }

    /**
     * Holder handed to EventHandler.handleEvent; its maps are the same maps the loader's callbacks
     * filled, keyed by request tag.
     */
    public static final class LoadResult {
        @NotNull
        public final Map<String, ImageAsset> imageResults;
        @NotNull
        public final Map<String, ResolvedVast> vastResults;

        @NotNull
        public final Map<String, ImageAsset> getImageResults() {
            return this.imageResults;
        }

        @NotNull
        public final Map<String, ResolvedVast> getVastResults() {
            return this.vastResults;
        }

        @SuppressWarnings("unchecked")
        public LoadResult(@NotNull Map<String, ? extends ImageAsset> imageResults, @NotNull Map<String, ResolvedVast> vastResults) {
            super();
            Intrinsics.checkNotNullParameter(imageResults, "imageResults");
            Intrinsics.checkNotNullParameter(vastResults, "vastResults");
            // The unchecked cast drops the wildcard without copying, so later writes to the passed
            // map show through this field.
            this.imageResults = (Map<String, ImageAsset>) imageResults;
            this.vastResults = vastResults;
        }

        @NotNull
        public final LoadResult copy(@NotNull Map<String, ? extends ImageAsset> imageResults, @NotNull Map<String, ResolvedVast> vastResults) {
            Intrinsics.checkNotNullParameter(imageResults, "imageResults");
            Intrinsics.checkNotNullParameter(vastResults, "vastResults");
            return new LoadResult(imageResults, vastResults);
        }

        /**
         * Default-argument helper: mask bit 1 keeps this result's image map and bit 2 keeps its
         * VAST map; for example, mask 1 copies with the current images and the given VAST map.
         */
        public static LoadResult copy$default(LoadResult result, Map imageResults, Map vastResults, int mask, Object unused) {
            return result.copy((mask & 1) != 0 ? result.imageResults : imageResults, (mask & 2) != 0 ? result.vastResults : vastResults);
        }

        /**
         * Returns null both when no VAST was stored under the tag and when the request for it had
         * no tag in its extra.
         */
        @Nullable
        public final ResolvedVast getVastResult(@NotNull String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            return this.vastResults.get(tag);
        }

        @Nullable
        public final ImageAsset getImageResult(@NotNull String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            return this.imageResults.get(tag);
        }

        /**
         * Returns the same map as getImageResults, so the two accessors are interchangeable.
         */
        @NotNull
        public final Map<String, ImageAsset> getImages() {
            return this.imageResults;
        }

        @NotNull
        public final Map<String, ResolvedVast> getVasts() {
            return this.vastResults;
        }

        /**
         * Equality is by map contents, so two results with equal entries match even if their map
         * classes differ.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadResult)) {
                return false;
            }
            LoadResult result = (LoadResult) other;
            if (!Intrinsics.areEqual(this.imageResults, result.imageResults)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vastResults, result.vastResults)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two as 31 * imageHash + vastHash, over the same fields that equals
            // compares.
            int result = this.imageResults.hashCode() * 31;
            return this.vastResults.hashCode() + result;
        }

        @Override
        @NotNull
        public String toString() {
            return "Result(imageResults=" + this.imageResults + ", vastResults=" + this.vastResults + ')';
        }
    }

    /**
     * Input for one load call; every field is set once in the constructor, including the derived
     * assetCount.
     */
    public static final class LoaderOptions {
        @Nullable
        public final List<BitmapRequest> imageRequests;
        /**
         * Raw function called with a kotlin Pair of the BitmapRequest and the decoded Bitmap;
         * whatever it returns is put into the image result map through a raw Map, with no type
         * check.
         */
        @NotNull
        public final Function1 imageConverter;
        @Nullable
        public final List<VideoAdsRequest> videoAdsRequests;
        @NotNull
        public final EventHandler callback;
        /**
         * Derived in the constructor and left out of equals and hashCode; it records the list
         * sizes at that moment, so lists changed afterwards no longer match it.
         */
        public final int assetCount;

        @Nullable
        public final List<BitmapRequest> getImageRequests() {
            return this.imageRequests;
        }

        @NotNull
        public final Function1 getImageConverter() {
            return this.imageConverter;
        }

        @Nullable
        public final List<VideoAdsRequest> getVideoAdsRequests() {
            return this.videoAdsRequests;
        }

        @NotNull
        public final EventHandler getCallback() {
            return this.callback;
        }

        public final int getAssetCount() {
            return assetCount;
        }

        public LoaderOptions(@Nullable List<BitmapRequest> imageRequests, @NotNull Function1 imageConverter, @Nullable List<VideoAdsRequest> videoAdsRequests, @NotNull EventHandler callback) {
            super();
            Intrinsics.checkNotNullParameter(imageConverter, "imageConverter");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.imageRequests = imageRequests;
            this.imageConverter = imageConverter;
            this.videoAdsRequests = videoAdsRequests;
            this.callback = callback;
            // Null lists count as zero: two image requests and a null video list give 2, and two
            // nulls give 0, which load rejects.
            this.assetCount = (this.imageRequests == null ? 0 : this.imageRequests.size()) + (this.videoAdsRequests == null ? 0 : this.videoAdsRequests.size());
        }

        /**
         * Default-argument constructor: mask bit 4 replaces videoAdsRequests with null, and no
         * other bit is consulted here.
         */
        public LoaderOptions(List imageRequests, Function1 imageConverter, List videoAdsRequests, EventHandler callback, int mask, DefaultConstructorMarker marker) {
            this(imageRequests, imageConverter, (mask & 4) != 0 ? null : videoAdsRequests, callback);
        }

        @NotNull
        public final LoaderOptions copy(@Nullable List<BitmapRequest> imageRequests, @NotNull Function1 imageConverter, @Nullable List<VideoAdsRequest> videoAdsRequests, @NotNull EventHandler callback) {
            Intrinsics.checkNotNullParameter(imageConverter, "imageConverter");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return new LoaderOptions(imageRequests, imageConverter, videoAdsRequests, callback);
        }

        /**
         * Each mask bit (1 images, 2 converter, 4 videos, 8 callback) keeps this instance's value;
         * copy builds a new instance, so assetCount is recomputed from the chosen lists.
         */
        public static LoaderOptions copy$default(LoaderOptions options, List imageRequests, Function1 imageConverter, List videoAdsRequests, EventHandler callback, int mask, Object unused) {
            return options.copy((mask & 1) != 0 ? options.imageRequests : imageRequests, (mask & 2) != 0 ? options.imageConverter : imageConverter, (mask & 4) != 0 ? options.videoAdsRequests : videoAdsRequests, (mask & 8) != 0 ? options.callback : callback);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoaderOptions)) {
                return false;
            }
            LoaderOptions options = (LoaderOptions) other;
            if (!Intrinsics.areEqual(this.imageRequests, options.imageRequests)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageConverter, options.imageConverter)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoAdsRequests, options.videoAdsRequests)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callback, options.callback)) {
                return false;
            }
            return true;
        }

        @Override
        @NotNull
        public String toString() {
            return "Options(imageRequests=" + this.imageRequests + ", imageConverter=" + this.imageConverter + ", videoAdsRequests=" + this.videoAdsRequests + ", callback=" + this.callback + ')';
        }

        /**
         * Null lists hash as 0; the 31-multiplier chain runs over the same four fields as equals.
         */
        @Override
        public int hashCode() {
            int result = this.imageRequests == null ? 0 : this.imageRequests.hashCode();
            result = result * 31 + this.imageConverter.hashCode();
            result = result * 31 + (this.videoAdsRequests == null ? 0 : this.videoAdsRequests.hashCode());
            result = result * 31 + this.callback.hashCode();
            return result;
        }

        /**
         * Returns the same list as getImageRequests; load reads the image requests through this
         * accessor.
         */
        @Nullable
        public final List<BitmapRequest> getImageRequestList() {
            return this.imageRequests;
        }

        @NotNull
        public final Function1 getConverter() {
            return imageConverter;
        }

        @Nullable
        public final List<VideoAdsRequest> getVideoRequests() {
            return videoAdsRequests;
        }

        /**
         * The EventHandler that receives either the LoadResult or an error message, including the
         * zero-count message from load.
         */
        @NotNull
        public final EventHandler getCompletionCallback() {
            return callback;
        }
    }

    /**
     * Builds extras Bundles for requests so the callbacks can find the key under which each result
     * is stored.
     */
    public static final class TagBundles {
        public TagBundles() {
        }

        public TagBundles(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NotNull
        public final Bundle createTagBundle(@NotNull String tagValue) {
            Intrinsics.checkNotNullParameter(tagValue, "tagValue");
            Bundle bundle = new Bundle();
            // Stored under TAG_KEY, whose value matches the literal key the callbacks look up.
            bundle.putString(TAG_KEY, tagValue);
            return bundle;
        }
    }
}
