/*
 * Listens for overlay ad events on behalf of AntivirusScanFragment. updateAdInfo writes the
 * product image, name and price into the fragment's views on the main thread, then shows the
 * product area and makes it clickable. onClosed logs a "shown" interaction only when that area is
 * visible. A banner click logs a touch event and opens the ad URL. moveToLandingPage only records
 * the current time in AdTimePreferences.
 */
package antivirus.scan3

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dorvira.alyac.R
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import app.prefs.AdTimePreferences
import app.glide.ImageViewBindingsKt.glideLoad
import ads.ui.AdEventListener
import ads.ui.AdOverlayAdInfo
import intents.IntentLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Locale

class CoupangAdCallback(val page: AntivirusScanFragment) : AdEventListener {
    override fun updateAdInfo(adInfo: AdOverlayAdInfo) {
        // The scope is created here on the main dispatcher rather than taken from the fragment, so
        // the context and isAdded checks guard every view write.
        CoroutineScope(Dispatchers.Main).launch {
            page.context?.let { context ->
                if (page.isAdded) {
                    glideLoad( page.productImage, adInfo.productImg )

                    page.productTitle.text = adInfo.productName

                    // The price is grouped for the device locale before it goes into price_format;
                    // for example, 12900 under a US locale becomes "12,900".
                    page.productPrice.text = context.getString(R.string.price_format).format(
                            NumberFormat.getNumberInstance(Locale.getDefault()).format(adInfo.productPrice)
                    )

                    page.productArea.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { view -> onBannerClick(adInfo, view) }
                    }
                }
            }
        }
    }

    override fun onClosed() {
        // A visible product area means the product area has been shown, so a close without ad data
        // sends nothing.
        if (page.productArea.visibility == View.VISIBLE) {
            FirebaseTracker.INSTANCE.sendFirebaseEvent(
                    "Ad_interaction",
                    AnalyticsEvents.INSTANCE.getParam("ad_type=coupang,ad_state=shown,ad_area=antivirus")
            )
        }
    }

    override fun moveToLandingPage(url: String) {
        AdTimePreferences.antivirusCoupangAdTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * The click listener set in updateAdInfo calls this; it lives in the companion object, so
         * it does not depend on any callback instance.
         */
        fun onBannerClick(adInfo: AdOverlayAdInfo, view: View) {
            FirebaseTracker.INSTANCE.sendFirebaseEvent(
                    "Ad_interaction",
                    AnalyticsEvents.INSTANCE.getParam("ad_type=coupang,ad_state=banner_touch,ad_area=antivirus")
            )
            IntentLauncher(Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.url))).startAction(null)
        }
    }

}
