/*
 * Defers delivery of an AudioSink.AudioTrackConfig to an audio EventDispatcher by keeping both,
 * plus an event selector, in final fields that run() reads when it executes.
 */
package app.task;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackConfigRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;
    public final int eventType;

    public AudioTrackConfigRunnable(
        AudioRendererEventListener.EventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int eventType) {
        
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.config = config;
    }
    
    @Override
    public final void run() {
        // The selector picks the static method: 0 calls i, and any other value, negatives
        // included, calls f with the same two arguments.
        switch (eventType) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.i(dispatcher, config);
                return;
            }
            
            default: {
                AudioRendererEventListener.EventDispatcher.f(dispatcher, config);
            }
        }
    }
}
