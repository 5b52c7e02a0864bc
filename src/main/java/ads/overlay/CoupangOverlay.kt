/*
 * Builds a full-screen white dialog that advertises one recommended product for a placement,
 * loading the product off the main thread and showing the dialog only after its views are filled.
 * showStartPageOverlayView creates the dialog, stores it in the dialog field and wires show and
 * dismiss to the listener. It then fetches recommendations on the IO dispatcher, reports the first
 * product to the listener, and switches to Main to bind text, images and click handlers. Each
 * click handler logs an interaction event tagged with the placement, tells the listener the
 * landing URL, dismisses the dialog and opens the product URL. The close handler only logs and
 * dismisses.
 */
package ads.overlay

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.advertisement.unit.AdSubId
import app.glide.ImageViewBindingsKt.glideLoad
import app.notify.WindowStyler
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import intents.IntentLauncher
import ads.product.CoupangProductData
import ads.recommend.ProductsRepository
import ads.ui.AdEventListener
import ads.ui.AdOverlayAdInfo
import ads.ui.AdPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.Locale

class CoupangOverlay(val activity: Activity, private val listener: AdEventListener? = null) {
    /**
     * Latest dialog built by showStartPageOverlayView, null before the first call; the async fill
     * and every click handler act on whatever this holds when they run.
     */
    private var dialog: Dialog? = null

    /**
     * False before the first call and while the product is still loading, since the dialog is only
     * shown after binding.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun showStartPageOverlayView(type: AdPlacement) {
        val dialog = Dialog(activity)
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(dialog.context)
            .inflate(R.layout.ad_overlay_view_layout, null)
        dialog.setContentView(view)

        val window = dialog.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

            // Removes the dim that dialogs apply by default, so nothing behind the window is
            // darkened.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val decorView = window.decorView
            WindowStyler.setViewInsets(decorView)
        }

        // Runs on every dismissal path: the close button, each click handler and the back key.
        dialog.setOnDismissListener {
            listener?.dismiss()
        }

        dialog.setOnShowListener {
            listener?.show(type)
        }

        // Stored before the load starts so the Main block below can find it; a second call before
        // the first load finishes makes that load fill the newer dialog.
        this.dialog = dialog

        CoroutineScope(Dispatchers.IO).launch {
            // The when covers both placements; each asks for recommendations under its own sub id,
            // scan for Antivirus and memory for ValreLix.
            val provider = when (type) {
                AdPlacement.Antivirus -> ProductsRepository().getProductsReco(
                    activity,
                    AdSubId.SUB_ID_ALYAC_SCAN
                )

                AdPlacement.ValreLix -> ProductsRepository().getProductsReco(
                    activity,
                    AdSubId.SUB_ID_ALYAC_MEMORY
                )
            }
            // Only the first product is used; a null provider, null data or empty list ends the
            // coroutine here, so the dialog is created but never shown.
            val productData = provider?.data?.getOrNull(0) ?: return@launch

            val adAd = AdOverlayAdInfo(
                productData.productImage,
                productData.productName,
                productData.productPrice,
                productData.productUrl
            )
            // Called on the IO thread, before any view is bound or the dialog is shown.
            listener?.updateAdInfo(adAd)


            withContext(Dispatchers.Main) {
                // Fill whichever dialog is current once the product has been loaded
                val dialog = this@CoupangOverlay.dialog ?: return@withContext
                dialog.findViewById<ImageView>(R.id.btn_close)
                    .setOnClickListener {
                        BindOverlayView.onCloseClick(type, this@CoupangOverlay, it)
                    }
                // The branches differ only in headline, sub text, illustration, button label and
                // which button handler is attached.
                when (type) {
                    AdPlacement.Antivirus -> {
                        dialog.findViewById<TextView>(R.id.main_text)
                            .setText(dialog.context.getString(R.string.coupang_title_scan))
                        dialog.findViewById<TextView>(R.id.sub_text)
                            .setText(dialog.context.getString(R.string.coupang_sub_title_scan))
                        dialog.findViewById<ImageView>(R.id.main_img)
                            .setImageResource(R.drawable.img_virus_scanner_cupang)
                        dialog.findViewById<PrimaryProcessButton>(R.id.btn_landing)
                            .run {
                                setTitle(dialog.context.getString(R.string.coupang_landing_btn_scan))
                                setOnClickListener { onScanButtonClick(type, this@CoupangOverlay, productData, it) }
                            }

                    }

                    AdPlacement.ValreLix -> {
                        dialog.findViewById<TextView>(R.id.main_text)
                            .setText(dialog.context.getString(R.string.coupang_title_memory))
                        dialog.findViewById<TextView>(R.id.sub_text)
                            .setText(dialog.context.getString(R.string.coupang_sub_title_memory))
                        dialog.findViewById<ImageView>(R.id.main_img)
                            .setImageResource(R.drawable.img_memory_cupang)

                        dialog.findViewById<PrimaryProcessButton>(R.id.btn_landing)
                            .run {
                                setTitle(dialog.context.getString(R.string.coupang_landing_btn_memory))
                                setOnClickListener { onMemoryButtonClick(type, this@CoupangOverlay, productData, it) }
                            }
                    }
                }

                dialog.findViewById<ImageView>(R.id.product_image).apply {
                    glideLoad(this!!, productData.productImage)
                }

                dialog.findViewById<TextView>(R.id.product_title).apply {
                    text = productData.productName
                }

                dialog.findViewById<TextView>(R.id.product_price)
                    .run {
                        // The grouping follows the device locale: a price of 12900 becomes
                        // "12,900" under an English or Korean locale, or "12.900" under German,
                        // before it is placed into price_format.
                        text = String.format(
                            dialog.context.getString(R.string.price_format),
                            NumberFormat.getNumberInstance(Locale.getDefault())
                                .format(productData.productPrice)
                        )
                    }

                // A tap anywhere in the product area is logged as banner_touch, separate from the
                // button_touch logged by the landing button.
                dialog.findViewById<LinearLayout>(R.id.product_area)
                    .setOnClickListener { onBannerClick(type, this@CoupangOverlay, productData, it) }

                // Showing a dialog for a finishing or destroyed activity fails because its window
                // token is no longer valid, so the load result is then dropped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * Logs banner_touch with ad_area set to cp_ plus the placement name, for example cp_Antivirus
     * or cp_ValreLix.
     */
    fun onBannerClick(
        placement: AdPlacement,
        overlay: CoupangOverlay,
        adinfo: CoupangProductData,
        view: View
    ) {
        FirebaseTracker.INSTANCE.sendFirebaseEvent(
            "Ad_interaction", AnalyticsEvents.INSTANCE.getParam(
                "ad_type=coupang,ad_state=banner_touch,ad_area=cp_" + placement.name
            )
        )

        overlay.listener?.moveToLandingPage(adinfo.productUrl)
        // Dismissing here also fires the dismiss listener, so the listener sees moveToLandingPage
        // first and dismiss second, before the URL is opened.
        overlay.dialog?.dismiss()
        Intent(Intent.ACTION_VIEW, Uri.parse(adinfo.productUrl))
            .run {
                IntentLauncher(this).startAction(null)
            }
    }

    /**
     * Same sequence as onBannerClick, but logged as button_touch; attached to the landing button
     * for the Antivirus placement.
     */
    fun onScanButtonClick(
        placement: AdPlacement,
        overlay: CoupangOverlay,
        adinfo: CoupangProductData,
        view: View
    ) {
        FirebaseTracker.INSTANCE.sendFirebaseEvent(
            "Ad_interaction", AnalyticsEvents.INSTANCE.getParam(
                "ad_type=coupang,ad_state=button_touch,ad_area=cp_" + placement.name
            )
        )

        overlay.listener?.moveToLandingPage(adinfo.productUrl)
        overlay.dialog?.dismiss()
        Intent(Intent.ACTION_VIEW, Uri.parse(adinfo.productUrl))
            .run {
                IntentLauncher(this).startAction(null)
            }

    }

    /**
     * Sends the same event as onScanButtonClick; only the placement name in ad_area tells the two
     * apart, and this one is attached for ValreLix.
     */
    fun onMemoryButtonClick(
        placement: AdPlacement,
        overlay: CoupangOverlay,
        adinfo: CoupangProductData,
        view: View
    ) {
        FirebaseTracker.INSTANCE.sendFirebaseEvent(
            "Ad_interaction", AnalyticsEvents.INSTANCE.getParam(
                "ad_type=coupang,ad_state=button_touch,ad_area=cp_" + placement.name
            )
        )

        overlay.listener?.moveToLandingPage(adinfo.productUrl)
        overlay.dialog?.dismiss()
        Intent(Intent.ACTION_VIEW, Uri.parse(adinfo.productUrl))
            .run {
                IntentLauncher(this).startAction(null)
            }
    }

    object BindOverlayView {
        @JvmStatic
        fun onCloseClick(type: AdPlacement, overlay: CoupangOverlay, view: View) {
            FirebaseTracker.INSTANCE.sendFirebaseEvent(
                "Ad_interaction", AnalyticsEvents.INSTANCE.getParam(
                    "ad_type=coupang,ad_state=closed,ad_area=cp_" + type.name
                )
            )
            overlay.dialog?.dismiss()
        }
    }
}
