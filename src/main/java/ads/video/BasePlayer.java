/*
 * Abstract video player contract. Subclasses supply the media source, the rendering surface,
 * listeners, seeking, timing, volume and transport control. This base class holds only the
 * Context, which is fixed at construction.
 */
package ads.video;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;

import androidx.annotation.FloatRange;

import org.jetbrains.annotations.NotNull;

abstract public class BasePlayer {

    public abstract void release();

    public abstract void setVideoTextureView(@NotNull TextureView textureView);

    public abstract void setVideoPath(@NotNull String videoPath);

    public abstract void setVideoPath(@NotNull Uri videoPath);

    public abstract void addPlayerListener(@NotNull PlayerEventListener listener);

    public abstract void removePlayerListener(@NotNull PlayerEventListener listener);

    @NotNull
    public abstract PlaybackState getPlaybackState();

    public abstract void seekTo(long seekTo);

    public abstract long getCurrentPosition();

    public abstract long getBufferedPosition();

    public abstract long getDuration();

    /**
     * The annotated range means implementations report volume as a fraction from 0 to 1, not as a
     * percentage or a stream level.
     */
    @FloatRange(from = 0, to = 1)
    public abstract float getVolume();

    public abstract void setMuted(boolean muted);

    public abstract boolean getMuted();

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract boolean getPlayWhenReady();

    public abstract boolean isLoading();

    public abstract boolean isPlaying();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    /**
     * The field is public and final, so both it and getContext always return the context given to
     * the constructor.
     */
    @NotNull
    public final Context context;

    public BasePlayer(@NotNull Context context){
        this.context = context;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

}
