/*
 * Start page for image comparison, built on StartProgressFragment by overriding its hooks for
 * animation, button title, summary, next action, ad placement and analytics. The button title and
 * isAdGuideVisible share one check: network available and interstitial ads enabled for the current
 * user mode. On view creation the header bar gets a one-item "more" menu that opens app settings
 * and a close button that finishes the page. Analytics comes from two sources: the page's own
 * label and parameters, and the nested ImageComparisonStartAnalytics returned by getAnalyticsInfo.
 */
package app.imagecompare2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEventSource
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.SuggestionItem
import app.core2.AdType
import app.event.EventType
import app.core2.UserModeManager
import app.progress.StartProgressFragment
import app.util4.NetworkUtils
import ad.mediation.MediationAdPlacement
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import intents.ActionType

/**
 * 이미지 비교 시작 페이지
 */

@FirebaseEvent
class ImageComparisonStartPage: StartProgressFragment() {
    override fun getAnimationName(): String =
        "lottie/functions/07_photo_arrange.json"

    override fun getButtonTitle(): String =
        when (isAdGuideVisible()) {
            false -> getString(R.string.image_comparison_start_start)
            true -> getString(R.string.ad_show_start_btn_format).format(getString(R.string.image_comparison_start_ad_start))
        }

    override fun getEventHandler(): SuggestionItem =
        ActionType.ShowImageComparisonContainerPage.item

    override fun isAdGuideVisible(): Boolean =
        context?.run {
            NetworkUtils.isNetworkAvailable(this) && UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)
        }?.let {
            it
        } ?: run {
            false
        }

    override fun getSummaryText(): String =
        getString(R.string.image_comparison_start_summary)

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "SV04_Photo_Clean"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("SV_Pc_Main")
    }

    override fun initAds() {
        // 이미지 비교 화면 광고 설정
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.ImageComparisonMain)
    }

    override fun getAnalyticsInfo(): AnalyticsEventSource? =
        ImageComparisonStartAnalytics()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listItems = java.util.ArrayList<String>()
        listItems.add(getString(R.string.setting_image_comparison_setting))
        layoutCustomHeaderBar.setOnClickMore(
            listItems
        ) { i ->
            if (i == listItems[0]) {
                ActionType.ShowAppSettingPage.item.startAction(Event(EventType.OnBtnClicked))
            }
        }
        layoutCustomHeaderBar.setOnClickClose { finishPage() }
    }

    override fun shouldFinishOnCreate() = false

    @FirebaseEvent
    class ImageComparisonStartAnalytics: AnalyticsEventSource {
        override fun getCustomLabel(event: Event?, annotation: Annotation): String {
            return "MF04_Photo_Clean"
        }

        override fun getParameter(event: Event?, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("Pc_Main_Cleanup_Clicked")
        }
    }
}
