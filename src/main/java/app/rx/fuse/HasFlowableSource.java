package app.rx.fuse;

import app.cylelor.i;

/**
 * Exposes source() so callers can reach the upstream the implementer holds.
 */
public interface HasFlowableSource {

    i source();
}
