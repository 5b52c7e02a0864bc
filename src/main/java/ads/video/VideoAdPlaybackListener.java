/*
 * Callbacks for one ad media item's playback lifecycle, from prepared and buffering through play,
 * pause, resume, mute changes, end and error. Each callback carries the media it concerns.
 */
package ads.video;

import ad.media.ResolvedAdMediaInfo;

import com.naver.ads.video.VideoAdPlayError;

import org.jetbrains.annotations.NotNull;

public interface VideoAdPlaybackListener {
    void onBuffering(@NotNull ResolvedAdMediaInfo media);

    /**
     * The only callback with no media argument.
     */
    void onContentComplete();

    void onEnded(@NotNull ResolvedAdMediaInfo media);

    void onError(@NotNull ResolvedAdMediaInfo media, @NotNull VideoAdPlayError error);

    void onMuteChanged(@NotNull ResolvedAdMediaInfo media, boolean isMute);

    void onPause(@NotNull ResolvedAdMediaInfo media);

    void onPlay(@NotNull ResolvedAdMediaInfo media);

    void onPrepared(@NotNull ResolvedAdMediaInfo media);

    void onResume(@NotNull ResolvedAdMediaInfo media);
}
