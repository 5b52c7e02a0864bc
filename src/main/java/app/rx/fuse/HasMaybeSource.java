package app.rx.fuse;

import app.cylelor.h0;

/**
 * Exposes source() so callers can reach the upstream the implementer holds.
 */
public interface HasMaybeSource {

    h0 source();
}
