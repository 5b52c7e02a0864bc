/*
 * Start page for app management, built on StartProgressFragment. It supplies the button title,
 * animation asset, summary text, tab title and ad placement. It reports page analytics under
 * "SV07_App_Manage", and its inner ClickEventProvider supplies the click label "MF07_App_Manage".
 * On creation it refreshes the uninstall whitelist, then starts two background tasks from
 * TaskRegistry.AppManage, each given a ParamMap built from this page's class. The header close
 * button finishes the page. The resume, pause and destroy overrides only call super.
 */
package appmanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEventSource
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.ad.list.TabTitled
import app.actions.SuggestionItem
import app.di3.TaskRegistry
import app.event.ParamMap
import app.management.task.InstalledAppManager
import app.progress.StartProgressFragment
import ad.mediation.MediationAdPlacement
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import intents.ActionType

@FirebaseEvent
class AppManagePage : StartProgressFragment(), TabTitled {
    override fun getEventHandler(): SuggestionItem {
        return ActionType.ShowAppManagementListPage.item
    }

    override fun shouldFinishOnCreate(): Boolean {
        return false
    }

    override fun getButtonTitle(): String {
        return getString(R.string.app_management_start_button)
    }

    override fun getAnimationName(): String {
        // An asset path for the Lottie animation, loaded relative to the app's assets.
        return "lottie/functions/04_cleaning.json"
    }

    override fun getSummaryText(): String {
        return getString(R.string.app_management_start_title)
    }

    override fun getAnalyticsInfo(): AnalyticsEventSource {
        // A new provider is returned on each call; it is an inner class, so it belongs to this
        // page instance.
        return ClickEventProvider()
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return "SV07_App_Manage"
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("SV_AppManage_Main")
    }

    override fun getTabTitleResId(): Int {
        return R.string.page_tab_title_app_management
    }

    override fun isAdGuideVisible(): Boolean {
        return false
    }

    override fun initAds() {
        // Gives the base's ad layout a mediation placement keyed to the app-management main
        // screen.
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.AppManageMain)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whitelist is refreshed before the tasks below start.
        InstalledAppManager.INSTANCE.refreshUninstallWhiteList()

        val task = TaskRegistry.AppManage
        // Both tasks are looked up by string key, so these keys must match the ones registered in
        // TaskRegistry.AppManage.
        task.getBackgroundTask("APP_UPDATE_INSTALLED_PACKAGE_INFO").start(ParamMap(
            AppManagePage::class.java))
        task.getBackgroundTask("APP_CRAWLING").start(ParamMap(AppManagePage::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The close handler is attached to the view built by super, and that view is returned
        // unchanged.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            layoutCustomHeaderBar.setOnClickClose { finishPage() }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @FirebaseEvent
    inner class ClickEventProvider : AnalyticsEventSource {
        override fun getCustomLabel(event: Event?, annotation: Annotation): String {
            return "MF07_App_Manage"
        }

        override fun getParameter(event: Event?, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("AppManage_Clicked")
        }
    }
}
