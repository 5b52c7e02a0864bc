package app.rx.fuse;

import app.cylelor.y_2;

/**
 * Exposes source() so callers can reach the upstream the implementer holds.
 */
public interface HasSingleSource {

    y_2 source();
}
