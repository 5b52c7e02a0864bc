/*
 * Gives request options a concrete type of their own. Every instance method calls the superclass
 * version and casts the result to ImageRequestOptions, so chained calls keep this type without a
 * cast at the call site. Most static factories create a new instance and apply one setting to it.
 * Six of them instead build a shared preset on first use, pass it through autoClone, store it in a
 * public static field, and return that same object on every later call.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import n9.p;
import n9.t;
import n9.y_2;

import n9.b_2;

import k9.l;

import q9.b0_2;

import y9.v;

import ha.a_2;

/**
 * Declares Cloneable so that the covariant clone() further down returns this type.
 */
public final class ImageRequestOptions extends ha.j implements Cloneable {
    /**
     * Each preset field stays null until its factory method runs for the first time. The fields
     * are public and not final, so code that assigns them directly changes what later factory
     * calls return.
     */
    public static ImageRequestOptions fitCenterOptions;
    public static ImageRequestOptions centerInsideOptions;
    public static ImageRequestOptions centerCropOptions;
    public static ImageRequestOptions circleCropOptions;
    public static ImageRequestOptions noTransformationOptions;
    public static ImageRequestOptions noAnimationOptions;

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerCropTransform() {
        // Built only on the first call. Later calls return the same instance, so all callers share
        // one object and none of them gets a fresh copy.
        if (centerCropOptions == null) {
            centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerInsideTransform() {
        // Same lazy pattern as centerCropTransform, kept in centerInsideOptions.
        if (centerInsideOptions == null) {
            centerInsideOptions = new ImageRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions circleCropTransform() {
        // Same lazy pattern, kept in circleCropOptions.
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> cls) {
        // Unlike the presets, this factory and the other non-preset factories create a new
        // instance on every call, so no two callers share the result.
        return new ImageRequestOptions().decode(cls);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions diskCacheStrategyOf(@NonNull b0_2 strategy) {
        // The strategy object is forwarded as given; nothing is checked here.
        return new ImageRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions downsampleOf(@NonNull v strategy) {
        return new ImageRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat compressFormat) {
        // Forwards the compress format unchanged to encodeFormat.
        return new ImageRequestOptions().encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        // The 0 to 100 range is only an annotation hint for lint. This method passes the value on
        // without checking it, for example 150 or -1 as given.
        return new ImageRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
        return new ImageRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions fitCenterTransform() {
        // Same lazy pattern, kept in fitCenterOptions.
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions formatOf(@NonNull b_2 format) {
        return new ImageRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions frameOf(@IntRange(from = 0) long frame) {
        // Only the non-negative hint applies; a negative frame is forwarded as given.
        return new ImageRequestOptions().frame(frame);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions noAnimation() {
        // Same lazy pattern, kept in noAnimationOptions and built from dontAnimate.
        if (noAnimationOptions == null) {
            noAnimationOptions = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions noTransformation() {
        // Same lazy pattern, kept in noTransformationOptions and built from dontTransform.
        if (noTransformationOptions == null) {
            noTransformationOptions = new ImageRequestOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    @CheckResult
    @NonNull
    public static <T> ImageRequestOptions option(@NonNull t option, @NonNull T value) {
        // Nothing here ties the value's type to the option; T is inferred from the value argument
        // alone.
        return new ImageRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideOf(int width, int height) {
        // Width and height are forwarded separately. The single-argument overloadOf further down
        // calls override(int) instead of passing one value twice through this method.
        return new ImageRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new ImageRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions priorityOf(@NonNull l priority) {
        return new ImageRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions signatureOf(@NonNull p signature) {
        return new ImageRequestOptions().signature(signature);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The 0.0 to 1.0 range is a lint hint only; values outside it reach sizeMultiplier
        // unchanged.
        return new ImageRequestOptions().sizeMultiplier(multiplier);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions skipMemoryCacheOf(boolean z) {
        // Creates a new instance even for false, instead of reusing a preset.
        return new ImageRequestOptions().skipMemoryCache(z);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions timeoutOf(@IntRange(from = 0) int timeout) {
        // The non-negative hint is not enforced; the timeout is forwarded as given.
        return new ImageRequestOptions().timeout(timeout);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions bitmapTransform(@NonNull y_2 transformation) {
        // Despite its name, this calls transform with the given transformation on a new instance.
        return new ImageRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions errorOf(@DrawableRes int resourceId) {
        // Resource-id overload. An int argument picks it, while any Drawable argument, including a
        // null literal, resolves to errorOf(Drawable).
        return new ImageRequestOptions().error(resourceId);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideOf(int size) {
        // Hands the single size to override(int) on a new instance.
        return new ImageRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderOf(@DrawableRes int resourceId) {
        // Resource-id counterpart of placeholderOf(Drawable); a null literal still resolves to the
        // Drawable overload.
        return new ImageRequestOptions().placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions apply(@NonNull a_2 options) {
        // The cast assumes the superclass returns an ImageRequestOptions. If it returns any other
        // type, this throws ClassCastException.
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public ImageRequestOptions autoClone() {
        // Every preset factory calls this last. It has no @CheckResult, so ignoring its return
        // value draws no lint warning.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions centerCrop() {
        // Called by centerCropTransform on a new instance before that instance is cached.
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions decode(@NonNull Class<?> cls) {
        return (ImageRequestOptions) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions disallowHardwareConfig() {
        // Takes no arguments; the change is made entirely in the superclass.
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions diskCacheStrategy(@NonNull b0_2 strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions dontAnimate() {
        // Used by noAnimation to build its preset.
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions dontTransform() {
        // Used by noTransformation to build its preset.
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions downsample(@NonNull v strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions format(@NonNull b_2 format) {
        return (ImageRequestOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions frame(@IntRange(from = 0) long frame) {
        return (ImageRequestOptions) super.frame(frame);
    }

    @Override
    @NonNull
    public ImageRequestOptions lock() {
        // Like autoClone it has no @CheckResult, so it can be called as a statement without its
        // result being used.
        return (ImageRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions onlyRetrieveFromCache(boolean z) {
        // The boolean is forwarded as given; both true and false produce a call.
        return (ImageRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterCrop() {
        // This and the other optional methods forward to separate superclass methods, not to
        // centerCrop, fitCenter or the other plain forms.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions priority(@NonNull l priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions set(@NonNull t option, @NonNull Y value) {
        // Instance form used by the static option factory; Y, like T there, comes from the value
        // alone.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions signature(@NonNull p signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions skipMemoryCache(boolean z) {
        return (ImageRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        // A null theme is allowed by the annotation and is forwarded unchanged.
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions timeout(@IntRange(from = 0) int timeout) {
        return (ImageRequestOptions) super.timeout(timeout);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions transforms(@NonNull y_2... transformations) {
        // @SafeVarargs on an instance method requires it to be final, which is why this method and
        // the varargs transform are final while the other overrides are not.
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions useAnimationPool(boolean z) {
        return (ImageRequestOptions) super.useAnimationPool(z);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        // The covariant return type lets callers clone without a cast. Unlike most overrides here,
        // it has no @NonNull.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions error(@Nullable Drawable drawable) {
        // The Drawable may be null and is forwarded unchanged; the resource-id overload below
        // takes an int instead.
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@Nullable Drawable drawable) {
        // Null is allowed by the annotation and is passed straight to the superclass.
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalTransform(@NonNull y_2 transformation) {
        // Single-transformation form; the class-scoped overload further down takes an extra Class
        // argument.
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions override(int width, int height) {
        // Instance target of overrideOf(width, height).
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions error(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> cls, @NonNull y_2 transformation) {
        // The Class argument and the transformation are forwarded together; nothing here checks
        // that they match.
        return (ImageRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions override(int size) {
        // Instance target of overrideOf(size).
        return (ImageRequestOptions) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions transform(@NonNull y_2 transformation) {
        // Single-transformation form used by bitmapTransform.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions transform(@NonNull y_2... transformations) {
        // Varargs form; an empty array is forwarded as is, with no check here.
        return (ImageRequestOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions transform(@NonNull Class<Y> cls, @NonNull y_2 transformation) {
        // Forwards the class and the transformation unchanged to the superclass.
        return (ImageRequestOptions) super.transform(cls, transformation);
    }
}
