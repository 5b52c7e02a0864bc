package app.rx.fuse;

import app.cylelor.c0;

/**
 * Marks a type that can answer fuseToObservable; the returned value is used as its fused form.
 */
public interface ObservableFuseable {
    c0 fuseToObservable();
}
