/*
 * Wraps the AdPopcorn SSP native ad view as a BaseNativeAd. On the first loadAd the layout is
 * inflated in an activity context and given its placement id, a view binder and a
 * NativeEventCallback; every call then asks the SDK to load. Results come back later through that
 * callback, not from loadAd. The title and description line limits are only stored here for
 * MaxLineView callers, and destroy tears the view down so the next load starts fresh.
 */
package app.advertisement2

import ad.AdLoaderListener
import adview.MaxLineView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.advertisement.unit.AdPlacements
import app.util4.requireActivityContextOrNull
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd
import com.dorvira.alyac.advertisement.v2.nativeAd.NativeAdType
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import placement.PlacementResolver

class IgawNativeAd(placementId: AdvertisementPlacementId) : BaseNativeAd(placementId), MaxLineView {

    private var nativeAdView: AdPopcornSSPNativeAd? = null

    /**
     * Both limits start at 0 until a caller sets them.
     */
    private var titleMaxLines = 0
    private var descMaxLines = 0

    override fun getMTitleMaxLine(): Int = titleMaxLines

    override fun setMTitleMaxLine(titleMaxLine: Int) {
        titleMaxLines = titleMaxLine
    }

    override fun getMDescMaxLine(): Int = descMaxLines

    override fun setMDescMaxLine(descMaxLine: Int) {
        descMaxLines = descMaxLine
    }

    /**
     * RewardPopup gets its own layout; every other native ad type shares the default one.
     */
    override fun getNativeAdLayout(): Int = when (nativeAdType) {
            NativeAdType.RewardPopup -> R.layout.native_ad_igaw_reward_popup_layout
            else -> R.layout.native_ad_igaw_default_layout
        }

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.IGAWorks

    override fun getLogPrefix(): String {
        return "na_igaw"
    }

    override fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener) {
        // The view is built once; later calls reuse it and only trigger a new load.
        if (nativeAdView == null) {
            // Without an activity context the error is reported and nothing is kept, so a later
            // call tries again from scratch.
            val activityContext = context.requireActivityContextOrNull() ?: run {
                adListener.onLoadError()
                return
            }
            // The root of the chosen layout has to be an AdPopcornSSPNativeAd, or this cast
            // throws.
            nativeAdView = (View.inflate(activityContext, nativeAdLayout, null) as AdPopcornSSPNativeAd).apply {
                setPlacementId(placementId)
            }

            val adType = nativeAdType
            val builder = AdPopcornSSPViewBinder.Builder(R.id.igaw_native_ad_view)

            // The main image id is bound, and the image view made visible, only when the ad type
            // includes the Image view type.
            if (adType.isContain(NativeAdType.ViewType.Image)) {
                builder.mainImageViewId(R.id.igaw_native_ad_main_image)

                (nativeAdView as ViewGroup).findViewById<ImageView>(R.id.igaw_native_ad_main_image)?.visibility = View.VISIBLE
            }

            nativeAdView?.run {
                setAdPopcornSSPViewBinder(builder.build())
                // The callback carries this ad so that SDK events are logged under its prefix
                // before reaching the listener.
                setNativeAdEventCallbackListener(NativeEventCallback(this@IgawNativeAd, adListener))
            }

        }
        // Runs for both new and reused views; success or failure arrives asynchronously through
        // NativeEventCallback.
        nativeAdView?.loadAd()
    }

    override fun destroy() {
        nativeAdView?.destroy()
        // The callback is cleared so that no later SDK event can reach this ad or its AdLoaderListener.
        nativeAdView?.setNativeAdEventCallbackListener(null)
        // Once the reference is null, the next loadAd inflates and configures a new view.
        nativeAdView = null
    }

    override fun getAdView(): View? = nativeAdView

}
