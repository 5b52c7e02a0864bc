/*
 * Routes one long value to one of three unrelated static targets chosen by eventType, so a single
 * Runnable class serves media3 audio, ExoPlayer 2 audio and preload media sources.
 */
package app.task;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class LongEventRunnable implements Runnable {
    /**
     * Declared as Object because its real type depends on eventType; a mismatch makes the cast in
     * run() throw ClassCastException.
     */
    public final Object target;
    public final long timestamp;
    public final int eventType;

    public LongEventRunnable(Object target, long timestamp, int eventType) {
        this.eventType = eventType;
        this.target = target;
        this.timestamp = timestamp;
    }
    
    @Override
    public final void run() {
        // Only 0 and 1 are matched; anything else is treated as a PreloadMediaSource.
        switch (eventType) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, timestamp);
                return;
            }
            
            case 1: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.a((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, timestamp);
                return;
            }
            
            default: {
                PreloadMediaSource.d((PreloadMediaSource) target, timestamp);
            }
        }
    }
}
