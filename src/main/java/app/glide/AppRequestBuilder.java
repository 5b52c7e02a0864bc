/*
 * Subclass of Glide's RequestBuilder whose overrides delegate to the parent and cast the result to
 * AppRequestBuilder, so chains of option calls keep this type. The casts hold because the parent
 * returns either this builder or a copy made through clone(), and clone keeps the runtime class.
 * Instances come from the public constructors, while getDownloadOnlyRequest builds a File-typed
 * copy through the private one.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

@SuppressWarnings("all")
public final class AppRequestBuilder extends RequestBuilder {
    /**
     * Appends to the listeners already set, unlike listener(), which replaces them all.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder addListener(
        @Nullable RequestListener listener) {
        return (AppRequestBuilder)super.addListener(listener);
    }

    /**
     * After this, option calls act on a clone instead of this builder, which lets a locked builder
     * serve as a shared template.
     */
    @Override
    @NonNull
    public AppRequestBuilder autoClone() {
        return (AppRequestBuilder)super.autoClone();
    }

    /**
     * Required transformation: the load fails if the decoded resource type has no matching
     * transformation, unlike optionalCenterCrop.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder centerCrop() {
        return (AppRequestBuilder)super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder centerInside() {
        return (AppRequestBuilder)super.centerInside();
    }

    /**
     * Crops to a circle sized by the shorter target side, so a 200x100 target gives a 100x100
     * bitmap holding a circle of diameter 100.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder circleCrop() {
        return (AppRequestBuilder)super.circleCrop();
    }

    /**
     * Sets the resource class to decode, which decides which decoders Glide may use.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder decode(
        @NonNull Class<?> resourceClass) {
        return (AppRequestBuilder)super.decode(resourceClass);
    }

    /**
     * Keeps bitmaps out of the hardware config so that software drawing or code can still read
     * their pixels.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder disallowHardwareConfig() {
        return (AppRequestBuilder)super.disallowHardwareConfig();
    }

    /**
     * Chooses what, if anything, is written to and read from the disk cache for this request.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder diskCacheStrategy(
        @NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder)super.diskCacheStrategy(strategy);
    }

    /**
     * Drops any transition, so the resource appears without a cross-fade or other animation.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder dontAnimate() {
        return (AppRequestBuilder)super.dontAnimate();
    }

    /**
     * Removes all transformations, including ones added earlier in the chain.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder dontTransform() {
        return (AppRequestBuilder)super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder downsample(
        @NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder)super.downsample(strategy);
    }

    /**
     * Format and quality apply when transformed bitmaps are encoded for the disk cache; quality is
     * a percentage from 0 to 100.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder encodeFormat(
        @NonNull Bitmap.CompressFormat format) {
        return (AppRequestBuilder)super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (AppRequestBuilder)super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder fitCenter() {
        return (AppRequestBuilder)super.fitCenter();
    }

    /**
     * Preferred decode format; PREFER_RGB_565, for example, uses 2 bytes per pixel instead of the
     * 4 of ARGB_8888 for opaque images.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder format(
        @NonNull DecodeFormat format) {
        return (AppRequestBuilder)super.format(format);
    }

    /**
     * Time in microseconds of the video frame to decode, e.g. 2000000 for the frame at two
     * seconds; must not be negative.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder frame(@IntRange(from = 0) long frameTimeMicros) {
        return (AppRequestBuilder)super.frame(frameTimeMicros);
    }

    /**
     * Replaces every listener added earlier, including those added through addListener.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder listener(
        @Nullable RequestListener listener) {
        return (AppRequestBuilder)super.listener(listener);
    }

    /**
     * Once locked, further option changes throw unless autoClone is on, in which case they go to a
     * clone.
     */
    @Override
    @NonNull
    public AppRequestBuilder lock() {
        return (AppRequestBuilder)super.lock();
    }

    /**
     * When true, the request fails instead of fetching from the source if the resource is not
     * cached.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder onlyRetrieveFromCache(
        boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Optional variants apply the transformation only where one exists for the decoded type and
     * skip it silently otherwise.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder)super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder)super.optionalFitCenter();
    }

    /**
     * Orders this request against others waiting in Glide's executors.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder priority(
        @NonNull Priority priority) {
        return (AppRequestBuilder)super.priority(priority);
    }

    /**
     * Stores a typed option that decoders, encoders or model loaders read; options also feed into
     * the cache key.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestBuilder set(
        @NonNull Option option,
        @NonNull Y value) {
        return (AppRequestBuilder)super.set(option, value);
    }

    /**
     * Mixed into the cache key, so changing the signature forces a fresh load of the same model.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder signature(
        @NonNull Key signature) {
        return (AppRequestBuilder)super.signature(signature);
    }

    /**
     * Scales the target size before loading: 0.5 against a 200x200 target loads at 100x100; must
     * lie between 0 and 1.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder sizeMultiplier(
        @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (AppRequestBuilder)super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * When true, the in-memory cache is neither read nor written for this request.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder skipMemoryCache(
        boolean skipMemoryCache) {
        return (AppRequestBuilder)super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Theme used to inflate resource drawables that refer to theme attributes.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder theme(
        @Nullable Resources.Theme theme) {
        return (AppRequestBuilder)super.theme(theme);
    }

    /**
     * Timeout in milliseconds, used by network-backed model loaders.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder timeout(@IntRange(from = 0) int timeout) {
        return (AppRequestBuilder)super.timeout(timeout);
    }

    /**
     * Older alias of transform with several transformations.
     */
    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public AppRequestBuilder transforms(
        @NonNull Transformation... transformations) {
        return (AppRequestBuilder)super.transforms(transformations);
    }

    /**
     * Sets how the resource animates in when it reaches the target.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder transition(
        @NonNull TransitionOptions transition) {
        return (AppRequestBuilder)super.transition(transition);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder useAnimationPool(
        boolean useAnimationPool) {
        return (AppRequestBuilder)super.useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder useUnlimitedSourceGeneratorsPool(
        boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestBuilder)super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    /**
     * Merges the given options onto this builder; values set there override those already here.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder apply(
        @NonNull BaseRequestOptions requestOptions) {
        return (AppRequestBuilder)super.apply(requestOptions);
    }

    /**
     * Shown when the model is null, without attempting a load; if it is unset, Glide shows the
     * error drawable, then the placeholder.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder fallback(@Nullable Drawable drawable) {
        return (AppRequestBuilder)super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder optionalTransform(
        @NonNull Transformation transformation) {
        return (AppRequestBuilder)super.optionalTransform(transformation);
    }

    /**
     * Loads at exactly this size instead of the target's measured size; override(size) uses the
     * same value for both sides.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder override(int width,
        int height) {
        return (AppRequestBuilder)super.override(width, height);
    }

    /**
     * Shown while the load is in progress.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder placeholder(
        @Nullable Drawable drawable) {
        return (AppRequestBuilder)super.placeholder(drawable);
    }

    /**
     * Copies the builder so the copy can be changed without affecting this one.
     */
    @Override
    @CheckResult
    public AppRequestBuilder clone() {
        return (AppRequestBuilder)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder fallback(@DrawableRes int resourceId) {
        return (AppRequestBuilder)super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestBuilder optionalTransform(@NonNull
        Class<Y> resourceClass, @NonNull Transformation transformation) {
        return (AppRequestBuilder)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder override(int size) {
        return (AppRequestBuilder)super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder)super.placeholder(resourceId);
    }

    /**
     * Transform calls replace earlier transformations rather than adding to them; pass several at
     * once to apply them in order.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder transform(
        @NonNull Transformation transformation) {
        return (AppRequestBuilder)super.transform(transformation);
    }

    /**
     * Shown when the load fails; error(RequestBuilder) instead starts that request on failure.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder error(@Nullable Drawable drawable) {
        return (AppRequestBuilder)super.error(drawable);
    }

    /**
     * The thumbnail request runs in parallel and is shown until the full request completes, unless
     * the full one finishes first.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder thumbnail(
        @Nullable RequestBuilder thumbnailRequest) {
        return (AppRequestBuilder)super.thumbnail(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder transform(
        @NonNull Transformation... transformations) {
        return (AppRequestBuilder)super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder error(@DrawableRes int resourceId) {
        return (AppRequestBuilder)super.error(resourceId);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestBuilder thumbnail(
        @Nullable RequestBuilder... thumbnails) {
        return (AppRequestBuilder)super.thumbnail(thumbnails);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestBuilder transform(@NonNull
        Class<Y> resourceClass, @NonNull Transformation transformation) {
        return (AppRequestBuilder)super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    public AppRequestBuilder error(
        @Nullable RequestBuilder errorRequest) {
        return (AppRequestBuilder)super.error(errorRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder thumbnail(
        @Nullable List<RequestBuilder> thumbnails) {
        return (AppRequestBuilder)super.thumbnail(thumbnails);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder error(Object o) {
        return (AppRequestBuilder)super.error(o);
    }

    /**
     * Loads the same model as a thumbnail at the given fraction of the target size, e.g. 0.25 of
     * 400x400 gives 100x100.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder thumbnail(
        @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (AppRequestBuilder)super.thumbnail(sizeMultiplier);
    }

    /**
     * Sets the model; the model's class decides which model loaders Glide tries.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(@Nullable Object o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(@Nullable Bitmap o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(@Nullable Drawable o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(@Nullable String o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(@Nullable Uri o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(@Nullable File o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(
        @DrawableRes @Nullable @RawRes Integer o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @Deprecated
    public AppRequestBuilder load(@Nullable URL o) {
        return (AppRequestBuilder)super.load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder load(@Nullable byte[] o) {
        return (AppRequestBuilder)super.load(o);
    }

    /**
     * Starts a new builder that decodes into resourceClass.
     */
    public AppRequestBuilder(
        @NonNull Glide glide,
        @NonNull RequestManager requestManager,
        @NonNull Class<?> resourceClass,
        @NonNull Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * Copy constructor that takes the settings of an existing builder.
     */
    public AppRequestBuilder(
        @NonNull RequestBuilder<?> model) {
        super(model);
    }

    /**
     * Copies other but targets transcodeClass; in this class it is used only by
     * getDownloadOnlyRequest.
     */
    private AppRequestBuilder(
        @NonNull Class<?> transcodeClass,
        @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a File-typed copy of this request and applies Glide's download-only options, which
     * keep the source data in the disk cache at low priority and skip the memory cache.
     */
    @NonNull
    @Override
    public final RequestBuilder getDownloadOnlyRequest() {
        return new AppRequestBuilder(File.class, this)
                .apply(DOWNLOAD_ONLY_OPTIONS);
    }
}
