/*
 * Hosts a banner ad, building a BannerAdSet from XML attributes for placement, manual mode and
 * density hiding. Unless manualMode is set, attaching to a window loads the ad and detaching
 * destroys it; in manual mode the owner must call load and destroy. hide and show change
 * visibility and pause or resume the ad.
 */
package com.dorvira.alyac.advertisement.v2.view

import ad.Pausable
import ad.banner.BannerAdSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.log.Logger2
import com.dorvira.alyac.R.styleable as Styleable
import app.util4.isLessThanMediumDensity
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId

/**
 * 배너 광고용 레이아웃
 * [Pausable]
 */
open class BannerAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ObriVexLayout(context, attrs, defStyleAttr) {

    var manualMode = false
    var hideOnMdpi = false
        private set

    /**
     * True only when hideOnMdpi is set and the screen density is below medium; hide, show and load
     * all check it.
     */
    fun isHiddenByDensity() = hideOnMdpi && context.isLessThanMediumDensity()

    init {
        var placementId = AdvertisementPlacementId.Unknown
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.BannerAdLayout)
            try {
                // Attributes read before a failing step keep their values; an unknown placementId
                // name makes valueOf throw, which is logged and leaves placementId at Unknown.
                manualMode =
                    typedArray.getBoolean(Styleable.BannerAdLayout_isManualMode, false)
                hideOnMdpi =
                    typedArray.getBoolean(Styleable.BannerAdLayout_hideOnMdpi, false)
                val placementIdString =
                    typedArray.getString(Styleable.BannerAdLayout_placementId)
                if (placementIdString != null) {
                    placementId = AdvertisementPlacementId.valueOf(placementIdString)
                }

            } catch (e: Exception) {
                Logger2.exception(e)
            } finally {
                typedArray.recycle()
            }
        }
        // This is always assigned, even without attributes, so load never meets an unset
        // obriVex.
        obriVex = BannerAdSet(placementId)
    }

    /**
     * Does nothing when hidden by density, because load already keeps such a view GONE without
     * loading an ad.
     */
    fun hide() {
        if (!isHiddenByDensity()) {
            visibility = View.GONE
            pause()
        }
    }

    fun show() {
        if (!isHiddenByDensity()) {
            visibility = View.VISIBLE
            resume()
        }
    }

    /**
     * Only ads implementing Pausable react; for any other ad, or none, pause and resume do
     * nothing.
     */
    fun pause() {
        (advertising as? Pausable)?.pause()
    }

    fun resume() {
        (advertising as? Pausable)?.resume()
    }

    override fun load() {
        if (!isHiddenByDensity()) {
            super.load()
        } else {
            visibility = View.GONE
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!manualMode) load()
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!manualMode) destroy()
    }
}
