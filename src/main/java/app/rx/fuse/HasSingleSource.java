/*
 * Exposes the upstream SingleSource that an implementing type wraps.
 */
package app.rx.fuse;

import app.cylelor.SingleSource;

public interface HasSingleSource {

    SingleSource source();
}
