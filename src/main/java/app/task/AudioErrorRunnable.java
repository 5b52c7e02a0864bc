/*
 * Holds a dispatcher, an exception and an event selector, so the exception can be delivered later
 * when the Runnable runs.
 */
package app.task;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;
    public final int eventType;

    public AudioErrorRunnable(
        AudioRendererEventListener.EventDispatcher dispatcher, Exception exception, int eventType) {
        
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.exception = exception;
    }
    
    @Override
    public final void run() {
        // Only 0 reaches g; any other eventType value falls through to j, and both receive the
        // same dispatcher and exception.
        switch (eventType) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.g(dispatcher, exception);
                return;
            }
            
            default: {
                AudioRendererEventListener.EventDispatcher.j(dispatcher, exception);
            }
        }
    }
}
