/*
 * Base for a single ad source. load turns the placement enum into the source's string id through
 * the subclass's PlacementResolver and hands it to loadAd. log sends analytics messages prefixed
 * by getLogPrefix.
 */
package ad

import android.content.Context
import analytics2.AnalyticsLogger
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import placement.PlacementResolver

abstract class BaseAd(placementId: AdvertisementPlacementId) : AdLoader {

    enum class AdEventType {
        SUCCESS, IMPRESSED, CLICKED, ERROR, RESUME, PAUSE
    }

    var placementId: AdvertisementPlacementId = placementId

    abstract fun getPlacementIdValues(): PlacementResolver

    abstract fun getLogPrefix(): String

    abstract fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener)

    /**
     * Final so that every load goes through resolution. The lookup reads the current placementId,
     * which AdFallbackChain may reassign.
     */
    final override fun load(context: Context, adListener: AdLoaderListener) {
        val placementId = getPlacementIdValues().getPlacement(placementId)
        loadAd(context, placementId, adListener)
    }

    fun log(logType: AdEventType, additionalMessage: String = "") {
        // SUCCESS, RESUME and PAUSE send nothing.
        when(logType) {
            AdEventType.SUCCESS -> {}
            AdEventType.IMPRESSED -> AnalyticsLogger.Companion.analyticSendable.sendLogMsg(getLogPrefix() + "_imp_" + placementId.name)
            AdEventType.CLICKED -> AnalyticsLogger.Companion.analyticSendable.sendLogMsg(getLogPrefix() + "_click_" + placementId.name)
            // Error messages are comma separated and use placementId's string form, not its name.
            AdEventType.ERROR -> AnalyticsLogger.Companion.analyticSendable.sendLogMsg(getLogPrefix() + "," + placementId + "," + additionalMessage)
            else -> {}
        }

        getPlacementIdValues().getPlacement(placementId)
    }
}
