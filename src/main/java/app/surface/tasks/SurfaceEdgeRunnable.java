/*
 * Invalidates a CameraX SurfaceEdge on the main thread. Kind 0 only re-posts itself as kind 1 to
 * the main-thread executor, and kind 1 performs the invalidation.
 */
package app.surface.tasks;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeRunnable implements Runnable {

    public final int kind;
    public final SurfaceEdge edge;

    public SurfaceEdgeRunnable(SurfaceEdge edge, int kind) {
        this.kind = kind;
        this.edge = edge;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceEdge edge = this.edge;
                CameraXExecutors.mainThreadExecutor().execute(new SurfaceEdgeRunnable(edge, 1));
                return;
            default:
                SurfaceEdge edge2 = this.edge;
                // Invalidation is skipped while n is set.
                if (!edge2.n) {
                    edge2.invalidate();
                }
        }
    }
}
