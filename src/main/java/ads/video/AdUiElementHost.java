/*
 * Host for ad UI elements. It is initialized with ad data, the ads request and rendering options.
 * It then receives player state and progress updates and hands VAST events to the
 * ParentAwareEventDispatcher it exposes.
 */
package ads.video;

import ads.vast.ParentAwareEventDispatcher;

import app.video.ads.PlayerState;
import app.video.ads.VideoAdsRenderingOptions;
import app.video.ads.VideoProgressUpdate;

import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.player.VastEventProvider;

import org.jetbrains.annotations.NotNull;

public interface AdUiElementHost extends AdUpdateListener {

    void initialize(@NotNull AdMarker adData, @NotNull VideoAdsRequest request, @NotNull VideoAdsRenderingOptions renderingOptions);

    @NotNull
    ParentAwareEventDispatcher getUiElementViewManager();

    /**
     * With this default forwarding, implementors only supply getUiElementViewManager to get event
     * dispatch.
     */
    default void dispatchEvent(@NotNull VastEventProvider eventProvider) {
        getUiElementViewManager().dispatchEvent(eventProvider);
    }

    @Override
    void update(@NotNull PlayerState playerState, @NotNull VideoProgressUpdate progress);
}
