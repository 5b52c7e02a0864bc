/*
 * Builds a placeholder native ad entirely on the device, with no ad network request. loadAd
 * inflates the layout and asks DefaultContentSelector for an image and a suggestion action keyed
 * by this ad's placement. It loads the image with Glide, makes the whole view open that action on
 * click, and reports the result to the AdLoaderListener before returning. The inflated view is
 * held until destroy, and getAdView hands it to callers.
 */
package app.advertisement2

import ad.AdLoaderListener
import ad.BaseAd.AdEventType
import ads2.AdClickListener
import analytics.ScreenFirebaseTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.actions.ActionItem
import app.actions.SuggestionItem
import app.advertisement.unit.AdPlacements
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd
import intents.ActionType
import intents.IntentLauncher
import placement.PlacementResolver

class DefaultNativeAd(placementId: AdvertisementPlacementId) : BaseNativeAd(placementId) {

    private var nativeAdView: View? = null

    override fun getNativeAdLayout(): Int = R.layout.native_ad_default_layout

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.Default

    override fun getLogPrefix(): String {
        return "na_default"
    }

    override fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener) {
        // No parent is given, so the view stays detached until a caller takes it from getAdView
        // and adds it somewhere.
        val inflate: View? = LayoutInflater.from(context).inflate(nativeAdLayout, null, false)
        nativeAdView = inflate

        inflate?.run {
            val (imageResId, colorResId, actionItem) = DefaultContentSelector().get(this@DefaultNativeAd.placementId)
            actionItem.let { item: SuggestionItem ->
                val imageView = findViewById<ImageView>(com.igaworks.ssp.R.id.image_view)!!
                // The application context is used, so the image request is not bound to the
                // lifecycle of whatever context called loadAd.
                Glide.with(context.applicationContext).load(imageResId).fitCenter().into(imageView)

                setOnClickListener(AdClickListener(item, context, 1))

                // Logging happens before the listener is told, the same order the network ad
                // callbacks use.
                log(AdEventType.SUCCESS)
                adListener.onLoadSuccess()
            }
        } ?: run {
            // Runs only when inflation returned null; no view is kept, so getAdView still returns
            // null.
            log(AdEventType.ERROR, "da_default error")
            adListener.onLoadError()
        }
    }

    override fun getAdView(): View? = nativeAdView

    override fun destroy() {
        // Only the reference is dropped; getAdView returns null until the next loadAd.
        nativeAdView = null
    }

    class DefaultContentSelector {
        /**
         * Ordinals 30, 31 and 32 give default images 1, 2 and 3 with the app locker, image
         * comparison and app management actions; 33 to 35 repeat that cycle, so 34 gives image 2
         * with image comparison, and 36 or any other ordinal gives image 1 with the app locker.
         * Because ordinals follow enum declaration order, reordering AdvertisementPlacementId
         * changes this mapping.
         */
        fun get(placementId: AdvertisementPlacementId): Triple<Int, Int, SuggestionItem> {
            // Branches are keyed by the placement's ordinal
            return when (placementId.ordinal) {
                30 -> Triple(
                    R.drawable._img_home_big_default_1,
                    R.color.black0,
                    ActionType.ShowAppLocker.getItem()
                )
                31 -> Triple(
                    R.drawable._img_home_big_default_2,
                    R.color.black0,
                    ActionType.ShowImageComparisonStartPage.getItem()
                )
                32 -> Triple(
                    R.drawable._img_home_big_default_3,
                    R.color.black0,
                    ActionType.ShowAppManagementPage.getItem()
                )
                33 -> Triple(R.drawable._img_home_big_default_1, R.color.black0, ActionType.ShowAppLocker.getItem())

                34 -> Triple(R.drawable._img_home_big_default_2, R.color.black0, ActionType.ShowImageComparisonStartPage.getItem())

                35 -> Triple(R.drawable._img_home_big_default_3, R.color.black0, ActionType.ShowAppManagementPage.getItem())

                36 -> Triple(R.drawable._img_home_big_default_1, R.color.black0, ActionType.ShowAppLocker.getItem())

                else -> Triple(R.drawable._img_home_big_default_1, R.color.black0, ActionType.ShowAppLocker.getItem())
            }
        }
    }

    /**
     * An action item whose resId names a string resource holding a URI.
     */
    open class ResourceActionItem(val resId: Int) : ActionItem() {

        fun startAction(context: Context) {
            // The analytics event is sent before the intent is launched.
            ScreenFirebaseTracker.INSTANCE.sendEventAnalytics(this, null)

            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The resource text is parsed as the URI that ACTION_VIEW opens.
                data = Uri.parse(context.getString(resId))
            }

            IntentLauncher(intent).startAction(null)
        }

    }

}
