/*
 * Shows a list of ad placements as a ViewPager2 carousel that wraps around and swipes itself on a
 * timer. Subclasses supply the placements, the container layout and the page indicator. When the
 * layout is attached, each placement gets its own loaded ad view, and these views feed an adapter
 * that lists them three times in a row. A page-change callback keeps the pager inside that triple
 * list by jumping between copies when it settles on an end item. It also restarts the auto-swipe
 * task, which is posted on the view's handler and is removed on drag and on detach.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvira.alyac.R
import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId
import ads.AdProvider
import ads.DefaultObriVex
import tasks.PagerPostTask

abstract class BaseCircularAdLayout : RelativeLayout {
    companion object {
        const val NO_PAGE: Int = 0

        /**
         * Runs from the auto-swipe task with an animated scroll, and only while the pager is
         * attached, so a task that fires late changes nothing.
         */
        private fun advancePage(layout: BaseCircularAdLayout) {
            with(layout.viewPager) {
                if (isAttachedToWindow) {
                    setCurrentItem(currentItem + 1 % layout.usingAdInfoList.size, true)
                }
            }
        }
    }

    private class AutoSwipeTask(private val adLayout: BaseCircularAdLayout) : Runnable {
        override fun run() {
            advancePage(adLayout)
        }
    }

    open val autoSwipeDelay: Long
        get() = 4000
    open val adLayoutResId: Int
        get() = R.layout.display_circular_ad
    /**
     * Read from the constructor's inflateLayout call, and again on each attach to build the ad
     * views.
     */
    abstract val usingAdInfoList: List<AdInfo>
    abstract val layoutResId: Int
    /**
     * Called with the raw adapter position, which runs from 0 to three times the count minus one,
     * and with the real ad count.
     */
    abstract fun updateIndicator(pos: Int, count: Int)

    val minListSize: Int
        get() = 4
    data class AdInfo(val id: AdvertisementPlacementId, val displayAds: List<AdProvider>)

    // Holds three copies of the ad list so the pager can wrap around in both directions.
    class AdAdapter(val adListView: MutableList<View>) : RecyclerView.Adapter<AdAdapter.AdViewHolder>() {
        class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

        override fun getItemCount(): Int {
            // An empty list gives 0 items, so the pager never binds anything.
            return adListView.size * 3
        }

        override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
            (holder.itemView as? ViewGroup)?.apply {
                // Several positions share one view, for example positions 1, 5 and 9 when there
                // are 4 ads. A view can have only one parent, so it is first taken out of
                // whichever holder showed it last.
                adListView[position % adListView.size].let { adView ->
                    (adView.parent as? ViewGroup)?.run {
                        removeAllViews()
                    }
                    // Clears this holder in case it still shows an ad from an earlier bind.
                    removeAllViews()
                    addView(adView)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.display_circular_ad_holder, parent, false)
            return AdViewHolder(view)
        }
    }

    lateinit var viewPager: ViewPager2
    lateinit var adAdapter: AdAdapter
    /**
     * Each layout has one shared task, so removeCallbacks before every post keeps at most one
     * swipe pending.
     */
    private val autoSwipeTask = AutoSwipeTask(this)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    fun init() {
        inflateLayout()
    }

    open fun inflateLayout() {
        LayoutInflater.from(context).inflate(layoutResId, null, false)
                .also { layout -> addView(layout) }

        viewPager = findViewById(R.id.view_pager)
        // Captured once here, so the callback keeps this count even if the list changes later.
        val adCount = usingAdInfoList.size

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            var currentPage = 0

            // Every selection restarts the full delay, so the next auto-swipe comes autoSwipeDelay
            // after the latest page change.
            override fun onPageSelected(page: Int) {
                currentPage = page
                updateIndicator(page, adCount)
                stopAutoSwipe()
                handler?.postDelayed(autoSwipeTask, autoSwipeDelay)
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        stopAutoSwipe()
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Jump back into the middle copy when reaching either end of the list.
                        if(currentPage == NO_PAGE) {
                            // With 4 ads there are 12 items, and settling on item 0 jumps without
                            // animation to item 8. Both show ad 0 (8 % 4), so the user sees no
                            // change but can keep swiping backward.
                            viewPager.setCurrentItem(adCount * 2, false)
                        } else if (currentPage == adCount * 3 - 1){
                            // With 4 ads, settling on item 11 jumps to item 3, which is the same
                            // ad (11 % 4 = 3).
                            viewPager.setCurrentItem(adCount - 1, false)
                        } else {
                            stopAutoSwipe()
                            handler?.postDelayed(autoSwipeTask, autoSwipeDelay)
                        }
                    }
                }
            }
        })
    }

    /**
     * Expects each ad view to hold a display_advertisement_layout. Clearing the list afterwards
     * empties the adapter's backing list.
     */
    fun destroy() {
        for (adView in adAdapter.adListView) {
            val advertisementLayout = adView.findViewById<DisplayAdvertisementLayout>(R.id.display_advertisement_layout)
            advertisementLayout.destroy()
        }
        adAdapter.adListView.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // New ad views are built and loaded on every attach, since detaching destroys and clears
        // the previous ones.
        val viewList = usingAdInfoList.map { adInfo ->
            val displayLayout = LayoutInflater.from(context).inflate(
                    adLayoutResId, null, false) as ViewGroup
            val advertisementLayout = displayLayout.findViewById<DisplayAdvertisementLayout>(
                    R.id.display_advertisement_layout)

            val placementId = adInfo.id

            val displayAds = adInfo.displayAds.map { adProvider ->
                return@map adProvider.newNativeAdInstance(adInfo.id)
            }

            advertisementLayout.obriVex = DefaultObriVex(placementId,
                    displayAds)
            advertisementLayout.manualMode = true
            advertisementLayout.load()

            return@map displayLayout
        }.toMutableList()

        adAdapter = AdAdapter(viewList)
        viewPager.adapter = adAdapter
        viewPager.post(PagerPostTask(viewPager, this))
        // Clears any task still pending before the fresh post.
        stopAutoSwipe()
        handler?.postDelayed(autoSwipeTask, autoSwipeDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops swiping before the views are destroyed, so no queued swipe runs against a pager
        // with no ads.
        stopAutoSwipe()
        destroy()
    }

    /**
     * The handler is null while the view is detached, and in that case nothing is removed.
     */
    fun stopAutoSwipe() {
        handler?.removeCallbacks(autoSwipeTask)
    }

    open fun getAdCount(): Int {
        return usingAdInfoList.size
    }

}
