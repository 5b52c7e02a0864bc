package app.rx.fuse;

import app.cylelor.l;

/**
 * Marks a type that can answer fuseToFlowable; the returned value is used as its fused form.
 */
public interface FlowableFuseable {
    l fuseToFlowable();
}
