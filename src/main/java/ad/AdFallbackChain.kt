/*
 * Tries a list of ad loaders in order, moving to the next one whenever the current one reports a
 * load error, and forwards every other listener event to the caller's listener. load must run
 * first, because it stores the listener and context that onLoadError needs in order to advance;
 * destroy clears them again.
 */
package ad

import android.content.Context
import android.view.View
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId

abstract class AdFallbackChain(
    placementId: AdvertisementPlacementId,
    protected val ads: List<AdLoader>
) : AdLoader, AdLoaderListener {

    // 하위 광고들에도 placementId를 전달한다.
    var placementId: AdvertisementPlacementId = placementId
        set(value) {
            field = value
            // Every child must be a BaseAd, or this cast throws.
            ads.forEach {
                (it as BaseAd).placementId = field
            }
        }

    private var currentIndex = 0
    private var adListener: AdLoaderListener? = null
    private var context: Context? = null

    override fun onLoadSuccess() {
        adListener?.onLoadSuccess()
    }

    override fun onLoadError() {
        // With three ads, errors at index 0 and 1 start indexes 1 and 2; an error at index 2 is
        // passed to the caller.
        if (ads.isNotEmpty() && currentIndex < ads.size - 1 && context != null) {
            ads[++currentIndex].load(context!!, this)
        } else {
            adListener?.onLoadError()
        }
    }

    override fun onClick() {
        adListener?.onClick()
    }

    override fun onImpression() {
        adListener?.onImpression()
    }

    override fun setLayoutHeight(height: Int) {
        adListener?.setLayoutHeight(height)
    }

    override fun getAdView(): View? = if (ads.isNotEmpty()) ads[currentIndex].adView else null

    override fun load(context: Context, adListener: AdLoaderListener) {
        currentIndex = 0

        // With no ads or an Unknown placement, nothing loads and no callback ever fires.
        if (ads.isNotEmpty() && placementId != AdvertisementPlacementId.Unknown) {
            this.adListener = adListener
            this.context = context
            ads[currentIndex].load(context, this)
        }
    }

    override fun destroy() {
        ads.forEach { it.destroy() }

        currentIndex = 0
        adListener = null
        context = null
    }

    val advertising: AdLoader? get() = if (ads.isNotEmpty()) ads[currentIndex] else null
}
