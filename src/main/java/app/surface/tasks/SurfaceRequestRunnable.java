/*
 * Ends a CameraX SurfaceRequest from a queued task. Kind 0 declines to provide a surface, and any
 * other kind calls cancel with interruption on g.
 */
package app.surface.tasks;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestRunnable implements Runnable {

    public final int kind;
    public final SurfaceRequest request;

    public SurfaceRequestRunnable(SurfaceRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.request.willNotProvideSurface();
                return;
            default:
                this.request.g.cancel(true);
        }
    }
}
