/*
 * Receives the parse outcome for a single video request from VastParser. A resolved VAST is stored
 * under the tag in that request's extra and counted as completed; a parse error is counted as
 * failed with the error's message. Either path returns early once the tracker has completed, so
 * late results change nothing.
 */
package ad.provider;

import android.os.BaseBundle;

import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedVast;
import com.naver.ads.video.vast.raw.Extension;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ad.media.VastListener;
import app.log.Logger2;
import app.common.util.CompletionCounter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VastLoadCallback implements VastListener {
    @NotNull
    public final LoadTaskTracker tracker;
    @NotNull
    public final VideoAdsRequest request;
    @NotNull
    public final Map<String, ResolvedVast> vastResults;

    public VastLoadCallback(@NotNull LoadTaskTracker tracker, @NotNull VideoAdsRequest request, @NotNull Map<String, ResolvedVast> vastResults) {
        super();
        this.tracker = tracker;
        this.request = request;
        this.vastResults = vastResults;
    }

    @Override
    public void onFailedToParse(@NotNull VideoAdLoadError error, @NotNull List<? extends Extension> extensions) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        CompletionCounter counter = this.tracker;
        // Results arriving after the tracker completed are ignored.
        if ((counter.getCompleted() ? null : counter) == null) {
            return;
        }
        String message = error.getMessage();
        // Without a message the fixed fallback text is reported, so handleMessage never receives
        // null.
        this.tracker.taskFailed(message == null ? "Failed to load VideoAdsManager." : message);
    }

    @Override
    public void onParsedResolvedVast(@NotNull ResolvedVast resolvedVast) {
        Intrinsics.checkNotNullParameter(resolvedVast, "resolvedVast");
        CompletionCounter counter = this.tracker;
        Unit stored = null;
        if ((counter.getCompleted() ? null : counter) == null) {
            return;
        }
        // The tag comes from the request captured at construction, which is why load creates one
        // callback per request.
        BaseBundle extra = this.request.getExtra();
        if (extra != null) {
            String tag = extra.getString("tag");
            if (tag != null) {
                // Two requests with the same tag leave only the later-arriving VAST in the map.
                this.vastResults.put(tag, resolvedVast);
                stored = Unit.INSTANCE;
            }
        }
        // A missing tag only logs a warning; taskCompleted still runs, so the tracker reaches its
        // count.
        if (stored == null) {
            Logger2.Companion companion = Logger2.Companion;
            String logTag = AssetLoader.getLogTag();
            Intrinsics.checkNotNullExpressionValue(logTag, "LOG_TAG");
            companion.w(logTag, "Tag of VideoAdsRequest is null.");
        }
        this.tracker.taskCompleted();
    }
}
