package app.rx.fuse;

import app.stream.reactive.b_2;

/**
 * Exposes source() so callers can reach the upstream the implementer holds.
 */
public interface HasPublisherSource {

    b_2 source();
}
