/*
 * Loads one image from a URI into a bitmap, runs the scanner's synchronous sensitive-info check on
 * it, and returns the flag, text and per-key counts as an OcrProcessResult. When width and height
 * are both positive it uses the sized loader; otherwise it loads from the URI alone. If no bitmap
 * is loaded, or the scope is no longer active before the check, the result is false with empty
 * text and counts. The bitmap is recycled in finally on every exit path, so it never outlives this
 * call.
 */
package app.privacy2

import android.graphics.Bitmap
import android.net.Uri
import app.ocr.OcrBitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class OcrImageLoader(
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val scanner: ImageScanner,
    private val imageUri: Uri
) {

    internal suspend operator fun invoke(
        scope: CoroutineScope
    ): ImageScanner.OcrProcessResult {
        // These defaults are returned unchanged when the loader gives back a null bitmap.
        var hasSensitiveInfo = false
        var ocrText = ""
        var detectionCounts = emptyMap<String, Int>()
        var bitmap: Bitmap? = null

        try {
            // Load the image at the given size when one is known
            bitmap = if (imageWidth > 0 && imageHeight > 0) {
                // The extra loading flag is only set for images that are not too large
                val isSmallImage = imageWidth < 2000 && imageHeight < 2000 &&
                    (imageWidth < 1500 || imageHeight < 1500)

                // Example: 1800x1400 passes the flag as true, since height is under 1500;
                // 1800x1600 passes false, since neither side is under 1500.
                OcrBitmapLoader.loadImageForOcr(
                    scanner.context,
                    imageUri,
                    imageWidth,
                    imageHeight,
                    isSmallImage
                )
            } else {
                OcrBitmapLoader.loadImageFromUri(scanner.context, imageUri)
            }

            // Run the OCR check when the image was loaded
            bitmap?.let { bmp ->
                val safeWidth = bmp.width
                val safeHeight = bmp.height

                // Checked just before the OCR call so a cancelled scope skips that work.
                if (scope.coroutineContext.isActive) {
                    val ocrResult = scanner.checkImageHasSensitiveInfoSync(bmp)

                    hasSensitiveInfo = ocrResult.hasSensitiveInfo
                    ocrText = ocrResult.ocrText
                    detectionCounts = ocrResult.detectionCounts
                } else {
                    return ImageScanner.OcrProcessResult(false, "", emptyMap())
                }
            }
        } finally {
            if (bitmap != null && !bitmap!!.isRecycled) {
                bitmap!!.recycle()
            }
        }

        return ImageScanner.OcrProcessResult(hasSensitiveInfo, ocrText, detectionCounts)


    }
}
