/*
 * RequestManager subclass that hands out AppRequestBuilder instances and keeps its stored request
 * options as AppRequestOptions. Glide's RequestManager creates its typed builders through as(), so
 * overriding that one factory lets asBitmap, asDrawable, asFile, asGif, load and download return
 * AppRequestBuilder and makes their casts hold. setRequestOptions wraps plain RequestOptions, so
 * the defaults it stores keep the app subtype.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    /**
     * The lifecycle and tree node decide when this manager pauses, resumes and clears its
     * requests.
     */
    public AppRequestManager(@NonNull final Glide glide, @NonNull final Lifecycle lifecycle,
                   @NonNull final RequestManagerTreeNode treeNode, @NonNull final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options already of type AppRequestOptions are stored as given; any other RequestOptions is
     * copied onto a new AppRequestOptions by apply, so the stored value is always that subtype.
     * Being final, this cannot be overridden to skip the wrapping.
     */
    @Override
    public final void setRequestOptions(@NonNull final RequestOptions toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }

    /**
     * Single point where builders are created; returning AppRequestBuilder here is what the casts
     * in the other overrides rely on.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> AppRequestBuilder as(@NonNull Class<ResourceType> resourceClass) {
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }
    
    /**
     * Replaces the defaults for later requests; Glide routes this through setRequestOptions, so
     * the wrapping above applies.
     */
    @NonNull
    @Override
    public synchronized AppRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The listener is added to every request this manager starts afterwards.
     */
    @NonNull
    @Override
    public AppRequestManager addDefaultRequestListener(RequestListener requestListener) {
        return (AppRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Merges into the existing defaults instead of replacing them.
     */
    @NonNull
    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }


    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable URL url) {
        return (AppRequestBuilder) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable byte[] model) {
        return (AppRequestBuilder) super.load(model);
    }

    /**
     * The load overloads start from asDrawable(), so the model is decoded to a Drawable unless the
     * builder type is changed.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder load(@Nullable Object model) {
        return (AppRequestBuilder) super.load(model);
    }
    
    
    /**
     * asFile and downloadOnly yield File results; downloadOnly also applies the download-only
     * cache options.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder asFile() {
        return (AppRequestBuilder) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    /**
     * Shorthand for downloadOnly() followed by load(model).
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder download(@Nullable Object model) {
        return (AppRequestBuilder) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder downloadOnly() {
        return (AppRequestBuilder) super.downloadOnly();
    }
}
