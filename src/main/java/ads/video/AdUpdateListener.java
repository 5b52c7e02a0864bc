/*
 * Callback that receives the player state together with its progress on each update.
 */
package ads.video;

import app.video.ads.PlayerState;
import app.video.ads.VideoProgressUpdate;

import org.jetbrains.annotations.NotNull;

public interface AdUpdateListener {
    void update(@NotNull PlayerState playerState, @NotNull VideoProgressUpdate progress);
}
