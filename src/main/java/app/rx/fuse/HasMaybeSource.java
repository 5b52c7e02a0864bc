/*
 * Exposes the upstream MaybeSource that an implementing type wraps.
 */
package app.rx.fuse;

import io.reactivex.MaybeSource;

public interface HasMaybeSource {

    MaybeSource source();
}
