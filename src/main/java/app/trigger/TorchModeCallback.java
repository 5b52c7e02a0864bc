/*
 * Records each camera's new torch state in the owner's lastModes map, keyed by camera id, then
 * fires the owner.
 */
package app.trigger;

import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

public final class TorchModeCallback extends CameraManager.TorchCallback {
    public final TorchTrigger owner;

    public TorchModeCallback(TorchTrigger owner) {
        this.owner = owner;
    }

    @Override
    public void onTorchModeChanged(@NonNull String s, boolean b) {
        // The state is stored before firing, so listeners reading getLastTorchMode see the new
        // value.
        owner.lastModes.put(s, b);
        owner.onTrigger(owner);
    }
}
