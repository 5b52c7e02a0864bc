package app.qrscan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR from the gallery: the photo picked on the QR camera page is read as an ML Kit image (ML Kit's components
 * registered by the manifest, as on a device) and handed to the page's barcode scanner (whose native library this
 * machine lacks, so no answer comes back here). QR camera: once the scanner module is ready, the page binds its
 * preview and analyzer to the back camera (CameraX configured by the manifest's camera-camera2 entry). Its own sandbox
 * (one more instrumented class than the other whole-app tests): the app starts once a sandbox.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "app.qrscan.ClickHandler")
public class QrGalleryPickTest extends StartedApp {
    @Test
    public void pickedPhotoReachesTheScanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SubPageActivity screen = openPage("ShowQShingPage");

        screen.findViewById(R.id.ppb_f_decorated_barcode_confirm).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();

        QShingCameraFragment page = (QShingCameraFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.barcodeProcessor.isInitialized());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)  // a sandbox of its own: the app starts once a sandbox
    public void readyScannerBindsTheBackCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(320, 240)).addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240)).build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        SubPageActivity screen = openPage("ShowQShingPage");
        QShingCameraFragment page = (QShingCameraFragment) screen.getSupportFragmentManager().getFragments().get(0);

        page.bindCameraUseCases();  // what the scanner module's readiness runs (Play services, which this machine lacks)
        for (int i = 0; i < 1200 && !cameraOpen(app); i++) run(50);

        assertTrue(cameraOpen(app));  // the preview and the analyzer are bound to the page and the back camera runs them
    }

    private static boolean cameraOpen(Application app) throws Exception {
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(app);
        return provider.isDone() && provider.get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA).getCameraState().getValue().getType() == CameraState.Type.OPEN;
    }
}
