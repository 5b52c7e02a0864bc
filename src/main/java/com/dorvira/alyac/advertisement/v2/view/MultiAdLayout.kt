/*
 * Shows a native ad for one placement, with a default placement ad as its fallback, by giving
 * MultiObriVexLayout a two-entry chain built from XML attributes. Loading starts on every attach
 * and the ads are destroyed on every detach, since there is no manual mode here.
 */
package com.dorvira.alyac.advertisement.v2.view

import android.content.Context
import android.util.AttributeSet
import ad.base.DefaultPlacementAd
import app.log.Logger2
import com.dorvira.alyac.R
import adview.NativeAdGroup
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId

class MultiAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MultiObriVexLayout(context, attrs, defStyleAttr) {

    override fun setLayoutHeight(height: Int) {
        // 무시
    }

    init {
        var placementId = AdvertisementPlacementId.Unknown
        // The line limits default to 0 when they are absent or cannot be read, and only
        // NativeAdGroup receives them. If valueOf throws after they are read, the limits already
        // read are kept and the placement stays Unknown.
        var titleMaxLine = 0
        var descMaxLine = 0
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiAdLayout)
            try {
                titleMaxLine = typedArray.getInteger(R.styleable.MultiAdLayout_titleMaxLine, 0)
                descMaxLine = typedArray.getInteger(R.styleable.MultiAdLayout_descMaxLine, 0)

                typedArray.getString(R.styleable.MultiAdLayout_placementId)?.let {
                    placementId = AdvertisementPlacementId.valueOf(it)
                }
            } catch (exception: Exception) {
                Logger2.exception(exception)
            } finally {
                typedArray.recycle()
            }
        }

        // The order is the fallback order. MultiObriVexLayout loads index 1 only after index 0
        // reports an error, and both share one placement.
        obriVex = listOf(
                NativeAdGroup(placementId, titleMaxLine, descMaxLine),  // 네이티브 광고 우선
                DefaultPlacementAd(placementId))  // 대체 광고
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        load()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }
}
