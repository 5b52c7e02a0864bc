/*
 * Handles a confirmed store action for the image shown by a VallaVikDetailFragment. It finds the
 * matching DetectedImage the same way the delete listener does, reports the store confirmation,
 * and then invokes RemoveDetectedImage with the parent's ScanViewModel, the fragment, the image
 * and the URI, inside the fragment's view lifecycle scope.
 */
package app.guide

import app.detection.DetectedImage
import app.dialog.action.BaseRequestDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorvira.alyac.event.Event
import kotlinx.coroutines.launch
import vallavik.ScanViewModel
import vallavik.SensitiveDetectionReporter

internal class StoreConfirmListener(
    private val fragment: VallaVikDetailFragment,
) : BaseRequestDialog() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        // Without a URI nothing is reported or launched, whatever the entry source.
        val uri = fragment.imageUri ?: return
        val vm = ViewModelProvider(fragment.requireParentFragment())[ScanViewModel::class.java]
        // Falls back to an image built from the fragment's counts, so the report always has one
        // item.
        val targetImage = vm.detectedImages.value.orEmpty().firstOrNull { it.originalUri == uri }
            ?: DetectedImage(uri, fragment.detectionCounts)
        SensitiveDetectionReporter.INSTANCE.reportStoreConfirmed(listOf(targetImage))
        // Cancelled together with the fragment's view if that view is destroyed before the work
        // finishes.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            RemoveDetectedImage(vm, fragment, targetImage, uri)()
        }
    }
}
