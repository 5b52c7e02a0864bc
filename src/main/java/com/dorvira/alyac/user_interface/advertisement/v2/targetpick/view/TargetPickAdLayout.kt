/*
 * Shows one AdManView banner inside this LinearLayout for the placement chosen through
 * placementId. loadAd maps placementId to a PlacementProperty row and fills an AdData with that
 * row's publisher, media, section and size. It then destroys the previous view, creates and
 * attaches a new one, and passes a main-looper Handler to request. setData receives whatever
 * listener setAdListener last stored, so setAdListener must be called before loadAd to apply.
 * Detaching from the window destroys the view and removes all children.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.targetpick.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import ads.targetpick.TargetPickAdListener
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.mmc.man.data.AdData
import com.mmc.man.view.AdManView

class TargetPickAdLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class PlacementProperty(val publisher: Int, val media: Int, val section: Int, val width: Int, val height: Int) {
        Splash(1515, 33418, 809040, 1200, 1000);
    }

    private var targetPickAdView: AdManView? = null
    var placementId: AdvertisementPlacementId = AdvertisementPlacementId.Unknown
    private var targetPickAdListener: TargetPickAdListener = TargetPickAdListener(this, this.context)

    /**
     * Read anew on each access: Unknown (the default) and every value other than Splash throw
     * IllegalArgumentException, so loadAd fails before the old view is touched.
     */
    private val placementProperty: PlacementProperty
        get() = when (placementId) {
            AdvertisementPlacementId.Splash -> PlacementProperty.Splash
            else -> throw IllegalArgumentException("Unknown placementId: $placementId")
        }

    fun loadAd() {
        val property = placementProperty

        val options = AdData()
        options.major(ID, "1", property.publisher, property.media, property.section, STORE_URL, context.packageName, context.getString(R.string.app_name), property.width, property.height)
        options.setUserAgeLevel(-1)
        options.isPermission("1")
        options.setApiModule("0", "0")

        onDestroyBanner()
        val adView = AdManView(context)
        targetPickAdView = adView
        // setAdBanner reads targetPickAdView, so it must follow the assignment above.
        setAdBanner()
        adView.setData(options, targetPickAdListener)
        adView.request(Handler(Looper.getMainLooper()))
    }

    fun onDestroyBanner() {
        targetPickAdView?.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        onDestroyBanner()
        removeAllViews()
    }

    fun setAdBanner() {
        targetPickAdView?.addBannerView(this)
    }

    fun setAdListener(adListener: TargetPickAdListener) {
        targetPickAdListener = adListener
    }

    private companion object {
        const val ID = "AD_APP_ID"
        const val STORE_URL = "https://play.google.com/store/apps/details?id=com.example.app"
    }
}
