/*
 * Exposes the upstream Publisher that an implementing type wraps.
 */
package app.rx.fuse;

import app.stream.reactive.Publisher;

public interface HasPublisherSource {

    Publisher source();
}
