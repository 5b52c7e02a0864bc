package app.guide

import android.net.Uri
import app.detection.DetectedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vallavik.ScanViewModel
import jalrilix.VallaVikController

/**
 * Detail flow에서 개인정보 이미지 이동 로직을 처리하는 유틸.
 */
class RemoveDetectedImage(
    private val flowViewModel: ScanViewModel,
    private val detailFragment: VallaVikDetailFragment,
    private val target: DetectedImage,
    private val uri: Uri?
) {
    /**
     * The move runs first, so the list entry and scan result are dropped only after it returns; if
     * it throws, nothing below runs.
     */
    suspend operator fun invoke() {
        // Only the move runs on the IO dispatcher; the list and UI updates run on the caller's context
        withContext(Dispatchers.IO) {
            VallaVikController.INSTANCE.moveImageToHiddenStorage(target)
        }
        val images = flowViewModel.detectedImages.value.orEmpty()
        // Matches on the constructor's uri, not on target. If no image has an equal originalUri,
        // nothing is removed, yet the toast and close still run.
        val matched = images.firstOrNull { it.originalUri == uri }
        if (matched != null) {
            flowViewModel.removeDetectedImage(matched)
            VallaVikController.INSTANCE.removeDetectedImageFromScanResult(matched)
        }
        detailFragment.showStoreToast(1)
        detailFragment.closeDetail()
    }

}
