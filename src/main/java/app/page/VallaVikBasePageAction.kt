/*
 * Holds the shared start logic for pages hosted by VallaVikContainerFragment; each subclass
 * chooses the screen to open at. On a show-page event it fills the event params with the fragment
 * class, a main-activity creation policy and intent extras. It then posts RequestShowPage to the
 * pages center instead of calling the base start flow.
 */
package app.page

import android.os.Bundle
import app.actions.ItemProvider
import app.actions.PermissionAware
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import permissions.PermissionCheckItem
import intents.ActionType
import vallavik.VallaVikContainerFragment
import vallavik.ScanViewModel

/**
 * initialScreen's enum name is sent as the privacy_image_initial_screen extra. getFragmentClass
 * and doStartAction are final, so subclasses only pick the screen and the item type.
 */
abstract class VallaVikBasePageAction(val initialScreen: ScanViewModel.Screen) :
        ShowPageAction<Any>(), PermissionAware {

    final override fun getFragmentClass(): Class<out androidx.fragment.app.Fragment> = VallaVikContainerFragment::class.java
    override fun getPermissionRequestAction(): ItemProvider = ActionType.RequestVallaVikPermission
    override fun getPermissionIssue(): PermissionCheckItem = PermissionCheckItem.FileCleaningPermissionDenied
    override fun getAdditionalEventParameter(): ParamMap? = null

    final override fun doStartAction(event: Event?) {
        // A null event does nothing, and non-show-page events are ignored as well.
        if (event == null) return

        if (isShowPageEvent(event)) {
            var param = event.params
            if (param == null) {
                param = ParamMap(event.sender)
            }

            param.put(ParamKey.FragmentClass, VallaVikContainerFragment::class.java)
            param.put(ParamKey.RequestMainActivity, MainApplication.StackCreationPolicy.CreateIfMainIsNotExist.name)

            val extras = Bundle()
            extras.putString("privacy_image_launch_source", "default")
            extras.putString("privacy_image_initial_screen", initialScreen.name)
            param.put(ParamKey.IntentExtra, extras)

            EventBuses.postTo(EventType.RequestShowPage, param, EventTarget.toPagesCenter)
        }
    }
}
