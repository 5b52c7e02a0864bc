/*
 * Controls the camera torch through the camera2 manager. The first state call looks through the
 * camera list for one with a flash and caches its id, and later calls reuse that id. Switching on
 * and off goes to the manager, but the current state comes from TorchTrigger's record, not from
 * the camera. Exceptions are swallowed, so a missing id or a camera error leaves the torch
 * unchanged and reads as off.
 */
package prironix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.trigger.TorchTrigger;

public final class Camera2FlashToggle implements Toggle {
    /**
     * Id of the first camera reporting a flash. It stays null until one is found, and once set it
     * is never searched for again.
     */
    public String cameraId;

    @Override
    public boolean isAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature("android.hardware.camera.flash");
    }

    /**
     * Returns true when an id is already cached or the search finds one. A null
     * FLASH_INFO_AVAILABLE counts as no flash. An error while listing stops the search with the id
     * still null, so the next call tries again.
     */
    public final boolean findFlashCameraId(CameraManager cManager) {
        if (this.cameraId == null) {
            try {
                for (String id : cManager.getCameraIdList()) {
                    CameraCharacteristics c = cManager.getCameraCharacteristics(id);
                    Boolean flashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (flashAvailable != null && flashAvailable.equals(Boolean.TRUE)) {
                        this.cameraId = id;
                        break;
                    }
                }
            } catch (AssertionError | Exception e) {
            }
        }
        return this.cameraId != null;
    }

    @Override
    public boolean isEnabled(Context context) {
        CameraManager cManager = (CameraManager) context.getSystemService("camera");
        try {
            if (findFlashCameraId(cManager)) {
                // The state is TorchTrigger's last recorded torch mode for this id; the hardware
                // is not queried.
                return TorchTrigger.getInstance().getLastTorchMode(this.cameraId);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void on(Context context) {
        CameraManager cManager = (CameraManager) context.getSystemService("camera");
        try {
            if (findFlashCameraId(cManager)) {
                cManager.setTorchMode(this.cameraId, true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void off(Context context) {
        CameraManager cManager = (CameraManager) context.getSystemService("camera");
        try {
            if (findFlashCameraId(cManager)) {
                cManager.setTorchMode(this.cameraId, false);
            }
        } catch (Exception e) {
        }
    }
}
