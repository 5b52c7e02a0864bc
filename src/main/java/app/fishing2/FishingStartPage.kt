/*
 * Builds the start screen of the anti-phishing feature on top of StartProgressFragment by
 * overriding its hooks to supply the animation path, the summary text, the start-button title, the
 * follow-up action and the ad placement. The button title depends on two checks: whether the
 * interstitial-ad feature is enabled, and whether isAdGuideVisible reports that an ad can be shown
 * now. Page-view analytics come from this fragment's own label and parameter overrides. Click
 * analytics come from a separate inner source returned by getAnalyticsInfo. The header bar is
 * wired once the view exists.
 */
package app.fishing2

import analytics.AnalyticsEventSource
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import app.core2.AdType
import app.core2.UserModeManager
import app.notify.AppUtils
import app.progress.StartProgressFragment
import app.util4.NetworkUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import app.event.EventType
import ad.mediation.MediationAdPlacement
import intents.ActionType

@FirebaseEvent
class FishingStartPage : StartProgressFragment() {
    @FirebaseEvent
    inner class FishingClickItem : AnalyticsEventSource {
        override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
            return "MF12_AntiFishing"
        }

        override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("Af_Clicked")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCustomBar()
    }

    override fun getAnalyticsInfo(): AnalyticsEventSource {
        // A new instance is created on every call, so it holds no state between calls.
        return FishingClickItem()
    }

    override fun shouldFinishOnCreate(): Boolean {
        return false;
    }

    /**
     * Uses layoutCustomHeaderBar, so it is called from onViewCreated, after the view has been
     * built.
     */
    fun initCustomBar() {
        // Close goes to the security tab and then finishes this activity,
        // so Back does not return here.
        layoutCustomHeaderBar.setOnClickClose {
            ActionType.ShowMoveSecurityTab.item.startAction(Event(EventType.OnBtnClicked))
            requireActivity().finish()
        }
        val moreItemTitle = getString(R.string.page_title_fishing_app_exclude)
        // The more menu gets exactly one entry, and its click handler ignores which entry was
        // picked.
        val item: MutableList<String> = ArrayList()
        item.add(moreItemTitle)
        layoutCustomHeaderBar.setOnClickMore(item) {
            ActionType.ShowDraleNoExcludeListPage.item.startAction(Event(EventType.OnBtnClicked))
        }
    }

    override fun getEventHandler(): SuggestionItem? {
        return ActionType.ShowDraleNoProgressPage.item
    }

    override fun getAnimationName(): String {
        return "lottie/functions/11_anti_phishing.json"
    }

    override fun getSummaryText(): String {
        return getString(R.string.fishing_app_start_title)
    }

    /**
     * Worked cases: with the interstitial feature on, the network up and showFullAdStatus true,
     * the button text is the base text wrapped in ad_show_start_btn_format. With the feature on
     * but offline, it uses start_btn_format. With the feature off, it uses
     * fishing_app_start_button2 with no formatting.
     */
    override fun getButtonTitle(): String {
        return if (UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) {
            // isAdGuideVisible checks the feature flag again, so inside this branch only network
            // availability and showFullAdStatus decide.
            if (isAdGuideVisible()) {
                String.format(
                    getString(R.string.ad_show_start_btn_format),
                    getString(R.string.fishing_app_start_button)
                )
            } else {
                String.format(
                    getString(R.string.start_btn_format),
                    getString(R.string.fishing_app_start_button)
                )
            }
        } else {
            getString(R.string.fishing_app_start_button2)
        }
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "SV12_AntiFishing"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("SV_Af_Main")
    }

    override fun isAdGuideVisible(): Boolean {
        // With no context, for example when the fragment is detached, the result is false, and
        // that picks the plain start format.
        return context?.let {
            NetworkUtils.isNetworkAvailable(it) && AppUtils.showFullAdStatus() && UserModeManager.INSTANCE.isEnableFeature(
                AdType.AdsInterstitial
            )
        } ?: false
    }

    override fun initAds() {
        // Attaches the ad placement tied to this start page to the display ad layout.
        displayAdLayout.obriVex =
            MediationAdPlacement(
                AdvertisementPlacementId.DraleNoStart
            )
    }
}
