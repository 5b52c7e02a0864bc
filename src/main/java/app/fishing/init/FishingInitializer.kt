/*
 * When initialized, it gathers the entries of ten enum types into one list and sets the
 * application context on each entry. It then asks UiIssueRegistry to prepare UI issues. The
 * context comes from the component held by ComponentHolder.
 */
package app.fishing.init

import android.app.Application
import app.home.ComponentHolder
import app.notify.UiIssueRegistry
import app.riskcheck.RiskCheckItem
import app.safety.AntiVirusDbStatus
import app.safety.CleanupItem
import app.safety.status.BatteryUsingAppListNotReadyState
import app.safety.status.ScreenCoverPermission
import device.DeviceCheckItem
import healthcheck.HealthCheckItem
import healthcheck.PreInstaller
import permissions.PermissionCheckItem
import app.task3.Initializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object FishingInitializer : Initializable {
    /**
     * Dispatchers.IO, the coroutine pool for blocking work.
     */
    val issueDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun initialize() {
        val context = ComponentHolder.getComponent().context
        // Every issue item gets the application context before UI issues are prepared; the
        // cast throws if the component context is not an Application.
        listOf(
            SuggestionItem.entries, PermissionCheckItem.entries, RiskCheckItem.entries, DeviceCheckItem.entries,
            CleanupItem.entries, AntiVirusDbStatus.entries, ScreenCoverPermission.entries,
            BatteryUsingAppListNotReadyState.entries, HealthCheckItem.entries, PreInstaller.entries
        ).flatten().forEach {
            it.setAppContext(context as Application)
        }

        UiIssueRegistry.prepareUiIssues()
    }
}
