/*
 * Image helpers: the capture time of a photo read from its EXIF tags, thumbnails from the media
 * store, and Bitmap transforms for square cropping, scaling and greyscale drawing through one
 * shared desaturating Paint. Lookups log failures and return a fallback date or null instead of
 * throwing.
 */
package app.util4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.annotation.RequiresApi
import androidx.exifinterface.media.ExifInterface
import app.log.Logger2
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date
import kotlin.math.min

fun Context.exifTakenDate(
    uri: Uri? = null,
    path: String? = null,
    fallback: Long
): Date {
    return try {
        // A path wins over a uri, and the uri is only read on O and later. With neither, the
        // fallback is used, and a missing or unparsable tag also ends in the fallback.
        val timeOfExif = when {
            path != null -> exifDateFromPath(path)
            uri != null && VersionChecks.isOverO() -> exifDateFromUri(
                this,
                uri
            )
            else -> fallback
        }

        Date(timeOfExif ?: fallback)
    } catch (f: FileNotFoundException) {
        Logger2.exception(f)
        Date(fallback)
    } catch (n: NullPointerException) {
        Logger2.exception(n)
        Date(fallback)
    } catch (e: Exception) {
        Logger2.exception(e)
        Date(fallback)
    }
}

/**
 * DateTimeOriginal is preferred; DateTime is only parsed when the original tag is absent or
 * ofPatternToDate gives null.
 */
private fun exifDateFromPath(path: String): Long? {
    val exif = ExifInterface(path)
    return exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.ofPatternToDate()
        ?: exif.getAttribute(ExifInterface.TAG_DATETIME)?.ofPatternToDate()
}

private fun exifDateFromUri(context: Context, uri: Uri): Long? {
    return context.contentResolver
        .openInputStream(uri)
        ?.use {
            val exif = ExifInterface(it)
            exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.ofPatternToDate()
                ?: exif.getAttribute(ExifInterface.TAG_DATETIME)?.ofPatternToDate()
        }
}

@RequiresApi(Build.VERSION_CODES.Q)
fun Context.imageUriToThumbnail(
    uri: Uri,
    width: Int = 640,
    height: Int = 480
): Bitmap? {
    return try {
        applicationContext
            .contentResolver
            .loadThumbnail(uri, Size(width, height), null)
    } catch (ioe: IOException) {
        Logger2.exception(ioe)
        null
    } catch (oom: java.lang.OutOfMemoryError) {
        Logger2.exception(oom)
        null
    }
}

fun Context.imageIdToThumbnail(id: Long, type: Int = MediaStore.Images.Thumbnails.MINI_KIND): Bitmap? {
    return try {
        @Suppress("Deprecation")
        MediaStore.Images.Thumbnails.getThumbnail(applicationContext.contentResolver, id, type, null)
    } catch (ioe: IOException) {
        Logger2.exception(ioe)
        null
    } catch (oom: java.lang.OutOfMemoryError) {
        Logger2.exception(oom)
        null
    }
}

/**
 * Saturation 0 maps every color to its gray level. This single lazily built Paint is shared by all
 * toGreyScale calls.
 */
val grayScalePaint: Paint by lazy {
    Paint().apply {
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0.0f) }).apply {
            colorFilter = this
        }
    }
}

val Bitmap.squareCropDimen get() = min(this.width, this.height)

fun Bitmap.resizeBitmap(w: Int = 8, h: Int = 8): Bitmap = Bitmap.createScaledBitmap(this, w, h, true)

/**
 * Crops the centered square whose side is the shorter edge, so 1920x1080 gives 1080x1080, then
 * optionally scales it to size by size. OPTIONS_RECYCLE_INPUT lets the source bitmap be recycled,
 * so the receiver must not be used afterwards.
 */
fun Bitmap.toCenterCrop(size: Int? = null): Bitmap = ThumbnailUtils.extractThumbnail(
    this,
    squareCropDimen,
    squareCropDimen,
    ThumbnailUtils.OPTIONS_RECYCLE_INPUT
).let {
    if (size != null) Bitmap.createScaledBitmap(it, size, size, true) else it
}

/**
 * Draws the original onto a new ARGB_8888 bitmap of the same size through the grayscale paint,
 * leaving the receiver unchanged.
 */
fun Bitmap.toGreyScale(): Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    .apply {
        val canvas = Canvas(this)
        canvas.drawBitmap(this@toGreyScale, 0f, 0f, grayScalePaint)
    }
