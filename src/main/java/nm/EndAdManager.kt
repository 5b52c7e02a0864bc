package nm

import android.view.ViewGroup
import advertisement.AdContainer
import advertisement.AdHolder
import advertisement.AdManager
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.user_interface.advertisement.view.AdvertisementLayout

/**
 * Loads the end placement's ad into a layout of the end dialog, through AdManager's banner
 * providers; with no provider, or no fill, the layout stays as it is.
 */
object EndAdManager {

    fun loadEndAd(parent: ViewGroup) {
        val layout = AdvertisementLayout(parent.context)
        layout.setAdvertisementPlacementId(AdvertisementPlacementId.End)
        parent.addView(layout)
        AdManager.INSTANCE.loadBannerAd(object : AdHolder {
            override fun getPlacementId(): AdvertisementPlacementId = AdvertisementPlacementId.End

            override fun getContainer(): AdContainer = layout
        })
    }

    /** Releases the end placement's ad view, if one was loaded. */
    fun onDestroy() {
        AdManager.INSTANCE.onDestroy(AdvertisementPlacementId.End)
    }
}
