/*
 * Keeps an EventDispatcher, a DecoderCounters object and an event selector in final fields, so the
 * call can be run later as a Runnable.
 */
package app.task;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioCountersRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    public final int eventType;

    public AudioCountersRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }
    
    @Override
    public final void run() {
        // eventType 0 hands dispatcher and counters to the static c; every other value, not only
        // 1, goes to d.
        switch (eventType) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.c(dispatcher, counters);
                return;
            }
            
            default: {
                AudioRendererEventListener.EventDispatcher.d(dispatcher, counters);
            }
        }
    }
}
