package app.qrscan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E2 QR from the gallery: the photo picked on the QR camera page is read as an ML Kit image (ML Kit's components
 * registered by the manifest, as on a device) and handed to the page's barcode scanner (whose native library this
 * machine lacks, so no answer comes back here). Its own sandbox (one more instrumented class than the other whole-app
 * tests): the app starts once a sandbox.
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
}
