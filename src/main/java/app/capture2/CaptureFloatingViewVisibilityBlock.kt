package app.capture2

import com.dorvira.alyac.screenshot.ui.MediaProjectionService
import kotlinx.coroutines.CoroutineScope

/**
 * Shows or hides the floating capture button of the service, on the coroutine's (main) thread.
 */
class CaptureFloatingViewVisibilityBlock(
    private val service: MediaProjectionService,
    private val visible: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.floatingView?.setCaptureFloatingVisible(visible)
    }
}
