/*
 * Listener for player playback-state changes, mute toggles and errors, each with its own callback.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

public interface PlayerEventListener {

    public abstract void onPlaybackStateChanged(@NotNull PlaybackState playbackState);

    public abstract void onMuteChanged(boolean isMuted);

    public abstract void onPlayerError(@NotNull Throwable error);
}
