/*
 * Receives each VAST event; AdViewGroup forwards its children's events here.
 */
package ads.video;

import com.naver.ads.video.player.VastEventProvider;

import org.jetbrains.annotations.NotNull;

public interface VastEventListener {
    void onEvent(@NotNull VastEventProvider eventProvider);
}
