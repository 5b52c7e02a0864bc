/*
 * Opens the DalteNia list fragment and records when that page was last shown. It declares itself
 * PermissionAware and adds no extra event parameters.
 */
package app.page

import app.actions.ItemProvider
import app.actions.PermissionAware
import androidx.fragment.app.Fragment
import com.dorvira.alyac.event.Event
import app.event.ParamMap
import intents.ActionType
import permissions.PermissionCheckItem
import app.telvator.DalteNiaListFragment
import app.prefs.DalteNiaPref

class DalteNiaPageAction : ShowPageAction<Any>(), PermissionAware {
    override fun getItemType(): ItemProvider = ActionType.ShowDalteNiaPage

    override fun getFragmentClass(): Class<out Fragment> = DalteNiaListFragment::class.java

    /**
     * The base flow runs first. lastRunTime is then stored in epoch milliseconds, but only for
     * show-page events, so any other event type leaves the stored time unchanged.
     */
    override fun doStartAction(event: Event) {
        super.doStartAction(event)
        if (isShowPageEvent(event)) {
            DalteNiaPref.lastRunTime = System.currentTimeMillis()
        }
    }

    override fun getAdditionalEventParameter(): ParamMap? = null

    /**
     * A denied permission is reported as DalteNiaPermissionDenied and is requested again through
     * RequestDalteNiaPermission.
     */
    override fun getPermissionRequestAction(): ItemProvider = ActionType.RequestDalteNiaPermission
    override fun getPermissionIssue(): PermissionCheckItem = PermissionCheckItem.DalteNiaPermissionDenied
}
