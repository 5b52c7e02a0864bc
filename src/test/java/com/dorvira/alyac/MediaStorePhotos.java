package com.dorvira.alyac;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The media store for whole-app tests: PHOTOS as its external images, the n-th added AGE_SECONDS and n minutes ago,
 * each readable and deletable by its content URI. Set up with Robolectric.setupContentProvider under
 * MediaStore.AUTHORITY; its statics are per sandbox.
 */
public class MediaStorePhotos extends ContentProvider {
    public static final List<File> PHOTOS = new ArrayList<>();
    public static long AGE_SECONDS;

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor rows = new MatrixCursor(new String[] {"_data", "_id", "_display_name", "date_added", "date_modified",
                "_size", "bucket_display_name", "width", "height", "relative_path"});
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < PHOTOS.size(); i++) {
            File photo = PHOTOS.get(i);
            long added = now - AGE_SECONDS - 60 * (i + 1);
            rows.addRow(new Object[] {photo.getPath(), i + 1L, photo.getName(), added, added, photo.length(), "Camera", 320, 240, "DCIM/Camera/"});
        }
        return rows;
    }
    @Override public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
        File photo = PHOTOS.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        return new AssetFileDescriptor(ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY), 0, photo.length());
    }
    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) {
        return PHOTOS.get(Integer.parseInt(uri.getLastPathSegment()) - 1).delete() ? 1 : 0;
    }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
