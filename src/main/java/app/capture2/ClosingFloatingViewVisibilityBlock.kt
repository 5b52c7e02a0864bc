package app.capture2

import com.dorvira.alyac.screenshot.ui.MediaProjectionService
import kotlinx.coroutines.CoroutineScope

/**
 * Shows or hides the close target of the floating capture button, on the coroutine's (main)
 * thread.
 */
class ClosingFloatingViewVisibilityBlock(
    private val service: MediaProjectionService,
    private val visible: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.floatingView?.setClosingFloatingVisible(visible)
    }
}
