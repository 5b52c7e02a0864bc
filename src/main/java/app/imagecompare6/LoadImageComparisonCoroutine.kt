/*
 * Starts a new comparison task when the controller has no model or needs a refresh, sending the
 * accuracy analytics; otherwise the existing result goes to viewModel.onResult(). Exceptions are
 * logged, not rethrown.
 */
package app.imagecompare6

import app.event.EventType
import app.imagecompare.ImageComparisonController
import app.log.Logger2
import com.dorvira.alyac.event.Event

class LoadImageComparisonCoroutine(val viewModel: ImageCleanViewModel) {
    suspend operator fun invoke() {
        try {
            if (ImageComparisonController.isModelNullOrNeedRefresh()) { ImageComparisonController.asyncImageComparisonTask()
                // 유사 사진 분석 시작
                viewModel.SettingsAccuracyParam().startAction(Event(EventType.SendAnalytics))
            } else {
                viewModel.onResult()
            }
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }
}
