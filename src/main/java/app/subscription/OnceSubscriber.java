/*
 * Relays only the first signal it receives to the downstream observer: a value or a completion
 * both become otherComplete, with a value also calling dispose first, and an error goes to
 * downstream.onError. Later values and completions are dropped, while a later error is passed to
 * a_2.onError.
 */
package app.subscription;

import pk0.d_2;
import rk0.a_2;

public final class OnceSubscriber extends d_2 {

    public final DownstreamObserver downstream;

    public boolean done;

    public OnceSubscriber(DownstreamObserver actual) {
        this.downstream = actual;
    }
    
    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        done = true;
        dispose();
        downstream.otherComplete();
    }
    
    @Override
    public void onError(Throwable t) {
        if (done) {
            a_2.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
    
    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.otherComplete();
    }
}
