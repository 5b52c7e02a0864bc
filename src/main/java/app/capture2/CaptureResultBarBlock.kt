package app.capture2

import android.net.Uri
import com.dorvira.alyac.screenshot.ui.MediaProjectionService
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the result bar for a saved screenshot, on the coroutine's (main) thread.
 */
class CaptureResultBarBlock(
    private val service: MediaProjectionService,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.floatingView?.showCaptureResultBar(uri)
    }
}
