package app.rx.fuse;

import app.cylelor.u0;

/**
 * Exposes source() so callers can reach the upstream the implementer holds.
 */
public interface HasObservableSource {

    u0 source();
}
