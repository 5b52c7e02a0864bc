package app.ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlin.math.max
import kotlin.math.min

object OcrBitmapLoader {

    fun isImageFile(file: File): Boolean {
        val extensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp")
        return extensions.any { file.name.lowercase().endsWith(it) }
    }

    fun loadImageForOcr(
        context: Context,
        imageUri: Uri,
        width: Int,
        height: Int,
        useHighLimit: Boolean = false,
    ): Bitmap? {
        // Long edges up to 1024 keep their own size as the cap. Larger ones are capped at 1024, or
        // 1280 with useHighLimit. For example, 4000x3000 with the high limit gives 1280, and
        // 800x600 gives 800.
        val longEdge = kotlin.math.max(width, height)
        val maxSize =
            if (longEdge > 1024) {
                if (useHighLimit) 1280 else 1024
            } else {
                longEdge
            }
        return loadImageFromUri(context, imageUri, minSize = 1, maxSize = maxOf(width, height).coerceAtMost(maxSize))
    }

    fun loadThumbnailFromUri(context: Context, imageUri: Uri): Bitmap? {
        return loadImageFromUri(context, imageUri, minSize = 8, maxSize = 512)
    }

    fun loadImageFromUri(
        context: Context,
        imageUri: Uri,
        minSize: Int = 3,
        maxSize: Int = 1024,
    ): Bitmap? {
        // Any I/O or decode failure returns null instead of throwing.
        return try {
            // This first pass only fills outWidth/outHeight and allocates no pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(imageUri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }

            val sampleSize = calculateInSampleSize(options, maxSize)
            val decodeOptions =
                BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    inJustDecodeBounds = false
                    // RGB_565 uses two bytes per pixel and has no alpha channel.
                    inPreferredConfig = Bitmap.Config.RGB_565
                    inMutable = false
                    inPreferQualityOverSpeed = false
                }

            // The stream is reopened because the bounds pass already consumed the first one.
            context.contentResolver.openInputStream(imageUri)?.use {
                BitmapFactory.decodeStream(it, null, decodeOptions)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun loadImageFromFile(
        file: File,
        minSize: Int = 4,
        maxSize: Int = 512,
    ): Bitmap? {
        return try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            file.inputStream().use { BitmapFactory.decodeStream(it, null, options) }

            val sampleSize = calculateInSampleSize(options, maxSize)
            val decodeOptions =
                BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    inJustDecodeBounds = false
                    inPreferredConfig = Bitmap.Config.RGB_565
                    inMutable = false
                    inPreferQualityOverSpeed = false
                }

            file.inputStream().use { BitmapFactory.decodeStream(it, null, decodeOptions) }
        } catch (e: Exception) {
            null
        }
    }

    // Power-of-two sample size that keeps both edges at or above 512 px where possible.
    private fun calculateInSampleSize(options: BitmapFactory.Options, maxDimension: Int): Int {
        val width = options.outWidth
        val height = options.outHeight

        if (width <= maxDimension && height <= maxDimension) {
            return 1
        }

        // For 4000x3000 with maxDimension 1024, scale is about 3.9, so sampleSize becomes 2 and
        // the decode is 2000x1500. Only powers of two up to scale are used, so the result can stay
        // above maxDimension.
        val scale = max(width, height).toFloat() / maxDimension
        var sampleSize = 1
        while (sampleSize * 2 <= scale) {
            sampleSize *= 2
        }

        val scaledWidth = width / sampleSize
        val scaledHeight = height / sampleSize
        // At sample 2, a 4000x800 image would drop to 400 px high. The sample then falls back to
        // the largest power of two that keeps both edges at 512 or more, which is 1 here.
        if (scaledWidth < 512 || scaledHeight < 512) {
            val minSampleSize = min(width / 512, height / 512)
            var minSafeSampleSize = 1
            while (minSafeSampleSize * 2 <= minSampleSize) {
                minSafeSampleSize *= 2
            }
            sampleSize = min(sampleSize, minSafeSampleSize)
        }

        return max(sampleSize, 1)
    }
}
