/*
 * Shows a swipeable, self-advancing banner pager filled either from remote notice entries supplied
 * by a subclass or from one built-in fallback image. Construction inflates the container and
 * registers a page callback that updates a position label, stops auto-advance while the user drags
 * and restarts it once scrolling settles. Each attach builds one view per entry, padded to at
 * least four, and hands them to an adapter that repeats them three times and starts in the middle
 * copy. It then schedules the first advance. Detaching cancels the pending advance and empties the
 * shared view list.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorvira.alyac.R
import com.google.common.collect.Lists
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.util4.DateUtils2

/**
 * 스토리 , 뉴스 배너를 표시하는 레이아웃
 */
abstract class BaseNoticeBannerLayout : ConstraintLayout{

    /**
     * One remote banner entry mapped from JSON by the SerializedName keys; isItemRequired reads
     * both dates in the "yyyy-MM-dd HH:mm:ss" pattern, and noticeViewItems uses the two URLs for
     * the image and the tap action.
     */
    data class NoticeInfo(
            @SerializedName("id")
            val id: String,
            @SerializedName("start_date")
            val startDate: String,
            @SerializedName("end_date")
            val endDate: String,
            @SerializedName("img_url")
            val imageUrl: String,
            @SerializedName("landing_url")
            val randingUrl: String) {
        companion object {
            /**
             * Expects a JSON array. An empty string or any parse exception yields an empty list,
             * which switches the layout to its fallback banner.
             */
            fun getItemList(jsonString: String): List<NoticeInfo> = try {
                if (jsonString.isNotEmpty()) {
                    Gson().fromJson(jsonString, Array<NoticeInfo>::class.java).toList()
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                emptyList()
            }

            fun isItemRequired(customData: NoticeInfo): Boolean {
                // An empty end date skips the time check entirely, so the entry shows even if its
                // start lies in the future.
                if (customData.endDate.isEmpty())
                    return true
                val startTime = DateUtils2.formatterTimeToTime(customData.startDate, "yyyy-MM-dd HH:mm:ss")
                val endTime = DateUtils2.formatterTimeToTime(customData.endDate, "yyyy-MM-dd HH:mm:ss")
                val curr = System.currentTimeMillis()
                // Shown when now lies in start..end inclusive, or when end comes back as 0 and now
                // is at or past start; e.g. start 1000, end 0, now 1500 passes only the second
                // test.
                return (curr in startTime..endTime) || (curr >= startTime && endTime == 0L)
            }
        }
    }

    class BannerItem(
            val bannerImgRes: Int,
            val landingUrl: String)

    /**
     * Both are read from the constructor through init, before subclass property initializers run,
     * so implementations must not depend on subclass fields.
     */
    abstract val currentBannerType: String
    abstract val usingNoticeInfoList: List<NoticeInfo>

    /**
     * Assigned on each attach; the auto-swipe task and onDetachedFromWindow read it, so both rely
     * on an attach having happened.
     */
    lateinit var mNoticeBannerAdapter: NoticeBannerAdapter
    lateinit var viewPager: ViewPager2
    /** 배너 페이지 타입 */
    var currentPage: String = PAGE_TYPE_TOTAL_MENU

    lateinit var textViewIndicator: TextView
    // Moves the pager one page forward while it is attached and has notice items
    private val autoSwipeTask = Runnable {
        val view = viewPager
        if (view.isAttachedToWindow && usingNoticeInfoList.isNotEmpty()) {
            val curr = view.currentItem
            // Wraps at the repeated page count: 4 views give 12 pages, so from page 11 the next
            // target is 0.
            val next = (curr + 1) % mNoticeBannerAdapter.itemCount
            view.setCurrentItem(next, true)
        }
    }

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        init()
    }

    /**
     * Removing first keeps at most one pending advance. The task's animated move ends in the IDLE
     * scroll state, whose callback calls this again, so advances repeat every 4 seconds until a
     * drag or detach cancels them.
     */
    fun autoSwipe() {
        handler?.removeCallbacks(autoSwipeTask)
        handler?.postDelayed(autoSwipeTask, 4000L)
    }

    fun cancelAutoSwipe() {
        handler?.removeCallbacks(autoSwipeTask)
    }

    /**
     * Decides on the real entry count, not the padded view count; with one entry any pending
     * advance is dropped.
     */
    private fun setAutoSwipe(totalCount: Int) {
        if (totalCount > 1) {
            val duration = 4000L //delay time in milliseconds
            handler?.removeCallbacks(autoSwipeTask)
            handler?.postDelayed(autoSwipeTask, duration)
        } else
            handler?.removeCallbacks(autoSwipeTask)
    }

    fun init() {
        initUi()
    }

    @CallSuper
    fun initUi(){
        val mainView = LayoutInflater.from(context).inflate(R.layout.banner_circular_notice, null, false)
        this.addView(mainView)
        viewPager = findViewById(R.id.view_pager)
        // Real entry count, or the fallback size of 1 when there are none; the page callback
        // captures this value once, and later attaches do not refresh it.
        var itemCount = if (usingNoticeInfoList.isNotEmpty()) usingNoticeInfoList.size else defaultInfoList.size
        val pager = viewPager
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicator(position, itemCount)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> cancelAutoSwipe()
                    ViewPager2.SCROLL_STATE_IDLE -> autoSwipe()
                }
            }
        })

        // A single page has nothing to swipe to, so user swiping is turned off.
        if (itemCount <= 1)
            pager.isUserInputEnabled = false
        this.textViewIndicator = findViewById(R.id.text_view_indicator)
        updateIndicator(0, itemCount)
    }

    /**
     * Maps a padded, repeated pager position back to a 1-based entry number: 3 entries padded to 6
     * views at position 6 give 6 % 3 + 1 = 1. Padding appends whole copies, keeping the view count
     * a multiple of the entry count.
     */
    fun updateIndicator(currentPosition: Int, itemCount: Int) {
        // With one or no entries the label keeps whatever state the layout gave it.
        if (itemCount > 1) {
            with(textViewIndicator) {
                text = textViewIndicator.context.getString(R.string.reward_main_ad_indicator,
                        currentPosition % itemCount + 1, itemCount)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Exactly one fallback item: BANNER_TYPE_EVENT gets its own image and link, and every other
     * type gets the news pair.
     */
    private val defaultNoticeItem: List<BannerItem>
        get() {
            val infoList = Lists.newArrayList<BannerItem>()

            if (currentBannerType == BANNER_TYPE_EVENT) {
                infoList.add(BannerItem(R.drawable.banner_commerce_allim, PUSH_STORY_DEEPLINK))
            } else {
                infoList.add(BannerItem(R.drawable.banner_news_sns, "https://www.instagram.com/example_profile/"))
            }

            return infoList
        }

    val defaultInfoList: List<BannerItem>
        get() = defaultNoticeItem

    /**
     * Repeats the fallback list to at least 4 entries and inflates a separate view for each copy,
     * since one view can have only one parent.
     */
    private val defaultViewItems: MutableList<View>
        get() {
            val infoList = defaultInfoList.toMutableList()
            while (infoList.size < 4) {
                infoList.addAll(defaultInfoList)
            }
            val viewList = Lists.newArrayList<View>()
            for (info in infoList) {
                val view = LayoutInflater.from(context).inflate(R.layout.banner_circular_notice_holder, null, false) as ViewGroup
                val imageView = view.findViewById<ImageView>(R.id.image_view)
                imageView.setImageResource(info.bannerImgRes)
                val url = info.landingUrl
                imageView.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                viewList += view
            }
            return viewList
        }

    /**
     * Same padding over the remote entries; read it only when usingNoticeInfoList is non-empty, or
     * the list never reaches 4 and the loop does not end.
     */
    private val noticeViewItems: MutableList<View>
        get() {
            val infoList = usingNoticeInfoList.toMutableList()
            while (infoList.size < 4) {
                infoList.addAll(usingNoticeInfoList)
            }
            val viewList = Lists.newArrayList<View>()
            for (info in infoList) {
                val view = LayoutInflater.from(context).inflate(R.layout.banner_circular_notice_holder, null, false) as ViewGroup
                val imageView = view.findViewById<ImageView>(R.id.image_view)
                // Loads with no disk cache, so the image is fetched again rather than read from
                // disk; a failed load shows the event fallback drawable.
                Glide.with(context).load(info.imageUrl)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(context.getDrawable(R.drawable.banner_commerce_allim))
                        .into(imageView)
                val url = info.randingUrl
                imageView.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                viewList += view
            }
            return viewList
        }

    /**
     * Builds fresh views and a new adapter on every attach, which a re-attach needs because
     * detaching emptied the old list.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (usingNoticeInfoList.isNotEmpty()) {
            val items = noticeViewItems
            mNoticeBannerAdapter = NoticeBannerAdapter(items)
            viewPager.adapter = mNoticeBannerAdapter
            // Posted so it runs after the adapter is set; index equals the view count, the start
            // of the middle copy, so 4 views start at page 4 of 12 with room to swipe back.
            viewPager.post {
                viewPager.setCurrentItem(mNoticeBannerAdapter.noticeListView.size, false)
            }
            setAutoSwipe(usingNoticeInfoList.size)
        } else {
            val items = defaultViewItems
            mNoticeBannerAdapter = NoticeBannerAdapter(items)
            viewPager.adapter = mNoticeBannerAdapter
            viewPager.post {
                viewPager.setCurrentItem(mNoticeBannerAdapter.noticeListView.size, false)
            }
            setAutoSwipe(defaultInfoList.size)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacks(autoSwipeTask)
        // The adapter shares this list, so its item count becomes 0.
        mNoticeBannerAdapter.noticeListView.clear()
    }

    /**
     * Pages over a fixed list of prebuilt views repeated IMAGE_REPEAT_COUNT times; position p
     * shows view p % size, so with 4 views positions 1, 5 and 9 share one view.
     */
    class NoticeBannerAdapter(val noticeListView: MutableList<View>) : RecyclerView.Adapter<NoticeBannerAdapter.NoticeViewHolder>() {

        override fun getItemCount(): Int {
            return noticeListView.size * IMAGE_REPEAT_COUNT
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder  {
            return NoticeViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.banner_circular_notice_holder, parent, false)
            )
        }

        // Moves the shared banner view for this position into the holder's layout
        override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
            (holder.itemView as? ViewGroup)
                    ?.let { holderView ->
                        noticeListView[position % noticeListView.size].apply {
                            (parent as? ViewGroup)?.let(ViewGroup::removeAllViews)
                            // Since a view has a single parent, it is first pulled out of
                            // whichever holder showed it before.
                            holderView.removeAllViews()
                            holderView.addView(this)
                        }
                    }
        }

        class NoticeViewHolder(mainView: View) : RecyclerView.ViewHolder(mainView)
    }

    companion object {
        /**
         * Copies of the view list placed in the adapter, giving swipe room both ways from the
         * middle copy.
         */
        private const val IMAGE_REPEAT_COUNT = 3

        const val PAGE_TYPE_TOTAL_MENU = "PAGE_TYPE_TOTAL_MENU"
        const val PAGE_TYPE_MY = "PAGE_TYPE_MY"
        /**
         * Values for currentBannerType; only the event value is tested, and any other picks the
         * news fallback.
         */
        const val BANNER_TYPE_NEWS = "BANNER_TYPE_NEWS"
        const val BANNER_TYPE_EVENT = "BANNER_TYPE_EVENT"
        private val PUSH_STORY_DEEPLINK = "alyacdeeplink://push_story"
    }

}
