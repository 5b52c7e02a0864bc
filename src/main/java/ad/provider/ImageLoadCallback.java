/*
 * Receives per-image outcomes from BitmapLoader for one load batch. A response is turned into an
 * ImageAsset by the options' converter, stored under the tag found in the request's extra, then
 * counted as completed; a failure is counted as failed with the exception message. Both paths do
 * nothing once the tracker reports it has completed.
 */
package ad.provider;

import android.graphics.Bitmap;
import android.os.BaseBundle;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.log.Logger2;
import ads.mediation2.ImageAsset;
import app.common.util.CompletionCounter;
import image.BitmapCallback;
import image.BitmapRequest;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements BitmapCallback {
    @NotNull
    public final LoadTaskTracker tracker;
    @NotNull
    public final Map<String, ImageAsset> imageResults;
    @NotNull
    public final AssetLoader.LoaderOptions options;

    public ImageLoadCallback(@NotNull LoadTaskTracker tracker, @NotNull Map<String, ImageAsset> imageResults, @NotNull AssetLoader.LoaderOptions options) {
        super();
        this.tracker = tracker;
        this.imageResults = imageResults;
        this.options = options;
    }

    @Override
    public void onFailure(@NotNull BitmapRequest request, @NotNull Exception e) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(e, "e");
        CompletionCounter counter = this.tracker;
        // Results arriving after the tracker completed are ignored.
        if ((counter.getCompleted() ? null : counter) == null) {
            return;
        }
        String message = e.getMessage();
        // A null exception message falls back to a fixed text, so the error callback always gets a
        // string.
        this.tracker.taskFailed(message == null ? "Failed to request image." : message);
    }

    @Override
    public void onResponse(@NotNull BitmapRequest request, @NotNull Bitmap response) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(response, "response");
        CompletionCounter counter = this.tracker;
        Unit stored = null;
        // Checking first means a late bitmap is neither converted nor written into a map that may
        // already sit inside a delivered LoadResult.
        if ((counter.getCompleted() ? null : counter) == null) {
            return;
        }
        BaseBundle extra = request.getExtra();
        if (extra != null) {
            String tag = extra.getString("tag");
            if (tag != null) {
                ((Map) this.imageResults).put(tag, this.options.getConverter().invoke(TuplesKt.to(request, response)));
                stored = Unit.INSTANCE;
            }
        }
        // A missing extra or tag only logs a warning; the task still counts as completed, so the
        // result simply lacks that image.
        if (stored == null) {
            Logger2.Companion companion = Logger2.Companion;
            String logTag = AssetLoader.getLogTag();
            Intrinsics.checkNotNullExpressionValue(logTag, "LOG_TAG");
            companion.w(logTag, "Tag of ImageRequest is null.");
        }
        this.tracker.taskCompleted();
    }
}
