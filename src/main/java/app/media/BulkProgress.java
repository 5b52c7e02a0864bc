/*
 * Holds a receiver, an argument, a timestamp and a kind so that an action can run later through
 * invoke with no parameters. Kind 0 treats the receiver as an ExifWriter and the argument as a
 * file path, finds that file's row in the MediaStore images table by its _data column, and sets
 * the row's datetaken column to the timestamp. Any other kind passes all three values to q_2.a and
 * returns its result.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.util4.VersionChecks;

import com.inmobi.media.q_2;
import com.inmobi.media.t9_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Deferred actions over two values and a timestamp; the kind selects which one runs.
 */
public final class BulkProgress implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0 runs the MediaStore date update, and every other value runs
     * the delegated call.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    /**
     * In kind 0 this is written unchanged as datetaken, which MediaStore reads as milliseconds
     * since the epoch.
     */
    public final long timestamp;

    public BulkProgress(Object receiver, Object argument, long timestamp, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.receiver;
        long timestamp = this.timestamp;
        Object argument = this.argument;
        switch (this.kind) {
            case 0: {
                String path = (String) argument;
                ExifWriter.Companion companion = ExifWriter.Companion;
                ExifWriter exifWriter = (ExifWriter) receiver;
                exifWriter.getClass();
                boolean isOverQ = VersionChecks.isOverQ();
                // When VersionChecks.isOverQ() is true, the primary external volume is queried by
                // name; otherwise the older single external images URI is used.
                Uri contentUri = isOverQ ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                try {
                    ContentResolver contentResolver = exifWriter.context.getContentResolver();
                    // Matches the row whose _data equals the path exactly and fetches only _id. A
                    // null cursor skips the update, and a path with no row gives an empty cursor,
                    // so nothing is written.
                    Cursor query = contentResolver.query(contentUri, new String[]{"_id"}, "_data=?", new String[]{path}, null);
                    if (query != null) {
                        try {
                            // Only the first matching row is updated; if several rows share the
                            // path, the rest keep their dates.
                            if (query.moveToFirst()) {
                                Uri withAppendedId = ContentUris.withAppendedId(contentUri, query.getLong(0));
                                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                                ContentValues values = new ContentValues();
                                Intrinsics.checkNotNullParameter(values, "$this$updateMediaStoreRow");
                                // Only the datetaken column is changed here; the image file and
                                // its EXIF data are not touched.
                                values.put("datetaken", Long.valueOf(timestamp));
                                contentResolver.update(withAppendedId, values, null, null);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                // On a failure inside the block, the cursor and the original
                                // throwable go to ml0.c_2.closeFinally before the throwable is
                                // rethrown.
                                ml0.c_2.closeFinally(query, th);
                                throw th2;
                            }
                        }
                        // On the normal path the same call runs with a null throwable.
                        ml0.c_2.closeFinally(query, null);
                    }
                } catch (SecurityException e) {
                    // The MediaStore row could not be updated; it keeps its old date.
                    e.getMessage();
                } catch (IllegalArgumentException e) {
                    // IllegalArgumentException from the resolver is swallowed the same way; any
                    // other exception propagates out of invoke.
                    e.getMessage();
                }
                // Kind 0 yields Unit whether or not a row was found.
                return Unit.INSTANCE;
            }
            default:
                // The receiver and argument are cast to t9_2 and Context, so a receiver or
                // argument of the wrong type for the kind throws ClassCastException.
                return q_2.a((t9_2) receiver, (Context) argument, timestamp);
        }
    }
}
