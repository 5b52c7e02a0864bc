/*
 * Runs a fallback chain of ads and acts as the listener for each AdFallbackChain itself. A load
 * error moves to the next entry, and a success shows the current entry's view. Only the final
 * outcome reaches adListener.
 */
package com.dorvira.alyac.advertisement.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import ad.AdFallbackChain
import ad.AdLoaderListener

/**
 * 2개 이상의 광고 그룹을 위한 뷰
 */
open class MultiObriVexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), AdLoaderListener {

    /**
     * Must be assigned and non-empty before load(), destroy() or setPlacementId() is called.
     */
    lateinit var obriVex: List<AdFallbackChain>
    var adListener: AdLoaderListener? = null

    private var currentIndex: Int = 0

    override fun setLayoutHeight(height: Int) {
        // 높이를 조정하지 않음
    }

    fun destroy() {
        obriVex.forEach { it.destroy() }
        removeAllViews()
    }

    fun load() {
        currentIndex = 0
        obriVex[currentIndex].load(context, this)
    }

    override fun onClick() {
        adListener?.onClick()
    }

    override fun onImpression() {
        adListener?.onImpression()
    }

    override fun onLoadError() {
        // With two entries, an error at index 0 loads index 1. An error at index 1 hides the view
        // and reports the error.
        if (currentIndex < obriVex.size - 1 && context != null) {
            // 다음 광고 로드
            currentIndex++
            obriVex[currentIndex].load(context, this)
        } else {
            visibility = View.GONE
            adListener?.onLoadError()
        }
    }

    override fun onLoadSuccess() {
        visibility = View.VISIBLE

        // A null view leaves the current children in place.
        obriVex[currentIndex].getAdView()?.let {
            removeAllViews()
            addView(it)
        }
        adListener?.onLoadSuccess()
    }

    fun setPlacementId(placementId: AdvertisementPlacementId) {
        obriVex.forEach { it.placementId = placementId }
    }
}
