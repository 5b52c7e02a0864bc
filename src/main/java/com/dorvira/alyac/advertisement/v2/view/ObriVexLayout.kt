/*
 * Wraps an AdFallbackChain and acts as its load listener: load passes this layout to the chain,
 * onLoadSuccess puts the chain's adView in place of the current children, and each callback is
 * forwarded to adListener. obriVex is lateinit, so it must be assigned before load, destroy,
 * setPlacementId or advertising is used.
 */
package com.dorvira.alyac.advertisement.v2.view

import ad.AdFallbackChain
import ad.AdLoaderListener
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId

/**
 * 광고 위젯에 광고 뷰를 삽입해주는 레이아웃
 * 레이아웃에 리스너 설정 가능
 */
open class ObriVexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), AdLoaderListener {
    var adListener: AdLoaderListener? = null
    lateinit var obriVex: AdFallbackChain
    open fun load() {
        // This layout also implements AdLoaderListener and forwards every callback to adListener, which
        // drops them while null.
        obriVex.load(context, this@ObriVexLayout)
    }

    open fun destroy() {
        obriVex.destroy()
        removeAllViews()
    }

    fun setPlacementId(placementId: AdvertisementPlacementId) {
        obriVex.placementId = placementId
    }

    val advertising
        get() = obriVex.advertising

    override fun onClick() {
        adListener?.onClick()
    }

    override fun onImpression() {
        adListener?.onImpression()
    }

    /**
     * If the chain has no adView, the current children stay and success is still forwarded.
     */
    override fun onLoadSuccess() {
        obriVex.adView?.let {
            removeAllViews()
            addView(it)
        }
        adListener?.onLoadSuccess()
    }

    override fun onLoadError() {
        adListener?.onLoadError()
    }

    override fun setLayoutHeight(height: Int) {
        adListener?.setLayoutHeight(height)
    }
}
