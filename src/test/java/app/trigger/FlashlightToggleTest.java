package app.trigger;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import app.core.EventBusHolder;
import prironix.ToggleSetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flashlight toggle: the first toggle turns the torch of the camera with a flash on, the torch trigger
 * records the new mode, and the second toggle turns it off again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlashlightToggleTest {
    @Test
    public void toggleTurnsTheTorchOnThenOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(camera).addCamera("1", front);
        shadowOf(camera).addCamera("0", back);

        TorchTrigger trigger = TorchTrigger.getInstance();
        trigger.prepareIfNeed();
        // The torch callback is registered on another thread; the system then reports the torch state to it.
        for (int i = 0; i < 6000 && !trigger.lastModes.containsKey("0"); i++) {
            camera.setTorchMode("0", false);
            Thread.sleep(10);
        }

        assertTrue(ToggleSetting.FLASH.isAvailable(app));
        ToggleSetting.FLASH.toggle(app);
        assertTrue(shadowOf(camera).getTorchMode("0"));
        assertTrue(ToggleSetting.FLASH.isEnabled(app));

        ToggleSetting.FLASH.toggle(app);
        assertFalse(shadowOf(camera).getTorchMode("0"));
        assertFalse(ToggleSetting.FLASH.isEnabled(app));
    }
}
