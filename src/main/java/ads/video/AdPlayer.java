/*
 * Contract for a player that loads, plays, pauses and stops one resolved ad media item. It also
 * reports progress and volume through its two parent interfaces, toggles mute, and notifies the
 * VideoAdPlaybackListener instances added to it.
 */
package ads.video;

import ad.media.ResolvedAdMediaInfo;

import app.video.ads.VideoProgressUpdate;

import com.naver.ads.video.vast.ResolvedAdPodInfo;

import org.jetbrains.annotations.NotNull;

public interface AdPlayer extends AdProgressSource, VolumeSource {
    void playAd(@NotNull ResolvedAdMediaInfo media);

    void stopAd(@NotNull ResolvedAdMediaInfo media);

    void pauseAd(@NotNull ResolvedAdMediaInfo media);

    @Override
    @NotNull
    VideoProgressUpdate getAdProgress();

    @Override
    int getVolume();

    /**
     * Takes the pod info along with the media, while play, pause and stop take only the media.
     */
    void loadAd(@NotNull ResolvedAdMediaInfo media, @NotNull ResolvedAdPodInfo podInfo);

    void release();

    void setMuted(boolean isMuted);

    void addListener(@NotNull VideoAdPlaybackListener listener);

    void removeListener(@NotNull VideoAdPlaybackListener listener);
}
