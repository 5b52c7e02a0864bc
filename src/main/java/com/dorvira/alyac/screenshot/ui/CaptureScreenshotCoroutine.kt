/*
 * Takes one screenshot for the owning service: it hides the capture and closing floating views,
 * waits, grabs an image through the reader, stores it with MediaStoreImageSaver, then either shows
 * a result bar or posts a toast. The class is itself a suspend function of CoroutineScope, so
 * invoke simply forwards to run.
 */
package com.dorvira.alyac.screenshot.ui

import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import app.capture.FloatingSettings
import app.capture.StringIds
import app.toast.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CaptureScreenshotCoroutine(private val owner: MediaProjectionService, private val reader: ImageReader?) : suspend (CoroutineScope) -> Unit {

    companion object {
        fun showCaptureToast(owner: MediaProjectionService) {
            ToastUtils.showToast(owner.applicationContext, StringIds.capture_screen_shot_toast, Toast.LENGTH_SHORT)
        }
    }

    suspend fun run() {
        owner.setCaptureFloatingViewVisible(false)
        owner.setClosingFloatingViewVisible(false)
        // Waits 700 ms between hiding both views and taking the image.
        delay(700)
        // With a null reader nothing is captured, but the capture view is still shown again below.
        reader?.run {
            val photo = owner.captureImage(this)
            MediaStoreImageSaver.insertImage(owner, photo)?.let { uri ->
                if (FloatingSettings.captureThenPopup) {
                    owner.showCaptureResultBar(uri)
                } else {
                    // The toast is posted to the main looper's handler, not shown on the
                    // coroutine's thread.
                    Handler(Looper.getMainLooper()).post { showCaptureToast(owner) }
                }
            }
        }

        owner.setCaptureFloatingViewVisible(true)
    }

    // Launched as a coroutine block by MediaProjectionService.
    override suspend fun invoke(scope: CoroutineScope) = run()

}
