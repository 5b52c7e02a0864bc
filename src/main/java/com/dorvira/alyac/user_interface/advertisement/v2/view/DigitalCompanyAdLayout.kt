/*
 * Hosts an ad banner for one of two placements, picked by placementId, which must be set before
 * the view is attached. On attach it logs a view event for the home tab or the all tab, maps the
 * placement to a channel, section and slot, and passes itself as the container to the ElnoLin
 * banner call, with zero-margin options and a BannerViewListener built on this view. Detaching
 * clears every child view. Private helpers supply a fallback image, the matching load success or
 * failure event and a height derived from the width.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.elnolin.dexopsagent.ElnoLin
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import analytics.AnalyticsEvents
import d7.FirebaseEventSender
import kg.BannerViewListener
import kg.ImageClickListener
import kg.PlacementProperty

class DigitalCompanyAdLayout : FrameLayout {

    private companion object {
        const val ZERO = 0
    }

    constructor(context: Context) : this(context, null)
    /**
     * Passing ZERO as defStyleAttr means no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, ZERO)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Read by every placement-dependent method, so reading it before it is assigned throws
     * UninitializedPropertyAccessException; placements other than HomeBottom3 and TotalMenuBottom
     * make the two lookup helpers throw IllegalArgumentException.
     */
    lateinit var placementId: AdvertisementPlacementId

    // Shows the default banner image on the main thread
    private fun loadDefault() {
        // Posting to a main-looper Handler lets this be called from any thread, since views may
        // only be added on the UI thread.
        Handler(Looper.getMainLooper()).post { addDefaultImageView() }
    }

    private fun addDefaultImageView() {
        val defaultImg =
            ImageView(context).apply {
                setImageResource(getDefaultImg())
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener(ImageClickListener(0))
            }
        // The image is appended after any children already in the layout.
        addView(defaultImg)
    }

    private fun sendSuccessFailEvent(isSuccess: Boolean) {
        if (isSuccess) {
            // HomeBottom3 reports under Home_Tab; every other placement, including
            // TotalMenuBottom, reports under All_Tab.
            if (placementId == AdvertisementPlacementId.HomeBottom3) {
                FirebaseEventSender.sendFirebaseEvent(
                    "Home_Tab",
                    AnalyticsEvents.INSTANCE.getParam("Home_AdBanner_Load_Success")
                )
            } else {
                FirebaseEventSender.sendFirebaseEvent(
                    "All_Tab",
                    AnalyticsEvents.INSTANCE.getParam("All_AdBanner_Load_Success")
                )
            }
        } else {
            if (placementId == AdvertisementPlacementId.HomeBottom3) {
                FirebaseEventSender.sendFirebaseEvent(
                    "Home_Tab",
                    AnalyticsEvents.INSTANCE.getParam("Home_AdBanner_Load_Fail")
                )
            } else {
                FirebaseEventSender.sendFirebaseEvent(
                    "All_Tab",
                    AnalyticsEvents.INSTANCE.getParam("All_AdBanner_Load_Fail")
                )
            }
        }
    }

    // Height follows the width at a 10:16 ratio
    private fun setLayoutSize() {
        // For example, a layout 320 px wide gets a height of 200 px; before the first layout pass
        // the width is 0, so the height also becomes 0.
        val height = (width * 0.625).toInt()
        // Requires the parent to have supplied FrameLayout.LayoutParams, otherwise the cast throws
        // ClassCastException; assigning layoutParams again requests a new layout with the new
        // height.
        val params = layoutParams as FrameLayout.LayoutParams
        params.height = height
        layoutParams = params
    }

    private fun getDefaultImg(): Int =
        when (placementId) {
            AdvertisementPlacementId.HomeBottom3 -> R.drawable.banner_home_allim
            AdvertisementPlacementId.TotalMenuBottom -> R.drawable.banner_commerce_allim
            else -> throw IllegalArgumentException("Unknown placementId: $placementId")
        }

    private fun getPlacementProperty(): PlacementProperty =
        when (placementId) {
            AdvertisementPlacementId.HomeBottom3 -> PlacementProperty.HomeBottom3
            AdvertisementPlacementId.TotalMenuBottom -> PlacementProperty.TotalMenuBottom
            else -> throw IllegalArgumentException("Unknown placementId: $placementId")
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (placementId == AdvertisementPlacementId.HomeBottom3) {
            FirebaseEventSender.sendFirebaseEvent(
                "Home_Tab",
                AnalyticsEvents.INSTANCE.getParam("Home_AdBanner_View")
            )
        } else {
            FirebaseEventSender.sendFirebaseEvent(
                "All_Tab",
                AnalyticsEvents.INSTANCE.getParam("All_AdBanner_View")
            )
        }
        // If the placement is unsupported this call throws, and the view event above has already
        // been sent by then.
        val placementProperty = getPlacementProperty()
        val options = ElnoLin.shared()
            .makeBannerOptionsBuilder()
            .topMargin(0)
            .bottomMargin(0)
            .leftMargin(0)
            .rightMargin(0)
            .build()
        // This layout itself is passed as the banner container, together with the placement's
        // channel, section and slot.
        ElnoLin.shared().bannerView(
            this, placementProperty.channel, placementProperty.section, placementProperty.slot,
            options,
            BannerViewListener(this)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the children means a later attach starts with no leftover banner or default
        // image.
        this.removeAllViews()
    }
}
