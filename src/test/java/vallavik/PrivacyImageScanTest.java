package vallavik;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.MediaStorePhotos;
import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import app.detection.DetectedImage;
import app.guide.VallaVikDetailFragment;

import jalrilix.VallaVikController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The privacy-image scan: on its prepare page the default items are ticked and the scan started by touch; it reads the
 * two photos of the last 30 days from the media store, hands each to text recognition (the stand-in finds no text) and
 * ends on its result page, with the two photos scanned and none detected. A photo opened in its detail from there and
 * stored on confirm leaves the gallery for the storage box, with its toast.
 */
@Config(instrumentedPackages = "vallavik.PrivacyImageScanTest.ownSandbox")  // a config of its own: its own sandbox (no such class)
public class PrivacyImageScanTest extends StartedApp {
    @Test
    public void scanOfTwoPhotosEndsOnItsResultPage() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        MediaStorePhotos.PHOTOS.add(photo(new File(camera, "card.png"), Color.BLUE));
        MediaStorePhotos.PHOTOS.add(photo(new File(camera, "receipt.png"), Color.GREEN));
        MediaStorePhotos.AGE_SECONDS = 86400;
        Robolectric.setupContentProvider(MediaStorePhotos.class, MediaStore.AUTHORITY);

        SubPageActivity screen = openPage("ShowVallaVikPreparePage");
        Fragment container = screen.getSupportFragmentManager().getFragments().get(0);
        VallaVikPrepareFragment prepare = (VallaVikPrepareFragment) container.getChildFragmentManager().getFragments().get(0);
        tap(prepare.requireView().findViewById(R.id.btn_default_select_or_clear));
        tap(prepare.requireView().findViewById(R.id.btn_start_scan));
        Fragment shown = null;
        for (int i = 0; i < 600 && !(shown instanceof VallaVikResultFragment); i++) {
            run(100);
            shown = container.getChildFragmentManager().getFragments().get(0);
        }
        assertTrue(String.valueOf(shown), shown instanceof VallaVikResultFragment);
        assertEquals(2, VallaVikController.INSTANCE.getLastScanScannedImageCount());
        assertEquals("0", ((TextView) shown.requireView().findViewById(R.id.text_view_image_count)).getText().toString());

        File card = new File(camera, "card.png");  // opened in detail from the result page, stored on confirm
        ((VallaVikResultFragment) shown).openVallaVikDetailInfoFromResult(new DetectedImage(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), Collections.emptyMap(), 0L, ""));
        run(200);
        List<Fragment> pages = container.getChildFragmentManager().getFragments();
        VallaVikDetailFragment detail = (VallaVikDetailFragment) pages.get(pages.size() - 1);
        tap(detail.requireView().findViewById(R.id.btn_save));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_positive_button));
        runUntil(() -> !card.exists());
        assertFalse(card.exists());  // moved out of the gallery into the storage box
        assertEquals(screen.getString(R.string.privacy_image_store_toast, 1), ShadowToast.getTextOfLatestToast());
    }

    private static File photo(File file, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
