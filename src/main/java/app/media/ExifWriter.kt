/*
 * Edits EXIF metadata of image files on disk by clearing GPS tags, clearing camera make and model,
 * or rewriting the three date-time tags. Each public edit goes through writeExif. writeExif opens
 * the file, applies the tag changes, saves them and then asks the media scanner to rescan the
 * path. updateDateTime also sets MediaStore's date-taken column once that scan completes. The bulk
 * variants loop over the paths, report progress after each one and return only the paths that
 * succeeded. All of this is blocking file work, so the calls are marked for worker threads.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExifWriter(private val context: Context) {

    companion object

    /**
     * Formats dates with colons between year, month and day, as EXIF date strings expect.
     * Locale.ROOT keeps the digits independent of the user's locale, and the JVM default time zone
     * is applied.
     */
    @JvmField internal val dateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ROOT)

    /**
     * Setting an attribute to null removes that tag, so every GPS position, altitude,
     * processing-method and GPS date/time tag is cleared. Returns false when the file is missing
     * or when reading or saving fails.
     */
    @WorkerThread
    fun deleteLocation(filePath: String): Boolean = writeExif(filePath) { exif ->
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, null)
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, null)
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, null)
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, null)
        exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, null)
        exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, null)
        exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, null)
        exif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, null)
        exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, null)
        // Raw tag name for the GPS IFD pointer, cleared together with the GPS tags.
        exif.setAttribute("GPSInfoIFDPointer", null)
    }

    /**
     * Clears only camera make and model; any other device-related tags stay as they are.
     */
    @WorkerThread
    fun deleteDeviceInfo(filePath: String): Boolean = writeExif(filePath) { exif ->
        exif.setAttribute(ExifInterface.TAG_MAKE, null)
        exif.setAttribute(ExifInterface.TAG_MODEL, null)
    }

    /**
     * Writes the same formatted string into DateTime, DateTimeOriginal and DateTimeDigitized, and
     * passes a callback that updates MediaStore after the rescan.
     */
    @WorkerThread
    fun updateDateTime(filePath: String, timestampMillis: Long): Boolean {
        return writeExif(
            filePath,
            {
                // Keep the MediaStore date in step with the EXIF date once the scan is done
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DATE_TAKEN, timestampMillis)
                }
                // Matches rows whose DATA column equals filePath; if no row matches, nothing
                // changes and the returned row count is ignored.
                context.contentResolver.update(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values,
                    "${MediaStore.Images.Media.DATA}=?",
                    arrayOf(filePath),
                )
            }
        ) { exif ->
            val dateString = dateFormat.format(Date(timestampMillis))
            exif.setAttribute(ExifInterface.TAG_DATETIME, dateString)
            exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateString)
            exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, dateString)
        }
    }

    /**
     * Processes paths in order, and onProgress receives (done, total) after each file whether or
     * not it succeeded. For example, three paths give (1,3), (2,3), (3,3). An empty list returns
     * an empty list without calling onProgress.
     */
    @WorkerThread
    fun deleteLocationBulk(
        filePaths: List<String>,
        onProgress: (Int, Int) -> Unit = { _, _ -> },
    ): List<String> {
        val total = filePaths.size
        val success = ArrayList<String>(total)
        filePaths.forEachIndexed { index, path ->
            if (deleteLocation(path)) {
                success.add(path)
            }
            onProgress(index + 1, total)
        }
        return success
    }

    /**
     * Same loop as deleteLocationBulk but calls deleteDeviceInfo; paths that failed are simply
     * absent from the result.
     */
    @WorkerThread
    fun deleteDeviceInfoBulk(
        filePaths: List<String>,
        onProgress: (Int, Int) -> Unit = { _, _ -> },
    ): List<String> {
        val total = filePaths.size
        val success = ArrayList<String>(total)
        filePaths.forEachIndexed { index, path ->
            if (deleteDeviceInfo(path)) {
                success.add(path)
            }
            onProgress(index + 1, total)
        }
        return success
    }

    /**
     * Returns false without touching anything when the file does not exist. Tag changes reach disk
     * only through saveAttributes, and the scan is requested only after a successful save. True is
     * returned without waiting for the scan to finish.
     */
    private fun writeExif(
        filePath: String,
        onScanCompleted: (() -> Unit)? = null,
        block: (ExifInterface) -> Unit,
    ): Boolean {
        val file = File(filePath)
        if (!file.exists()) return false
        return try {
            val exif = ExifInterface(file)
            block(exif)
            exif.saveAttributes()
            // Wraps the optional callback in a listener that ignores the scanned path and Uri;
            // with no callback, null is passed and no listener is registered.
            val callback = onScanCompleted?.let {
                MediaScannerConnection.OnScanCompletedListener { _, _ ->
                    it()
                }
            }
            // A null MIME type lets the scanner infer the type from the file extension.
            MediaScannerConnection.scanFile(context, arrayOf(filePath), null, callback)
            true
        } catch (ioe: IOException) {
            ioe.message
            false
        } catch (se: SecurityException) {
            se.message
            false
        }
    }
}
