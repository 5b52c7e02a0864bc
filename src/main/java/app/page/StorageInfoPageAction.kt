/*
 * Shows the storage container page behind the file-cleaning permission check, and after each start
 * also runs a nested analytics-tagged action. That nested QuickMenuAction labels its event
 * "Quickmenu" only when the event's IsShortcut flag is true, and it supplies a fixed analytics
 * parameter bundle. The item's UI state follows the junk-file full scan: while that scan runs, the
 * item reports Disabled and Running.
 */
package app.page

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.actions.ActionItem
import app.actions.HasUiState
import app.actions.ItemProvider
import app.actions.PermissionAware
import app.actions.UiState
import app.event.ParamMap
import app.mireria.JunkFileCleaner
import app.storage3.StorageContainerFragment
import app.task3.TaskState
import com.dorvira.alyac.event.Event
import intents.ActionType
import java.util.EnumSet
import permissions.PermissionCheckItem
import app.event.ParamKey

class StorageInfoPageAction : ShowPageAction<Any>(), PermissionAware, HasUiState {
    override fun getItemType(): ItemProvider = ActionType.ShowStorageInfoPage

    override fun getFragmentClass(): Class<out Fragment> = StorageContainerFragment::class.java

    /**
     * super runs first. A new QuickMenuAction then receives the same event, which may be null,
     * through startAction.
     */
    override fun doStartAction(event: Event?) {
        super.doStartAction(event)
        QuickMenuAction().startAction(event)
    }

    override fun getAdditionalEventParameter(): ParamMap? = null

    override fun getPermissionRequestAction(): ItemProvider = ActionType.RequestStorageInfoPrimaryPermission
    override fun getPermissionIssue(): PermissionCheckItem = PermissionCheckItem.FileCleaningPermissionDenied

    @FirebaseEvent
    class QuickMenuAction : ActionItem() {
        override fun doStartAction(event: Event) {
            val isShortcut = event.params.containsKey(ParamKey.IsShortcut) && event.params.getBoolean(ParamKey.IsShortcut)

        }

        override
        /**
         * The IsShortcut key must be present and true. A missing key or a false value gives null,
         * meaning no custom label.
         */
        fun getCustomLabel(event: Event, annotation: Annotation): String? {
            val isShortcut = event.params.containsKey(ParamKey.IsShortcut) && event.params.getBoolean(ParamKey.IsShortcut)
            return if (isShortcut) "Quickmenu" else null
        }

        override fun getParameter(event: Event, annotation: Annotation): Bundle =
            AnalyticsEvents.INSTANCE.getParam("QuickMenu_StorageClean_Clicked")
    }

    override fun getUiState(): EnumSet<UiState>? {

        // The task is looked up by name on every call, so the reported state is read fresh each
        // time rather than cached.
        val junkFileCleaner = JunkFileCleaner.INSTANCE.getTaskProvider().getBackgroundTask("JUNK_FILE_CLEANER_FULL_SCAN")
        if (junkFileCleaner.getState() == TaskState.Running) {
            return EnumSet.of(UiState.Disabled, UiState.Running)
        }
        return EnumSet.noneOf(UiState::class.java)
    }
}
