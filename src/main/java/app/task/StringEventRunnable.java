/*
 * Carries a String and two long values to one of four static dispatch methods across media3 and
 * ExoPlayer 2 audio and video dispatchers, picked by eventType when run() executes. The arguments
 * always go in the order name, firstLongArg, secondLongArg.
 */
package app.task;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class StringEventRunnable implements Runnable {
    /**
     * Its real type must match eventType: media3 audio for 0, ExoPlayer 2 audio for 1, media3
     * video for 2 and ExoPlayer 2 video otherwise; a mismatch throws ClassCastException in run().
     */
    public final Object target;
    public final String name;
    public final long firstLongArg;
    public final long secondLongArg;
    public final int eventType;

    public StringEventRunnable(
        Object target, String name, long firstLongArg, long secondLongArg, int eventType) {
        
        this.eventType = eventType;
        this.target = target;
        this.name = name;
        this.firstLongArg = firstLongArg;
        this.secondLongArg = secondLongArg;
    }
    
    @Override
    public final void run() {
        // Values above 2, and all negative values, fall to the default branch.
        switch (eventType) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) target, this.name, this.firstLongArg, this.secondLongArg);
                return;
            }
            
            case 1: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.j((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, name, firstLongArg, secondLongArg);
                return;
            }
            
            case 2: {
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) target, name, firstLongArg, secondLongArg);
                return;
            }
            
            default: {
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.h((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target, name, firstLongArg, secondLongArg);
            }
        }
    }
}
