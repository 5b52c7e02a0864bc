/*
 * Runs text recognition on a read-only copy of a bitmap and turns the outcome into an
 * ImageScanner.OcrProcessResult. recognize bridges the recognizer Task's success and failure
 * callbacks into a CompletableDeferred and waits on it for up to 20 seconds. Caller cancellation
 * seen by the success callback, recognizer failure, timeout and other exceptions all yield false,
 * empty text and an empty map. Failures and exceptions also call resetRecognizer on the scanner.
 */
package app.privacy2

import android.graphics.Bitmap
import app.log.Logger2
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

/**
 * 对指定 Bitmap 执行 OCR，返回识别文本及各检测项的计数。
 */
internal class BitmapRecognition(private val bitmap: Bitmap, private val scanner: ImageScanner) {

    suspend fun recognize(scope: CoroutineScope): ImageScanner.OcrProcessResult {
        // An already cancelled scope gets the empty result before any bitmap is copied.
        if (!scope.isActive) return ImageScanner.OcrProcessResult(false, "", emptyMap())
        // A bitmap whose config is null is copied as ARGB_8888.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        // OCR runs on a read-only copy, which is recycled once the recognizer is done with it, so
        // the caller's bitmap is never recycled here.
        val bmpForOcr = bitmap.copy(config, false)
            ?: return ImageScanner.OcrProcessResult(false, "", emptyMap())
        val deferred = CompletableDeferred<ImageScanner.OcrProcessResult>()
        // Captured here because the success callback runs outside this coroutine and must still
        // see whether the caller was cancelled.
        val callerJob = scope.coroutineContext[Job]
        var task: Task<Text>? = null
        try {
            val inputImage = InputImage.fromBitmap(bmpForOcr, 0)
            task = scanner.getOrCreateRecognizer().process(inputImage)
            // Whichever path completes the deferred first wins, so a success callback arriving
            // after a timeout changes nothing.
            task.addOnSuccessListener { visionText ->
                if (deferred.isCompleted) return@addOnSuccessListener
                // 双重检查取消状态，避免协程在 OCR 执行期间被取消后仍继续处理结果
                if (callerJob?.isActive == false) {
                    deferred.complete(ImageScanner.OcrProcessResult(false, "", emptyMap()))
                    return@addOnSuccessListener
                }
                val text = visionText.text
                val keywordMatches = scanner.calculateDetectionCountsFromText(text)
                // The first flag is true only when at least one count was found, for example a map
                // holding one entry.
                deferred.complete(ImageScanner.OcrProcessResult(keywordMatches.isNotEmpty(), text, keywordMatches))
            }
            task.addOnFailureListener { e ->
                scanner.resetRecognizer()
                if (!deferred.isCompleted) {
                    deferred.complete(ImageScanner.OcrProcessResult(false, "", emptyMap()))
                }
            }
            // Gives null after 20 000 ms, while the recognizer task may still be running.
            val result = withTimeoutOrNull(20_000L) { deferred.await() }
            if (result == null) {
                if (!deferred.isCompleted) deferred.complete(ImageScanner.OcrProcessResult(false, "", emptyMap()))
                return ImageScanner.OcrProcessResult(false, "", emptyMap())
            }
            return result
        } catch (e: CancellationException) {
            // Cancelling the deferred before rethrowing stops a late listener from completing it.
            if (!deferred.isCompleted) deferred.cancel(e)
            throw e
        } catch (e: Exception) {
            Logger2.exception(e)
            scanner.resetRecognizer()
            return ImageScanner.OcrProcessResult(false, "", emptyMap())
        } finally {
            // After a timeout or cancellation the recognizer may still be reading the copy.
            if (task != null && !task.isComplete) task.addOnCompleteListener { bmpForOcr.recycle() }
            else if (!bmpForOcr.isRecycled) bmpForOcr.recycle()
        }
    }
}
