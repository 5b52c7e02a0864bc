/*
 * Saves a Bitmap as a JPEG screenshot in the shared MediaStore images collection and deletes
 * images by URI. insertImage inserts a row first, writes the compressed bytes through a file
 * descriptor opened on the returned URI, and then updates the row. On Q and above that update
 * clears the pending flag. Below Q it sets the dates and size and requests a media scan of the
 * file path. Any throwable, checked or not, leaves unchanged through sneakyThrow.
 */
package com.dorvira.alyac.screenshot.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.CloseableUtilsKt;

import app.util4.DateUtilsKt;
import app.util4.FileUtils;
import app.util4.BaseFileUtils;
import app.util4.VersionChecks;



import app.util4.StringUtils;

public final class MediaStoreImageSaver {
    @NotNull
    public static final MediaStoreImageSaver.Companion Companion = new MediaStoreImageSaver.Companion((DefaultConstructorMarker) null);

    // Lets Kotlin callers reach the companion's insert as MediaStoreImageSaver.insertImage.
    @Nullable
    public static Uri insertImage(@NotNull Context context, @Nullable Bitmap image) {
        return Companion.insertImage(context, image);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Returns whatever FileUtils.deleteFromUri returns, after failing fast on a null context
         * or URI.
         */
        public final int deleteImage(@NotNull Context context, @NotNull Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            return FileUtils.deleteFromUri(context, uri);
        }

        @Nullable
        public final Uri insertImage(@NotNull Context context, @Nullable Bitmap image) {
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                // A null bitmap returns null before MediaStore is touched.
                if (image == null) {
                    return null;
                }
                ContentResolver resolver = context.getApplicationContext().getContentResolver();
                // Q and above use the primary external volume's collection; older versions use the
                // legacy external content URI.
                Uri externalImageContentUri = VersionChecks.isOverQ() ? MediaStore.Images.Media.getContentUri("external_primary")
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentValues values = new ContentValues();
                // The name has one-second resolution, so two saves within the same second get the
                // same display name.
                values.put("_display_name", "AlyacM_Screenshot_" + DateUtilsKt.convertDateFormat(new Date(), "yyyyMMdd-HHmmss"));
                values.put("mime_type", "image/jpeg");
                if (VersionChecks.isOverQ()) {
                    // The relative path places the image under DCIM/Screenshots on that volume,
                    // with no file path built by hand.
                    values.put("relative_path", "DCIM/Screenshots");
                    // Hidden from other apps until the image data is written
                    values.put("is_pending", 1);
                } else {
                    // Below Q the absolute file location is chosen here; mkdir makes one level at
                    // a time, so Pictures is created before Screenshots.
                    File destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!destinationDirectory.exists()) {
                        destinationDirectory.mkdir();
                    }

                    File screenshotDirectory = new File(destinationDirectory + "/Screenshots");
                    if (!screenshotDirectory.exists()) {
                        screenshotDirectory.mkdir();
                    }

                    // This absolute path is read back after the write and used for the media scan.
                    values.put("_data", (new File(destinationDirectory + "/Screenshots",
                            StringUtils.concat(StringUtils.concat("AlyacM_Screenshot_", DateUtilsKt.convertDateFormat(new Date(), "yyyyMMdd-HHmmss")), ".jpg"))).getPath());
                }

                // A null URI means the row was not created; nothing is then written or updated,
                // and null is returned.
                Uri uri = resolver.insert(externalImageContentUri, values);
                // Size stays 0 unless the stream is actually written.
                long size = 0L;
                if (uri != null) {
                    // Mode "w" opens the new row's file for writing; a null descriptor skips the
                    // write but the row is still updated.
                    ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "w");
                    Throwable descriptorError = null;

                    try {
                        if (descriptor != null) {
                            FileOutputStream stream = new FileOutputStream(descriptor.getFileDescriptor());
                            // Records an in-flight failure so closeFinally is told whether an
                            // error is already propagating.
                            Throwable streamError = null;

                            try {
                                // Quality 100 is the top of the 0–100 JPEG scale.
                                image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                // Read from the channel before closing, so size is the bytes
                                // written so far.
                                size = stream.getChannel().size();
                                stream.flush();
                                stream.close();
                            } catch (Throwable error) {
                                streamError = error;
                                throw error;
                            } finally {
                                CloseableUtilsKt.closeFinally(stream, streamError);
                            }
                        }
                    } catch (Throwable error) {
                        descriptorError = error;
                        throw error;
                    } finally {
                        CloseableUtilsKt.closeFinally(descriptor, descriptorError);
                    }
                }

                // Must be read before clear(); on Q and above it is null, because _data was never
                // put.
                String dataPath = values.getAsString("_data");
                // Reusing the emptied values means the update touches only the columns put next.
                values.clear();
                if (uri != null) {
                    // Flipping is_pending to 0 makes the finished image visible; this path returns
                    // without a scan.
                    if (VersionChecks.isOverQ()) {
                        values.put("is_pending", 0);
                        resolver.update(uri, values, (String) null, (String[]) null);
                        return uri;
                    }
                    // The date columns take seconds, so milliseconds are divided by 1000, e.g.
                    // 12,345 ms becomes 12.
                    values.put("date_modified", System.currentTimeMillis() / (long) 1000);
                    values.put("date_added", System.currentTimeMillis() / (long) 1000);
                    values.put("_size", size);
                    resolver.update(uri, values, (String) null, (String[]) null);
                    // Below Q the media scanner is asked to index the file written at the _data
                    // path.
                    BaseFileUtils.requestScanFile(context, dataPath);
                }
                return uri;
            } catch (Throwable thrown) {
                // Every throwable, including a failed null check, is rethrown as is; the throw
                // keyword only satisfies the compiler, since sneakyThrow never returns.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
