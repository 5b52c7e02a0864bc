/*
 * Delivers an int and two long values to an event dispatcher later, as a Runnable. eventType picks
 * a media3 audio, an ExoPlayer 2 audio or an ExoPlayer 2 bandwidth-meter dispatcher, and run()
 * passes intArg, firstLongArg and secondLongArg in that order.
 */
package app.task;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class TransferEventRunnable implements Runnable {
    /**
     * Must be the type that eventType selects; the default branch casts it to
     * BandwidthMeter.EventListener.EventDispatcher.a_2, and a wrong type throws
     * ClassCastException.
     */
    public final Object target;
    public final int intArg;
    public final long firstLongArg;
    public final long secondLongArg;
    public final int eventType;

    public TransferEventRunnable(
        Object target, int intArg, long firstLongArg, long secondLongArg, int eventType) {
        
        this.eventType = eventType;
        this.target = target;
        this.intArg = intArg;
        this.firstLongArg = firstLongArg;
        this.secondLongArg = secondLongArg;
    }
    
    @Override
    public final void run() {
        // Only 0 and 1 are matched explicitly.
        switch (eventType) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) target, intArg, firstLongArg, secondLongArg);
                return;
            }
            
            case 1: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.f((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher)target, intArg, firstLongArg, secondLongArg);
                return;
            }
            
            default: {
                BandwidthMeter.EventListener.EventDispatcher.a((BandwidthMeter.EventListener.EventDispatcher.a_2) target, intArg, firstLongArg, secondLongArg);
            }
        }
    }
}
