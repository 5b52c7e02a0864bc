/*
 * Shows several native ads in a ViewPager2 that auto-advances and wraps around. On attach it
 * inflates and loads one ad view per usingAdInfoList entry and hands them to CircularAdapter,
 * which repeats the list three times; onPageSelected jumps from the first or last page into the
 * middle copy without animation. Scroll-state changes and autoSwipeRunnable drive the timed
 * advances. Subclasses supply the layout, pager id, ad list and indicator drawing; on detach the
 * pending advance is cancelled and all ad views are destroyed.
 */
package com.dorvira.alyac.advertisement.v2.view

import adview.NativeAdGroup
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.LayoutIds
import app.res.ViewIds
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd

/**
 * 광고 여러개를 Scroll 하면서 보여주는 용도
 * 주의: 이미 화면에 그려진 Ad 들은 destroy 한다
 */
abstract class BaseCircularAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    RelativeLayout(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Because % binds before +, the step is 1 % size: one page for two or more ads, zero for a
         * single ad. The list must not be empty.
         */
        fun advancePage(layout: BaseCircularAdLayout) {
            with(layout.viewPager) {
                if(isAttachedToWindow){
                    val pageIndex = currentItem
                    setCurrentItem(pageIndex + (DEFAULT_INDEX + 1) % layout.usingAdInfoList.size, true)
                }
            }
        }
    }

    lateinit var viewPager: ViewPager2
    val minListSize = 4
    open val autoSwipeDelay = 4_000L
    open val adLayoutResId = LayoutIds.display_circular_ad

    /**
     * init() runs inside this base constructor, before subclass fields are set, so the
     * layoutResId, viewPagerId and usingAdInfoList overrides must produce their values without
     * relying on subclass initializers.
     */
    init {
        init()
    }

    lateinit var adAdapter: CircularAdapter

    /**
     * Needs adAdapter, which is only assigned in onAttachedToWindow.
     */
    fun destroy() {
        for (adView in adAdapter.adListView) {
            val nativeAdLayout =
                adView.findViewById<NativeAdLayout>(ViewIds.native_advertisement_layout)!!
            nativeAdLayout.destroy()
        }
        adAdapter.adListView.clear()
    }

    fun init() {
        LayoutInflater.from(context).inflate(layoutResId, null, false).also {
            addView(it)
        }
        viewPager = findViewById<ViewPager2>(viewPagerId)!!
        val totalSize = usingAdInfoList.size
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicator(position % totalSize, totalSize)
                val realPageIndex = position % totalSize

                // viewPager 상태변경시 특정위치로 이동 (index 0~ minList 까지는 동일페이지)
                when (position) {
                    0 -> {
                        // Page 0 jumps without animation to page totalSize. With four ads there
                        // are 12 pages, and page 0 becomes page 4, the same ad (4 % 4 = 0), so
                        // swiping back can continue.
                        viewPager.setCurrentItem(totalSize, false)
                    }

                    // The last page (11 with four ads) has real index 3 and jumps to page 7, the
                    // same ad in the middle copy, so forward swiping can continue.
                    totalSize * 3 - 1 -> {
                        viewPager.setCurrentItem(totalSize + realPageIndex, false)
                    }

                    else -> {}
                }
            }

            // 사용자가 넘기는 동안에는 자동 넘김을 멈추고, 멈추면 다시 예약한다
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> cancelAutoSwipe()
                    ViewPager2.SCROLL_STATE_IDLE -> autoSwipe()
                    else -> {}
                }
            }
        })
    }

    /**
     * The runnable does not repost itself; the next advance is scheduled when the animated scroll
     * it starts settles to idle and the callback calls autoSwipe.
     */
    private val autoSwipeRunnable = Runnable { advancePage(this) }

    private fun autoSwipe() {
        handler?.removeCallbacks(autoSwipeRunnable)
        handler?.postDelayed(autoSwipeRunnable, autoSwipeDelay)
    }

    private fun cancelAutoSwipe() {
        handler?.removeCallbacks(autoSwipeRunnable)
    }

    abstract fun updateIndicator(position: Int, itemCount: Int)

    abstract val layoutResId: Int

    abstract val viewPagerId: Int

    abstract val usingAdInfoList: List<AdInfo>

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach builds fresh ad views and a new adapter, because detach destroyed the
        // previous ones; every ad is loaded at once, even before its page is shown.
        val adList = ArrayList<View>(usingAdInfoList.size)
        for (data in usingAdInfoList) {
            val layout = LayoutInflater.from(context).inflate(adLayoutResId, null, false) as ViewGroup
            val nativeAdLayout =
                layout.findViewById<NativeAdLayout>(ViewIds.native_advertisement_layout)!!
            nativeAdLayout.manualMode = true
            nativeAdLayout.obriVex = NativeAdGroup(data.id, data.displayAds, 0, 0)
            nativeAdLayout.load()
            adList.add(layout)
        }
        adAdapter =
            CircularAdapter(adList.toMutableList())
        viewPager.adapter = adAdapter
        viewPager.post {
            val itemCount = usingAdInfoList.size
            updateIndicator(viewPager.currentItem % itemCount, itemCount)
        }
        handler?.removeCallbacks(autoSwipeRunnable)
        handler?.postDelayed(autoSwipeRunnable, autoSwipeDelay)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacks(autoSwipeRunnable)
        destroy()
    }

    class CircularAdapter(val adListView: MutableList<View>) :
        RecyclerView.Adapter<CircularAdapter.CircularViewHolder>() {
        override fun getItemCount(): Int {
            // Three copies give room to wrap: with four ads there are 12 positions, and position p
            // shows ad p % 4.
            return adListView.size * 3
        }

        override fun onBindViewHolder(holder: CircularViewHolder, position: Int) {
            val container = holder.itemView as? ViewGroup
            container?.let {
                // A view can have only one parent, so the shared ad view is taken from the holder
                // that showed it before, and that holder stays empty until rebound.
                val sourceView = adListView[position % adListView.size]
                (sourceView.parent as? ViewGroup)?.removeAllViews()
                it.removeAllViews()
                it.addView(sourceView)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircularViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.display_circular_ad_holder, parent, false)
            return CircularViewHolder(view)
        }

        class CircularViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    data class AdInfo(
        val id: AdvertisementPlacementId,
        val displayAds: List<BaseNativeAd>
    )
}
