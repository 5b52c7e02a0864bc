/*
 * Static helpers that each set one platform option on an object the caller passes in: the
 * display-cutout layout mode of window parameters, the memory policy or allocator of an
 * ImageDecoder, or StrongBox backing for a keystore key spec.
 */
package app.util4;

import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;
import android.view.WindowManager;

public abstract class GraphicsConfigurator {

    public static void setAlwaysDisplayCutoutMode(WindowManager.LayoutParams p) {
        // The change takes effect only when the caller applies these params to a window.
        p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setDefaultDisplayCutoutMode(WindowManager.LayoutParams p) {
        p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }

    public static void setLowRamMemorySizePolicy(ImageDecoder src) {
        src.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void setHardwareAllocator(ImageDecoder src) {
        src.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setSoftwareAllocator(ImageDecoder src) {
        src.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Only marks the builder; on a device without StrongBox, key generation later fails with
     * StrongBoxUnavailableException.
     */
    public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}
