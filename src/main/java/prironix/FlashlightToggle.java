/*
 * Lights the flash through the legacy Camera API. on() opens the default camera, chooses torch
 * mode or else on mode, and starts a preview on a placeholder texture. off() sets the mode to off,
 * stops the preview and releases the camera. The open camera held in the field is the only state,
 * which is why isEnabled just checks it. Both on() and off() end by notifying TorchTrigger.
 */
package prironix;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.log.Logger2;
import app.trigger.TorchTrigger;

import java.io.IOException;
import java.util.List;

public final class FlashlightToggle implements Toggle {
    /**
     * Camera held open while the light is lit. Null means it is off or the open failed.
     */
    public Camera camera;

    @Override
    public boolean isAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    @Override
    public boolean isEnabled(Context context) {
        return this.camera != null;
    }

    @Override
    public void on(Context context) {
        // A camera that is already held is reused, so calling on() twice does not open a second
        // one.
        if (this.camera == null) {
            try {
                this.camera = Camera.open();
            } catch (RuntimeException e) {
                Logger2.exception(e);
                this.camera = null;
            }
        }
        Camera camera = this.camera;
        if (camera != null) {
            try {
                Camera.Parameters params = camera.getParameters();
                List<String> flashModes = params.getSupportedFlashModes();
                // If the camera supports neither torch nor on, the parameters are applied
                // unchanged and the preview still starts.
                if (flashModes != null) {
                    if (flashModes.contains("torch")) {
                        params.setFlashMode("torch");
                    } else if (flashModes.contains("on")) {
                        params.setFlashMode("on");
                    }
                }
                try {
                    // The preview needs a target texture before it starts. An IOException here is
                    // only logged and setup goes on.
                    this.camera.setPreviewTexture(new SurfaceTexture(0));
                } catch (IOException e) {
                    Logger2.exception(e);
                }
                this.camera.setParameters(params);
                this.camera.startPreview();
            } catch (RuntimeException e) {
                Logger2.exception(e);
                Camera camera2 = this.camera;
                if (camera2 != null) {
                    camera2.release();
                    this.camera = null;
                }
            }
        }
        // TorchTrigger is notified even when the camera could not be opened.
        TorchTrigger.getInstance().onTrigger(TorchTrigger.getInstance());
    }

    @Override
    public void off(Context context) {
        Camera camera = this.camera;
        if (camera != null) {
            try {
                Camera.Parameters params = camera.getParameters();
                // Only a torch or on mode is switched off and the preview stopped. Any other mode
                // skips straight to release.
                if (params.getFlashMode().equals("torch") || params.getFlashMode().equals("on")) {
                    params.setFlashMode("off");
                    this.camera.setParameters(params);
                    this.camera.stopPreview();
                }
            } catch (RuntimeException e) {
                Logger2.exception(e);
            }
        }
        // The camera is released whether or not switching the flash off worked, so the field is
        // always null after off().
        Camera camera2 = this.camera;
        if (camera2 != null) {
            camera2.release();
            this.camera = null;
        }
        TorchTrigger.getInstance().onTrigger(TorchTrigger.getInstance());
    }
}
