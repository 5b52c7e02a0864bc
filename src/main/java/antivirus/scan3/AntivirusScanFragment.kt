/*
 * Shows the antivirus scan start page on top of StartProgressFragment. It overrides that class's
 * hooks for the animation, button title, summary text, ad placement and analytics labels. The
 * button title changes when an interstitial ad is ready. In onCreate it may open a product overlay
 * ad, passing a CoupangAdCallback that fills this fragment's product views. The header bar's close
 * button ends the page, and its more button opens a settings menu built from the anti-virus
 * settings title.
 */
package antivirus.scan3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEventSource
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.ads5.AdPolicyConfig as AdConfig
import app.core2.AppConfig
import app.core2.AdType as Feature
import app.core2.UserModeManager.INSTANCE as RegionFeatures
import app.di3.TaskRegistry
import app.event.EventType
import app.event.ParamMap
import app.progress.StartProgressFragment
import app.storage3.OptionsMenuFunction
import app.task3.TaskState
import ad.mediation.MediationAdPlacement
import ads.ui.AdPlacement
import intents.ActionType
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import ads.overlay.CoupangOverlay

@FirebaseEvent
class AntivirusScanFragment : StartProgressFragment() {

    override fun getEventHandler() = ActionType.ShowAntiVirusScanProgressPage.item

    override fun initAds() {
        // The main antivirus placement id is wrapped in a mediation placement and stored on the
        // base class's ad layout.
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.AntivirusMain)
    }

    override fun shouldFinishOnCreate(): Boolean {
        // The page finishes at once if the background scan-with-update task is already Running, or
        // if the scan manager says to ignore progress; because of short-circuiting,
        // checkIgnoreProgress runs only when the task is not running.
        return TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN_WITH_UPDATE").state == TaskState.Running || AntivirusScanManager.INSTANCE.checkIgnoreProgress()
    }

    override fun getAnimationName() = "lottie/functions/01_protect.json"

    override fun getButtonTitle(): String {
        // There are three outcomes: with the interstitial feature off, the button shows the plain
        // start label; with it on, the label is wrapped in the ad format when an ad is ready, and
        // in the plain start format when it is not.
        return if( RegionFeatures.isEnableFeature(Feature.AdsInterstitial) ) {
            if( isAdGuideVisible() )
                getString(R.string.ad_show_start_btn_format).format(getString(R.string.antivirus_start_start))
            else
                getString(R.string.start_btn_format).format(getString(R.string.antivirus_start_start))
        } else {
            getString(R.string.antivirus_start_start)
        }
    }

    override fun getSummaryText() : String {
        return getString(R.string.antivirus_start_summary)
    }

    override fun isAdGuideVisible(): Boolean {
        // With no attached context this returns false, so a detached fragment never shows the ad
        // guide.
        context?.let {
            if (AdConfig.readyToShowInterstitialAd(
                    it,
                    AdConfig.InterstitialAdArea.Antivirus,
                )
            ) {
                return true
            }
        }
        return false
    }

    override fun getAnalyticsInfo(): AnalyticsEventSource {
        return ScanLabelProvider()
    }

    @FirebaseEvent
    inner class ScanLabelProvider : AnalyticsEventSource {

        override fun getCustomLabel(event: Event?, annotation: Annotation): String {
            return "MF01_Scan"
        }

        override fun getParameter(event: Event?, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("Scan_Clicked")
        }
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("SV_Scan_Main")

    override fun getCustomLabel(event: Event?, annotation: Annotation): String = "SV01_Scan"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val coupangAntiScan = AppConfig.coupangAntiScan
        // The overlay opens only when all three hold: the Korea region check, the config flag, and
        // ad readiness for the antivirus area. It also needs an attached activity.
        if (RegionFeatures.isKorea() && coupangAntiScan && AdConfig.readyToShowCoupangAd(AdConfig.AdArea.Antivirus)) {
            activity?.let {
                CoupangOverlay(it, CoupangAdCallback(this)).showStartPageOverlayView(AdPlacement.Antivirus)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply, this is the title string, so the close handler has to name the fragment
        // explicitly, while the more menu gets the title both as its single item and as an
        // argument to OptionsMenuFunction.
        getString(R.string.setting_anti_virus_setting).apply {
            layoutCustomHeaderBar.setOnClickClose(this@AntivirusScanFragment::finishPage)

            layoutCustomHeaderBar.setOnClickMore(
                arrayListOf(this),
                { OptionsMenuFunction(9, this, this@AntivirusScanFragment).invoke(it) },
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_setting, menu)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val paramMap = ParamMap(AntivirusScanFragment::class.java)
        // Every menu item, whatever its id, starts the range-setting bottom sheet with a
        // button-click event keyed on this class, then defers to the default handling.
        ActionType.ShowRangeSettingBottomSheet.item.startAction(Event(EventType.OnBtnClicked, paramMap))
        return super.onOptionsItemSelected(item)
    }
}
