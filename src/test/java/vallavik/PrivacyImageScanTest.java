package vallavik;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jalrilix.VallaVikController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The privacy-image scan: on its prepare page the default items are ticked and the scan started by touch; it reads the
 * two photos of the last 30 days from the media store, hands each to text recognition (the stand-in finds no text) and
 * ends on its result page, with the two photos scanned and none detected.
 */
@Config(instrumentedPackages = "vallavik.PrivacyImageScanTest.ownSandbox")  // a config of its own: its own sandbox (no such class)
public class PrivacyImageScanTest extends StartedApp {
    private static final List<File> PHOTOS = new ArrayList<>();

    /** The media store: PHOTOS as its external images, added a day ago, each readable by its content URI. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[] {"_id", "_data", "date_modified", "date_added", "width", "height", "relative_path"});
            long dayAgo = System.currentTimeMillis() / 1000 - 24 * 3600;
            for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < PHOTOS.size(); i++) {
                rows.addRow(new Object[] {i + 1L, PHOTOS.get(i).getPath(), dayAgo, dayAgo, 320, 240, "DCIM/Camera/"});
            }
            return rows;
        }
        @Override public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
            File photo = PHOTOS.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return new AssetFileDescriptor(ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY), 0, photo.length());
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void scanOfTwoPhotosEndsOnItsResultPage() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        PHOTOS.add(photo(new File(camera, "card.png"), Color.BLUE));
        PHOTOS.add(photo(new File(camera, "receipt.png"), Color.GREEN));
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        SubPageActivity screen = openPage("ShowVallaVikPreparePage");
        Fragment container = screen.getSupportFragmentManager().getFragments().get(0);
        VallaVikPrepareFragment prepare = (VallaVikPrepareFragment) container.getChildFragmentManager().getFragments().get(0);
        tap(prepare.requireView().findViewById(R.id.btn_default_select_or_clear));
        tap(prepare.requireView().findViewById(R.id.btn_start_scan));
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof VallaVikResultFragment); i++) {
            run(100);
            shown = container.getChildFragmentManager().getFragments().get(0);
        }
        assertTrue(String.valueOf(shown), shown instanceof VallaVikResultFragment);
        assertEquals(2, VallaVikController.INSTANCE.getLastScanScannedImageCount());
        assertEquals("0", ((TextView) shown.requireView().findViewById(R.id.text_view_image_count)).getText().toString());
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
