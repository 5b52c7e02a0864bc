/*
 * Binds a CompletionCounter sized to the load's task count to one EventHandler. The success
 * override wraps the shared image and VAST maps in a LoadResult without copying them; the error
 * override passes the failure message unchanged to handleMessage. The callbacks check getCompleted
 * on it before they report.
 */
package ad.provider;

import app.common.util.CompletionCounter;
import com.naver.ads.video.vast.ResolvedVast;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ads.mediation2.ImageAsset;
import kotlin.jvm.internal.Intrinsics;

public final class LoadTaskTracker extends CompletionCounter {
    @NotNull
    public final EventHandler callback;
    @NotNull
    public final Map<String, ImageAsset> imageResults;
    @NotNull
    public final Map<String, ResolvedVast> vastResults;
    public final int taskCount;

    public LoadTaskTracker(@NotNull EventHandler callback, @NotNull Map<String, ImageAsset> imageResults, @NotNull Map<String, ResolvedVast> vastResults, int taskCount) {
        super(taskCount);
        this.callback = callback;
        this.imageResults = imageResults;
        this.vastResults = vastResults;
        this.taskCount = taskCount;
    }

    @Override
    public void onAllTasksCompleted() {
        // The maps may hold fewer entries than there were tasks, since untagged results count as
        // done without being stored.
        this.callback.handleEvent(new AssetLoader.LoadResult(this.imageResults, this.vastResults));
    }

    @Override
    public void onCompletedByError(@NotNull String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.callback.handleMessage(errorMessage);
    }
}
