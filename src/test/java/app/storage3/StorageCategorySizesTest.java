package app.storage3;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.filecleaner.FileInfo;
import app.storage4.StorageCalculator;
import app.storage4.StorageCategory;
import app.storage4.StorageInfo;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import static org.junit.Assert.assertEquals;

/**
 * Storage analysis: the image category counts and sizes the media store's images that are on the device's
 * storage (a row whose file is gone and a file outside the storage root are left out), and the screenshot
 * sub-category takes the ones in the Screenshots album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageCategorySizesTest {
    private static final MatrixCursor IMAGES = new MatrixCursor(new String[] {"_data", "bucket_display_name", "_id"});

    /** The media store, holding the rows of IMAGES for external images and nothing else. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? IMAGES : new MatrixCursor(projection);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void imagesOnStorageAreCountedAndScreenshotsSplitOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        File root = Environment.getExternalStorageDirectory();
        IMAGES.addRow(new Object[] {write(new File(root, "DCIM/Camera/trip.jpg"), 300), "Camera", 1L});
        IMAGES.addRow(new Object[] {write(new File(root, "Pictures/Screenshots/shot.png"), 200), "Screenshots", 2L});
        IMAGES.addRow(new Object[] {new File(root, "DCIM/Camera/gone.jpg").getPath(), "Camera", 3L});
        IMAGES.addRow(new Object[] {write(new File(app.getFilesDir(), "private.jpg"), 100), "private", 4L});
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        Deferred<?> images = new StorageInfoCalculator(app, new StorageCalculator()).calcStorageInfoAsync(GlobalScope.INSTANCE, StorageCategory.Image);
        for (int i = 0; i < 1200 && !images.isCompleted(); i++) Thread.sleep(50);
        StorageInfo info = (StorageInfo) images.getCompleted();

        assertEquals(2, info.getCount());
        assertEquals(500L, info.getSize());
        int screenshots = 0;
        for (FileInfo file : info.getList()) {
            if (StorageCategory.Screenshot.filterCondition(file)) screenshots++;
        }
        assertEquals(1, screenshots);
    }

    private static String write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file.getAbsolutePath();
    }
}
