/*
 * Extension-style helpers that load an image into an ImageView with Glide from a string, a Uri, a
 * resource id or a Drawable; three of them are data-binding adapters that layout attributes call.
 * The overloads differ in the context given to Glide (the application context or the view's own),
 * in the scaling (center crop or fit center), and in size overrides. The string and Drawable
 * loaders and the sized thumbnail loaders return without loading when the input is null.
 * glideLoad(Uri) and both glideLoadFitCenter overloads pass a null Uri on to Glide.
 */
package app.glide;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.RequestBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageViewBindingsKt {
    public static final void glideLoad(@NotNull ImageView imageView, @Nullable String str) {
        // checkNotNullParameter throws for a null view; the name "<this>" marks it as the
        // extension receiver.
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (str == null) {
            return;
        }
        // Uses the application context, so the request is not tied to the view's Activity or
        // Fragment lifecycle.
        com.bumptech.glide.Glide.with(imageView.getContext().getApplicationContext()).load(str).into(imageView);
    }

    /**
     * Bound to glideUri. Uses the view's own context, applies center crop, and explicitly keeps
     * memory caching on with skipMemoryCache(false).
     */
    @BindingAdapter({"bind:glideUri"})
    public static final void glideLoad(@NotNull ImageView imageView, @Nullable Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(uri).centerCrop()).skipMemoryCache(false)).into(imageView);
    }

    public static final void glideLoad(@NotNull ImageView imageView, @DrawableRes int resId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // The resource id is boxed to an Integer so that Glide treats it as a resource model.
        // Unlike the string and Drawable loaders, this one has no null case.
        com.bumptech.glide.Glide.with(imageView.getContext().getApplicationContext()).load(Integer.valueOf(resId)).into(imageView);
    }

    public static final void glideLoad(@NotNull ImageView imageView, @Nullable Drawable drawable) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (drawable == null) {
            return;
        }
        com.bumptech.glide.Glide.with(imageView.getContext().getApplicationContext()).load(drawable).into(imageView);
    }

    /**
     * Bound to glideUriFitCenter. Like glideUri, but it cross-fades the image in and scales with
     * fitCenter instead of centerCrop.
     */
    @BindingAdapter({"bind:glideUriFitCenter"})
    public static final void glideLoadFitCenter(@NotNull ImageView imageView, @Nullable Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(uri).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).fitCenter()).skipMemoryCache(false)).into(imageView);
    }

    /**
     * Caches the transformed resource on disk and requests a square image. For example, size 200
     * asks for 200 by 200 before fitCenter scales it into the view.
     */
    public static final void glideLoadFitCenter(@NotNull ImageView imageView, @Nullable Uri uri, int size) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(uri).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).fitCenter()).override(size, size)).skipMemoryCache(false)).into(imageView);
    }

    /**
     * Uses the view's measured size, which is 0 by 0 before the first measure pass. The
     * four-argument overload passes those values to override unchanged.
     */
    @BindingAdapter({"android:uriThumbnail"})
    public static final void loadThumbnail(@NotNull ImageView imageView, @Nullable Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        loadThumbnail(imageView, uri, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    }

    public static final void loadThumbnail(@NotNull ImageView imageView, @Nullable String str, int width, int height) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // A null string loads nothing, so the view keeps whatever it was showing.
        if (str != null) {
            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(str).centerCrop()).override(width, height)).into(imageView);
        }
    }

    public static final void loadThumbnail(@NotNull ImageView imageView, @Nullable Uri uri, int width, int height) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // The null check lives here, so the uriThumbnail adapter, which delegates to this
        // overload, also skips a null Uri.
        if (uri != null) {
            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(uri).centerCrop()).override(width, height)).into(imageView);
        }
    }
}
