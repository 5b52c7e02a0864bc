/*
 * Shows a house banner built from local resources instead of a network ad. loadAd inflates a
 * layout, sizes its image from the placement's DisplayAdSize and loads a picture with Glide. It
 * then sets a background color and a click action chosen by ContentLookup, which maps the
 * placement's ordinal to an image, color and action and picks at random for some groups. The
 * Reward action classes send an analytics event and open a link from a string resource. Success or
 * error is logged and reported to the AdLoaderListener within the same call.
 */
package ads2

import ad.AdLoaderListener
import ad.BaseAd
import ad.base.DisplayAdSize
import ad.base.PlacementObriVex
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import analytics.ScreenFirebaseTracker
import app.actions.ActionItem
import app.advertisement.unit.AdPlacements
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import intents.ActionType
import intents.IntentLauncher
import placement.PlacementResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class DefaultBanner(placementId: AdvertisementPlacementId) : PlacementObriVex (placementId) {

    private var adView: View? = null

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.Default

    override fun getLogPrefix(): String = "da_default"

    override fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener) {

        // Each call inflates a new view and replaces the previous one; it is inflated with no
        // parent, so the caller attaches it through getAdView.
        adView = LayoutInflater.from(context).inflate(R.layout.display_ad_default_layout, null)
        adView?.run {

            val content = ContentLookup().get(this@DefaultBanner.placementId)
            val imageView = findViewById<ImageView>(com.igaworks.ssp.R.id.image_view)!!

            // The pair holds either dimension resource ids or the layout constants MATCH_PARENT
            // and WRAP_CONTENT, and the sign tells them apart because resource ids are positive
            // and these constants are negative. For DA_MATCH_WRAP the pair (-1, -2) is copied as
            // is, while for DA_360_90 both ids are resolved to pixels and truncated to Int.
            val size = convertToSdkAdSize()
            imageView.layoutParams = imageView.layoutParams.apply {
                width = if (size.first > 0) resources.getDimension(size.first).toInt() else size.first
                height = if (size.second > 0) resources.getDimension(size.second).toInt() else size.second
            }

            Glide.with(context.applicationContext)
                .load(content.first)
                .into(imageView)

            // content.second is a color resource id, applied as the background resource.
            setBackgroundResource(content.second)
            setOnClickListener(AdClickListener(content.third, context))

            log(BaseAd.AdEventType.SUCCESS)
            adListener.onLoadSuccess()

        } ?: run {
            // The run block ends with a Unit call, so this branch runs only when adView is null.
            log(BaseAd.AdEventType.ERROR, "da_default error")
            adListener.onLoadError()
        }
    }

    override fun destroy() {
        // Only the reference is dropped; the next loadAd inflates a new view.
        adView = null
    }

    override fun getAdView(): View? {
        return adView
    }

    /**
     * Returns resource ids rather than an SDK size; any size not listed, such as DA_300_250, falls
     * back to the w300 and h250 dimensions.
     */
    override fun convertToSdkAdSize(): Pair<Int, Int> {
        return when (adSize) {

            DisplayAdSize.DA_360_90 -> R.dimen.display_ad_w360 to R.dimen.display_ad_h90
            DisplayAdSize.DA_320_100 -> R.dimen.display_ad_w320 to R.dimen.display_ad_h100
            DisplayAdSize.DA_320_268 -> R.dimen.display_ad_w320 to R.dimen.display_ad_h268
            DisplayAdSize.DA_360_250 -> R.dimen.display_ad_w360 to R.dimen.display_ad_h250
            DisplayAdSize.DA_MATCH_WRAP -> ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.WRAP_CONTENT
            else -> R.dimen.display_ad_w300 to R.dimen.display_ad_h250
        }
    }

    /**
     * Keys on the placement's ordinal, so the mapping depends on the declaration order of the
     * AdvertisementPlacementId entries.
     */
    class ContentLookup {

        // Picks the default image, background color and click action for the placement.
        fun get(placementId: AdvertisementPlacementId) = when (placementId.ordinal) {

            4, 3, 27, 1, 2 -> {

                // Shuffling and taking the first entry gives each of the four banners an equal
                // chance on every load.
                val list = listOf(
                    Triple(R.drawable.banner_default_scanning_virus, R.color.banner_default_scan, ActionType.ShowAntiVirusStartPage.item),
                    Triple(R.drawable.banner_default_selveza, R.color.banner_default_selveza, ActionType.ShowNotiSelvezaPage.item),
                    Triple(R.drawable.banner_default_apps, R.color.banner_default_apps, ActionType.ShowAppManagementPage.item),
                    Triple(R.drawable.banner_default_wifi, R.color.banner_default_wifi, ActionType.ShowWifiPage.item)
                ).shuffled()

                list.first()
            }

            // Each of these five ordinals gets a fixed image on a transparent background and its
            // own link action.
            21 -> Triple(R.drawable.greenyacbang_tips_1, R.color.transparent, DefaultBanner.RewardIntroductionAction())

            22 -> Triple(R.drawable.greenyacbang_tips_3, R.color.transparent, DefaultBanner.RewardFaqAction())

            23 -> Triple(R.drawable.greenyacbang_tips_2, R.color.transparent, DefaultBanner.RewardFriendEventAction())

            24 -> Triple(R.drawable.greenyacbang_tips_4, R.color.transparent, DefaultBanner.RewardInstagramAction())

            25 -> Triple(R.drawable.greenyacbang_tips_5, R.color.transparent, DefaultBanner.RewardTutorialAction())

            14 -> Triple(R.drawable.default_da_storage_300_250, R.color.display_default_storage, ActionType.ShowStorageInfoPage.item)
            13 -> Triple(R.drawable.default_da_app_lock_300_250, R.color.display_default_app_lock, ActionType.ShowAppLocker.item)
            11 -> Triple(R.drawable.default_da_selveza_300_250, R.color.display_default_scan, ActionType.ShowAntiVirusStartPage.item)
            12 -> Triple(R.drawable.default_da_selveza_300_250, R.color.display_default_selveza, ActionType.ShowNotiSelvezaPage.item)
            17 -> Triple(R.drawable.default_da_scan2_300_250, R.color.display_default_scan_2, ActionType.ShowAntiVirusStartPage.item)

            else -> {

                // Any ordinal not listed above gets one of these three on a white background,
                // chosen at random the same way.
                val list = listOf(

                    Triple(R.drawable.img_ad_default_app_lock, com.igaworks.ssp.R.color.white, ActionType.ShowAppLocker.item),
                    Triple(R.drawable.img_ad_default_app_management, com.igaworks.ssp.R.color.white, ActionType.ShowAppManagementPage.item),
                    Triple(R.drawable.img_ad_default_similar_photos, com.igaworks.ssp.R.color.white, ActionType.ShowImageComparisonStartPage.item)
                ).shuffled()

                list.first()
            }
        }
    }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    class RewardIntroductionAction : RewardActionBase(R.string.reward_introduction_link) {
         override fun getParameter(event: Event?, annotation: Annotation?): Bundle = AnalyticsEvents.INSTANCE.getParam("GR33_Main_Banner_01")
    }

    /**
     * Unlike the other reward actions, this one carries no FirebaseEvent label and no getParameter
     * override.
     */
    class RewardFriendEventAction : RewardActionBase(R.string.reward_friend_event_link) { }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    class RewardFaqAction : RewardActionBase(R.string.reward_faq_link) {
        override fun getParameter(event: Event?, annotation: Annotation?): Bundle = AnalyticsEvents.INSTANCE.getParam("GR33_Main_Banner_03")
    }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    class RewardInstagramAction : RewardActionBase(R.string.reward_instagram_link) {
        override fun getParameter(event: Event?, annotation: Annotation?): Bundle = AnalyticsEvents.INSTANCE.getParam("GR33_Main_Banner_04")
    }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    class RewardTutorialAction : RewardActionBase(R.string.reward_tutorial_link) {
        override fun getParameter(event: Event?, annotation: Annotation?): Bundle = AnalyticsEvents.INSTANCE.getParam("GR33_Main_Banner_05")
    }

    /**
     * resId names the string resource holding the link to open.
     */
    open class RewardActionBase(val resId: Int) : ActionItem() {

        fun startAction(context: Context) {

            // The event is sent before the link is opened, passing the action itself and no Event.
            ScreenFirebaseTracker.INSTANCE.sendEventAnalytics(this, null)

            // The intent has only ACTION_VIEW and the URI parsed from the string, with no target
            // component.
            IntentLauncher(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(context.getString(resId))
            }).startAction(null)
        }
    }
}
