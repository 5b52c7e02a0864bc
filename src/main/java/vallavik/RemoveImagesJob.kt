/*
 * Moves each target image to hidden storage on the IO dispatcher, then updates the result fragment
 * by removing the images from its adapter and selection, showing a toast with the count, and
 * refreshing the select-all box and action buttons.
 */
package vallavik

import app.detection.DetectedImage
import com.dorvira.alyac.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jalrilix.VallaVikController

class RemoveImagesJob(
    private val targets: List<DetectedImage>,
    private val fragment: VallaVikResultFragment
) {
    suspend fun execute(){
        withContext(Dispatchers.IO){
            targets.forEach { image ->
                VallaVikController.INSTANCE.moveImageToHiddenStorage(image)
            }
        }


        // These UI updates run in the caller's context only after every move has finished;
        // selection entries are keyed by original URI string.
        targets.forEach { image ->
            fragment.removeImageFromAdapter(image)
            fragment.selectedUris.remove(image.originalUri.toString())
        }
        fragment.showResultActionToast(R.string.privacy_image_store_toast, targets.size)
        fragment.updateSelectAllCheckBox()
        fragment.updateActionButtons()
    }
}
