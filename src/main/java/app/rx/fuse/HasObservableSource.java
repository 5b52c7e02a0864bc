/*
 * Exposes the upstream ObservableSource that an implementing type wraps.
 */
package app.rx.fuse;

import io.reactivex.ObservableSource;

public interface HasObservableSource {

    ObservableSource source();
}
