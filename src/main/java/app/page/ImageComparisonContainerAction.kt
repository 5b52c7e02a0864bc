/*
 * Decides how a request for the image comparison container page is handled. If the fragment is
 * already attached to the current activity, the app is only brought to the front. Otherwise the
 * page either opens directly or a one-time scan dialog starts instead, guarded by a flag in
 * ImageComparisonPreferences. As PermissionAware it names FileCleaningPermissionDenied and
 * RequestImageComparisonPrimaryPermission, and it gives a fixed analytics bundle for its Firebase
 * event.
 */
package app.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.actions.ItemProvider
import app.actions.PermissionAware
import app.event.EventType
import app.event.ParamMap
import app.imagecompare.ImageComparisonController
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare6.ImageComparisonContainerPageFragment
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.event.Event
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import intents.ActionType
import permissions.PermissionCheckItem

@FirebaseEvent(label = "Photo_Clean")
public class ImageComparisonContainerAction : ShowPageAction<ImageComparisonContainerPageFragment>(), PermissionAware {
    override fun doStartAction(event: Event?) {
        // If the page is already shown, only bring the app to the front
        val activity = MainApplication.getInstance().currentActivity as? AppCompatActivity
        val fragment = activity?.supportFragmentManager
            ?.findFragmentByTag(ImageComparisonContainerPageFragment::class.java.canonicalName)
        if (fragment != null) {
            ActionType.BringAppToFront.item.startAction(event)
            return
        }

        // The scan dialog is shown only once, and never while a scan is running
        val isScanRunning = ImageComparisonController.getImageComparisonCoroutineTask()?.job?.isActive == true
        // Example: a notification touch while the flag is still false opens the page directly and
        // leaves the flag false, so the dialog can still appear later.
        if (isScanRunning ||
                event?.type == EventType.OnNotificationTouched || ImageComparisonPreferences.imageComparisonDialogDontShowAgain) {
            super.doStartAction(event)
        } else {
            // The flag is set before the dialog starts, so any later request opens the page
            // itself.
            ImageComparisonPreferences.imageComparisonDialogDontShowAgain = true
            ActionType.ShowImageComparisonScanDialog.item.startAction(event)
        }
    }

    override fun getItemType(): ItemProvider = ActionType.ShowImageComparisonContainerPage

    override fun getPageClass() = ImageComparisonContainerPageFragment::class.java

    override fun getAdditionalEventParameter(): ParamMap? = null

    override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P01_Organize")

    override fun getPermissionIssue() = PermissionCheckItem.FileCleaningPermissionDenied

    override fun getPermissionRequestAction(): ItemProvider = ActionType.RequestImageComparisonPrimaryPermission
}
