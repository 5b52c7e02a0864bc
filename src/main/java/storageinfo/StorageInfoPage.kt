/*
 * Start screen for the storage-info feature, built on StartProgressFragment, which it fills in
 * with its animation, summary, button title, analytics labels and ad placement. The button title
 * and the ad guide share the same gating: the interstitial ad feature must be enabled, and the
 * guide also needs a network connection and AppUtils.showFullAdStatus. The close button in the
 * custom header finishes the page.
 */
package storageinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import app.core2.AdType
import app.core2.UserModeManager
import app.actions.SuggestionItem
import analytics.AnalyticsEventSource
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import intents.ActionType
import app.progress.StartProgressFragment
import app.util4.NetworkUtils
import app.notify.AppUtils
import ad.mediation.MediationAdPlacement

@FirebaseEvent
class StorageInfoPage : StartProgressFragment() {

    /**
     * Analytics source for the start-button click, which gives its own label and parameters
     * separate from the screen-view ones below.
     */
    @FirebaseEvent
    class ClickEventInfo : AnalyticsEventSource {
        override fun getCustomLabel(event: Event?, annotation: Annotation): String = "MF03_Storage_Clean"

        override fun getParameter(event: Event?, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("Sc_Clicked")
    }

    override fun getAnalyticsInfo(): AnalyticsEventSource {
            return ClickEventInfo()
        }

    override fun getEventHandler(): SuggestionItem = ActionType.ShowStorageInfoPage.item

    /**
     * Returning false keeps the page open after creation, so the user sees this start screen.
     */
    override fun shouldFinishOnCreate(): Boolean {
        return false
    }

    /**
     * Picks one of three titles. When interstitials are enabled, the ad-guide format is used if
     * the guide is visible and the plain start format otherwise. When interstitials are disabled,
     * a separate text is used with no format.
     */
    override fun getButtonTitle(): String {
        if (UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) {
            if (isAdGuideVisible()) {
                return getString(R.string.ad_show_start_btn_format).format(getString(R.string.storage_info_start_button_text))
            } else {
                return getString(R.string.start_btn_format).format(getString(R.string.storage_info_start_button_text))
            }
        } else {
            return getString(R.string.storage_info_start_button_text2)
        }
    }

    override fun getAnimationName(): String {
        return "lottie/functions/03_piegraph.json"
    }

    override fun getSummaryText(): String {
        return getString(R.string.storage_info_start_summary_text)
    }


    /**
     * Screen-view label and parameters, distinct from the click values in ClickEventInfo.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "SV03_Storage_Clean"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle = AnalyticsEvents.INSTANCE.getParam("SV_Sc_Main")


    override fun isAdGuideVisible(): Boolean {
        // check ad guide visible
        val isEnableNetworkAdGuide = context?.let {
            NetworkUtils.isNetworkAvailable(it)
        } ?: false
        return isEnableNetworkAdGuide && AppUtils.showFullAdStatus() && UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)
    }

    override fun initAds() {
        // Attaches the StorageInfoMain mediation placement to the display ad layout.
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoMain)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Registered after the base view is built, so the header bar already exists when the
            // close handler is set.
            layoutCustomHeaderBar.setOnClickClose {
                finishPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
