/*
 * Wraps one of two DeferrableSurface steps as a Runnable so it can be queued: kind 0 closes the
 * surface, and any other kind drops one use count.
 */
package app.surface.tasks;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceRunnable implements Runnable {

    public final int kind;
    public final DeferrableSurface deferrable;

    public DeferrableSurfaceRunnable(DeferrableSurface deferrable, int kind) {
        this.kind = kind;
        this.deferrable = deferrable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.deferrable.close();
                return;
            // Every kind other than 0 decrements the use count, so it must pair with an earlier
            // increment.
            default:
                this.deferrable.decrementUseCount();
        }
    }
}
