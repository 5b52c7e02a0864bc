// Stand-in for a CameraX internal lambda that completes a LiveDataObservable fetch on the main thread.
package camera;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraRunnable implements Runnable {
    public final int kind;
    public final Object observable;
    public final Object completer;

    public CameraRunnable(int kind, Object observable, Object completer) {
        this.kind = kind;
        this.observable = observable;
        this.completer = completer;
    }

    /** Completes the completer with the observable's current value, or its error. */
    @Override
    public void run() {
        Futures.propagate(((LiveDataObservable) observable).fetchData(), (CallbackToFutureAdapter.Completer) completer);
    }
}
