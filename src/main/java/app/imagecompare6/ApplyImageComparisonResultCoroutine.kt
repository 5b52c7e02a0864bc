/*
 * Copies the controller's last comparison result into the view model, then always sends the count
 * analytics and switches to the grouped list page, even when reading the result threw.
 */
package app.imagecompare6

import app.event.EventType
import app.imagecompare.ImageComparisonController
import app.log.Logger2
import com.dorvira.alyac.event.Event

class ApplyImageComparisonResultCoroutine(val viewModel: ImageCleanViewModel) {
    suspend operator fun invoke() {
        try {
            try {
                // With no task or no model the safe calls skip the block, leaving the view model's
                // images and size as they were.
                ImageComparisonController.getImageComparisonCoroutineTask()?.lastImageComparisonModel?.apply {
                    viewModel.similarImages.value = ArrayList<Any>(similarImageList)
                    viewModel._fileTotalSize.value = totalSize
                }
            } catch (e: Exception) {
                Logger2.exception(e)
            }
        } finally {
            viewModel.TotalImageCountParam().startAction(Event(EventType.SendAnalytics))
            viewModel.SimilarCountParam().startAction(Event(EventType.SendAnalytics))
            viewModel.showFragment(ImageComparisonContainerPageFragment.ImageComparisonPage.LIST_GROUP)
        }
    }
}
