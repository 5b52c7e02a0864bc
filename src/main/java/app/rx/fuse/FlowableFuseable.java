/*
 * Implemented by types that can hand back a Flowable through fuseToFlowable.
 */
package app.rx.fuse;

import io.reactivex.Flowable;

public interface FlowableFuseable {
    Flowable fuseToFlowable();
}
