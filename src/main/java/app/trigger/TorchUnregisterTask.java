/*
 * Unregisters the owner's torch callback from the camera service. TorchTrigger.release runs it on
 * a new thread.
 */
package app.trigger;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class TorchUnregisterTask implements Runnable {
    public final TorchTrigger owner;

    public TorchUnregisterTask(TorchTrigger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CameraManager manager = (CameraManager) owner.getContext().getSystemService(Context.CAMERA_SERVICE);
        manager.unregisterTorchCallback(owner.callback);
    }
}
