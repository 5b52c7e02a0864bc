/*
 * Static helpers that take a HashingImageComparisonProvider as first argument and forward each
 * call unchanged to the matching MediaStoreImagesKt function, so the counting, listing and
 * thumbnail logic lives there. The helpers getCount and loadThumbnail check their non-null
 * parameters first, while the two continuation-taking helpers check nothing and hand the caller's
 * continuation straight through, returning whatever MediaStoreImagesKt returns.
 */
package app.imagecompare4;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.imagecompare5.FilesProgressCallback;
import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.ScanPeriod;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageComparisonKt {

    public static int getCount(@NotNull HashingImageComparisonProvider hashingImageComparisonProvider, @NotNull Context context,
            @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
            @Nullable String sortOrder, @NotNull Uri uri) {
        // Throws, naming the parameter, before any query runs; projection, selection,
        // selectionArgs and sortOrder may be null and pass through as given, and the provider
        // itself is not checked.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        return MediaStoreImagesKt.getCount(hashingImageComparisonProvider, context, projection, selection, selectionArgs, sortOrder, uri);
    }

    @Nullable
    public static Object getMediaStoreFile(@NotNull HashingImageComparisonProvider hashingImageComparisonProvider, @NotNull Context context,
            @NotNull CoroutineContext coroutineContext, @NotNull ScanPeriod period, @Nullable FilesProgressCallback callback,
            @NotNull Continuation<? super List<MediaStoreImage>> continuation) {
        // Returns Object in Kotlin suspend style: either the List<MediaStoreImage> directly, or a
        // suspension marker with the list delivered later to the continuation.
        return MediaStoreImagesKt.getMediaStoreFile(hashingImageComparisonProvider, context, coroutineContext, period, callback, continuation);
    }

    @Nullable
    public static Bitmap loadThumbnail(@NotNull HashingImageComparisonProvider hashingImageComparisonProvider, @NotNull Context context,
            @NotNull MediaStoreImage mediaStoreImage) {
        // Both context and mediaStoreImage are checked before delegating; a null from the delegate
        // is returned as is, matching the @Nullable result.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaStoreImage, "mediaStoreImage");
        return MediaStoreImagesKt.loadThumbnail(hashingImageComparisonProvider, context, mediaStoreImage);
    }

    @Nullable
    public static Object queryMediaStoreImagesAndModifyDate(@NotNull HashingImageComparisonProvider hashingImageComparisonProvider,
            @NotNull Context context, @NotNull CoroutineContext coroutineContext, @Nullable String[] projection,
            @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder,
            @NotNull ScanPeriod period, @NotNull Uri externalContentPath,
            @NotNull Continuation<? super List<MediaStoreImage>> continuation) {
        // Passes period and externalContentPath through unchecked, unlike getCount's uri, so null
        // checks rest with the delegate.
        return MediaStoreImagesKt.queryMediaStoreImagesAndModifyDate(hashingImageComparisonProvider, context, coroutineContext,
                projection, selection, selectionArgs, sortOrder, period, externalContentPath, continuation);
    }
}
