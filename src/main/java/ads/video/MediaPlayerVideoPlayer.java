package ads.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The default ad video player: android.media.MediaPlayer drawing into a TextureView. It prepares
 * asynchronously and starts once prepared if play-when-ready is set.
 */
public class MediaPlayerVideoPlayer extends BasePlayer implements TextureView.SurfaceTextureListener {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private PlaybackState playbackState = PlaybackState.IDLE;
    private Surface surface;
    private TextureView textureView;
    private boolean muted;
    private boolean playWhenReady;
    private int bufferedPercent;
    private long pendingSeek = -1;

    public MediaPlayerVideoPlayer(@NotNull Context context) {
        super(context);
        mediaPlayer.setOnPreparedListener(mp -> {
            setPlaybackState(PlaybackState.PREPARED);
            if (pendingSeek >= 0) {
                mp.seekTo((int) pendingSeek);
                pendingSeek = -1;
            }
            if (playWhenReady) {
                play();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlaybackState(PlaybackState.ENDED));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Throwable error = new IllegalStateException("MediaPlayer error " + what + ", " + extra);
            for (PlayerEventListener listener : listeners) {
                listener.onPlayerError(error);
            }
            setPlaybackState(PlaybackState.IDLE);
            return true;
        });
    }

    private void setPlaybackState(PlaybackState state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (PlayerEventListener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    @Override
    public void release() {
        if (textureView != null && textureView.getSurfaceTextureListener() == this) {
            textureView.setSurfaceTextureListener(null);
        }
        textureView = null;
        mediaPlayer.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        listeners.clear();
        playbackState = PlaybackState.IDLE;
    }

    @Override
    public void setVideoTextureView(@NotNull TextureView textureView) {
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(this);
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture != null) {
            onSurfaceTextureAvailable(texture, textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    public void setVideoPath(@NotNull String videoPath) {
        setVideoPath(Uri.parse(videoPath));
    }

    @Override
    public void setVideoPath(@NotNull Uri videoPath) {
        mediaPlayer.reset();
        playbackState = PlaybackState.IDLE;
        bufferedPercent = 0;
        try {
            mediaPlayer.setDataSource(getContext(), videoPath);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            applyVolume();
            setPlaybackState(PlaybackState.PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            for (PlayerEventListener listener : listeners) {
                listener.onPlayerError(e);
            }
        }
    }

    @Override
    public void addPlayerListener(@NotNull PlayerEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removePlayerListener(@NotNull PlayerEventListener listener) {
        listeners.remove(listener);
    }

    @NotNull
    @Override
    public PlaybackState getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long seekTo) {
        if (PlaybackState.isInPlaybackState(playbackState)) {
            mediaPlayer.seekTo((int) seekTo);
        } else {
            pendingSeek = seekTo;
        }
    }

    @Override
    public long getCurrentPosition() {
        return PlaybackState.isInPlaybackState(playbackState) ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    @Override
    public long getDuration() {
        return PlaybackState.isInPlaybackState(playbackState) ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public float getVolume() {
        return muted ? 0f : 1f;
    }

    @Override
    public void setMuted(boolean muted) {
        if (this.muted == muted) {
            return;
        }
        this.muted = muted;
        applyVolume();
        for (PlayerEventListener listener : listeners) {
            listener.onMuteChanged(muted);
        }
    }

    private void applyVolume() {
        float volume = getVolume();
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public boolean getMuted() {
        return muted;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playWhenReady && (playbackState == PlaybackState.PREPARED || playbackState == PlaybackState.PAUSED)) {
            play();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isLoading() {
        return playbackState == PlaybackState.PREPARING;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == PlaybackState.PLAYING;
    }

    @Override
    public void play() {
        if (PlaybackState.isInPlaybackState(playbackState)) {
            mediaPlayer.start();
            setPlaybackState(PlaybackState.PLAYING);
        } else {
            playWhenReady = true;
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (playbackState == PlaybackState.PLAYING) {
            mediaPlayer.pause();
            setPlaybackState(PlaybackState.PAUSED);
        }
    }

    @Override
    public void stop() {
        playWhenReady = false;
        if (PlaybackState.isInPlaybackState(playbackState)) {
            mediaPlayer.stop();
        }
        setPlaybackState(PlaybackState.IDLE);
    }

    @Override
    public void onSurfaceTextureAvailable(@NotNull SurfaceTexture texture, int width, int height) {
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(texture);
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture texture) {
        mediaPlayer.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NotNull SurfaceTexture texture) {
    }
}
