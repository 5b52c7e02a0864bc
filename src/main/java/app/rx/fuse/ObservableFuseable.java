/*
 * Implemented by types that can hand back an Observable through fuseToObservable.
 */
package app.rx.fuse;

import io.reactivex.Observable;

public interface ObservableFuseable {
    Observable fuseToObservable();
}
