/*
 * Configures the quick-clean start screen on top of StartProgressFragment by supplying its rocket
 * animation, summary text, button title, ad placement and the action that opens the file-cleaning
 * progress page. Analytics use two label sets: the fragment itself reports the screen-view label
 * and parameters, while the inner tracker returned by getAnalyticsInfo reports the click label and
 * parameters. The options menu opens the range settings bottom sheet, and the header close button
 * finishes the host activity. The start button text depends on whether interstitial ads are
 * enabled and on network and full-ad status.
 */
package app.beltalor

import analytics.AnalyticsEvents
import analytics.AnalyticsEventSource
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import app.core2.AdType
import app.core2.UserModeManager
import app.event.EventType
import app.event.ParamMap
import app.notify.AppUtils
import app.progress.StartProgressFragment
import app.util4.NetworkUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import ad.mediation.MediationAdPlacement
import intents.ActionType

@FirebaseEvent
class FileCleaningStartFragment: StartProgressFragment() {

    override fun getAnalyticsInfo(): AnalyticsEventSource {
        return FileCleaningEventTracker()
    }

    @FirebaseEvent
    inner class FileCleaningEventTracker : AnalyticsEventSource {
        override fun getCustomLabel(event: Event?, annotation: Annotation): String {
            return "MF02_Quick_Clean"
        }

        override fun getParameter(event: Event?, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("Qc_Clicked")
        }
    }


    override fun initAds() {
        displayAdLayout.obriVex = (
            MediationAdPlacement(
                AdvertisementPlacementId.BeltaLorMain
            )
        )
    }

    override fun getEventHandler(): SuggestionItem = ActionType.ShowFileCleaningProgressPage.item

    /**
     * Three outcomes: interstitials disabled gives the plain start2 text; interstitials enabled
     * with the ad guide visible gives the ad-show format wrapping the start text; enabled but
     * offline or with full-ad status off gives the ordinary start format. isAdGuideVisible
     * rechecks the interstitial feature, so inside the outer branch only network and full-ad
     * status decide.
     */
    override fun getButtonTitle(): String = if(UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) {
        if(isAdGuideVisible()) {
            String.format(getString(R.string.ad_show_start_btn_format),
                getString(R.string.file_cleaning_start_start)
            )
        } else {
            String.format(getString(R.string.start_btn_format),
                getString(R.string.file_cleaning_start_start)
            )
        }

    } else {
        getString(R.string.file_cleaning_start_start2)
    }

    override fun getAnimationName(): String {
        return "lottie/functions/02_rocket.json"
    }

    override fun shouldFinishOnCreate(): Boolean {
        return false
    }

    override fun getSummaryText(): String {
        return getString(R.string.file_cleaning_start_summary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called and the settings menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_setting, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is not checked, so selecting any menu item opens the range settings sheet
        // before the base handling runs.
        ActionType.ShowRangeSettingBottomSheet.item.startAction(Event(EventType.OnBtnClicked, ParamMap(FileCleaningStartFragment::class.java)))
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing finishes the whole host activity, and does nothing if the fragment is already
        // detached.
        layoutCustomHeaderBar.setOnClickClose { activity?.finish() }
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return "SV02_Quick_Clean"
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("SV_Qc_Main")
    }

    override fun isAdGuideVisible(): Boolean {
        // Returns false when there is no context, so a detached fragment never shows the ad guide.
        return context?.let {
            NetworkUtils.isNetworkAvailable(it) &&
                    AppUtils.showFullAdStatus() &&
                    UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)
        } ?: false
    }

}
