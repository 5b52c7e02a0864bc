/*
 * Single-method source of current ad playback progress, declared never null.
 */
package ads.video;

import app.video.ads.VideoProgressUpdate;

import org.jetbrains.annotations.NotNull;

public interface AdProgressSource {
    @NotNull
    VideoProgressUpdate getAdProgress();
}
