/*
 * Registers the owner's torch callback with the camera service, so torch changes are delivered on
 * the owner's handler.
 */
package app.trigger;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.log.Logger2;

public final class TorchRegisterTask implements Runnable {
    public final TorchTrigger owner;

    public TorchRegisterTask(TorchTrigger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CameraManager manager = (CameraManager) owner.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.registerTorchCallback(owner.callback, owner.handler);
        } catch (RuntimeException e) {
            Logger2.exception(e);
        }
    }
}
