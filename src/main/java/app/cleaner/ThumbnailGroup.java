/*
 * Picks image files to clean, using MediaStore to decide which thumbnails still belong to an
 * existing image. The directory overload of addItem runs the MediaStore lookup once per instance.
 * It stores in thumbnailFileNames the names of thumbnails in /DCIM/.thumbnails whose source image
 * file still exists. The file overload then attaches image files whose names are not in that set.
 * Until the lookup has run the set is empty, and every image file is attached.
 */
package app.cleaner;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.SparseArray;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

import app.cache.CacheDirectoryItem;
import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;
import app.log.Logger2;
import app.scan4.FileExtensions;
import app.util3.MiscUtils;

public class ThumbnailGroup extends AbstractJunkGroup {

    public final Context context;
    /**
     * Holds names only, not paths, so an image with the same name elsewhere is also kept out.
     */
    public final HashSet thumbnailFileNames;
    /**
     * Set before the queries run, so a failed or empty lookup is not repeated on later calls.
     */
    public boolean thumbnailScanned;

    public ThumbnailGroup(Context context) {
        // Registers the fixed scan path for this group in the inherited pathSet.
        pathSet.addAll(Collections.singletonList("/DCIM/.thumbnails"));
        this.context = context;
        this.thumbnailFileNames = new HashSet<String>();
    }

    @Override
    public boolean addItem(CacheDirectoryItem item) {
        item.setAbstractGroup(this);

        if (!thumbnailScanned) {
            thumbnailScanned = true;

            ContentResolver resolver = context.getContentResolver();
            // Maps each thumbnail's source image id to the thumbnail file's path.
            SparseArray<String> tb = new SparseArray<>();
            String[] thumbnailProjection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};

            try (Cursor thumbnailCursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection,
                    null, null, null)) {

                if (thumbnailCursor == null) {
                    // Returning here leaves thumbnailFileNames empty while still accepting the
                    // directory.
                    return true;
                }

                if (thumbnailCursor.moveToFirst()) {
                    do {
                        tb.put(thumbnailCursor.getInt(thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID)),
                                thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA)));
                    } while (thumbnailCursor.moveToNext());
                }

            } catch (Exception e) {
                Logger2.exception(e);
            }

            // With no thumbnail rows there is nothing to match; the directory is still accepted.
            if (tb.size() == 0) {
                return true;
            }

            String[] mediaProjection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};

            HashSet mediaFiles = new HashSet();
            int offset = 0;
            int count = tb.size();

            // query the source images in batches of at most 500 ids
            do {
                // count is capped on each pass. With 1200 ids the passes run at offsets 0, 500 and
                // 1000 with counts 500, 500 and 200, after which count becomes 0 and the loop
                // ends.
                if (count > 500) {
                    count = 500;
                }

                StringBuilder sb = new StringBuilder();
                String[] selection = new String[count];

                // Builds "_id= ? OR _id= ? ..." with one placeholder per id, and takes the ids as
                // selection arguments from map position offset+i.
                for (int i = 0; i < count; i++) {
                    if (sb.length() == 0) {
                        sb.append(MediaStore.MediaColumns._ID);
                        sb.append("= ?");
                    } else {
                        MiscUtils.appendThreeStrings(sb, " OR ", MediaStore.MediaColumns._ID, "= ?");
                    }

                    selection[i] = String.valueOf(tb.keyAt(i + offset));
                }

                try (Cursor cur = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaProjection, sb.toString(), selection, null)) {
                    if (cur != null && cur.moveToFirst()) {
                        do {
                            int id = cur.getInt(cur.getColumnIndex(MediaStore.MediaColumns._ID));
                            String path = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA));

                            // A thumbnail's name is kept only when its source image exists and the
                            // thumbnail file sits directly in a folder whose path ends with
                            // /DCIM/.thumbnails.
                            if (new File(path).exists()) {
                                File fileCache = new File(tb.get(id));

                                String parent = fileCache.getParent();
                                if (parent != null && parent.endsWith("/DCIM/.thumbnails")) {
                                    thumbnailFileNames.add(fileCache.getName());
                                }
                            } else {
                                mediaFiles.add(new File(tb.get(id)).getName());
                            }
                        } while (cur.moveToNext());
                    }
                } catch (Exception e) {
                    Logger2.exception(e);
                }

                offset += count;
                count = tb.size() - offset;
            }
            while (count > 0);
        }
        return true;
    }

    @Override
    public boolean addItem(CacheItem cacheInfo) {
        if (!(cacheInfo instanceof CacheFileItem)) {
            return false;
        }

        CacheFileItem fileItem = (CacheFileItem) cacheInfo;

        // Any image-type file whose name is not in thumbnailFileNames is attached, including files
        // that never appeared in the MediaStore thumbnail rows.
        if (fileItem.containFileType(FileExtensions.IMAGE) && !thumbnailFileNames.contains(fileItem.getName())) {
            attachItem(fileItem);
            return true;
        }

        return false;
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FIXED_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "InvalidThumbnailsGroup";
    }
}
