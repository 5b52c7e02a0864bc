/*
 * Exposes an upstream source, typed here as a CompletableSource.
 */
package app.rx.fuse;

import io.reactivex.CompletableSource;

public interface HasFlowableSource {

    CompletableSource source();
}
