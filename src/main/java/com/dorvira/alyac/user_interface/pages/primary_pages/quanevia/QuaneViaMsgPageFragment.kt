/*
 * Shows one sender's notification history as a scrolling list, identified by the package name and
 * title passed in the arguments. onCreateView wires the header bar, the list, the view-model
 * observers, the delete button and the banner and full-screen ads. Lists of NotificationMessage
 * are turned into message rows with a date header after each day's group by convertHistoryMsgItem.
 * The isAdd checks compare incoming messages with the adapter's first and last rows,
 * requestHistoryMsg loads pages by offset, and resetSelection toggles delete mode while
 * selectedItems holds the checked messages.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import b50.BaseGroupingViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ca0.async

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

import analytics.AnalyticsEvents as AnalyticsParams
import d7.ScreenName
import d7.TrackScreen

import dg.FullAdLoader

import ed.FullAdCounter

import f9.NotificationMessage

import fj.CloseClickListener
import fj.FullAdCallback
import fj.HistoryDateItem
import fj.HistoryMsgItem
import fj.LiveDataObserver
import fj.MoreClickListener
import fj.PushMsgObserver
import fj.PushPackageObserver
import fj.ScrollListener

import gallavio.QuaneViaViewModel

import hf.PushHistoryItem


import app.util4.DateUtils2 as DateFormatUtil

import li.BaseFragment

import tf.FullAdSettings

import ug.ClickListener

import v40.QuaneViaSenderAdapter

import w6.ObriVex

@TrackScreen
@ScreenName(screenName = "Notification_Send_Viewed")
class QuaneViaMsgPageFragment: BaseFragment() {

    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.layout_custom_header_bar) lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    @BindView(R.id.button_delete) lateinit var mButtonDelete: PrimaryProcessButton

    /**
     * Built in onCreateView only when a context exists, so every later use goes through a safe
     * call.
     */
    private var pushViewModel: QuaneViaViewModel? = null

    private var adapter: QuaneViaSenderAdapter? = null

    @BindView(R.id.display_advertisement_layout)
    lateinit var displayAdvertisementLayout: DisplayAdLayout

    override val layoutResId: Int
        get () = R.layout.fragment_page_push_story_msg

    override val titleStringId: Int
        get () = R.string.page_title_push_story

    /**
     * Empty until read from the arguments, and used both to filter incoming messages and as the
     * key for loading and marking messages read.
     */
    private var packageName: String = ""
    private var title: String = ""

    private var isDeleteMode = false
    /**
     * Holds each checked message once, and is emptied by resetSelection.
     */
    val selectedItems: ArrayList<NotificationMessage> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates layoutResId, and ButterKnife must bind the views before any of
        // the lateinit fields below are touched.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        ButterKnife.bind(this, view)

        val args = arguments

        if (args != null) {
            // A missing key gives an empty string instead of null.
            packageName = args.getString("msg_packageName", "")
            title = args.getString("msg_title", "")
        }

        layoutCustomHeaderBar.setOnClickClose(CloseClickListener(this))
        layoutCustomHeaderBar.setTitle(title)
        val titleList = ArrayList<String>()
        titleList.add(getString(R.string.msg_sub_menu_1))
        layoutCustomHeaderBar.setOnClickMore(titleList,
            MoreClickListener(this))

        val layoutManager = LinearLayoutManager(mRecyclerView.context)
        // With both flags set, position 0 is drawn at the bottom and later positions stack upward,
        // so a header added after its group appears above it.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.setHasFixedSize(true)
        adapter = QuaneViaSenderAdapter(ArrayList(), mRecyclerView)
        mRecyclerView.adapter = adapter

        mRecyclerView.addOnScrollListener(ScrollListener(mRecyclerView, this))

        // Both observers are tied to this fragment's lifecycle.
        pushViewModel = context?.let { QuaneViaViewModel(it)}
        pushViewModel?.pushPackageList?.observe(this, LiveDataObserver(PushPackageObserver(this)))
        pushViewModel?.pushMsgList?.observe(this, LiveDataObserver(PushMsgObserver(this)))
        mButtonDelete.setTitle(getString(R.string.msg_delete))
        mButtonDelete.setOnClickListener(ClickListener(this, 6))

        val adV2AdPlacementId = AdvertisementPlacementId.AlarmCokMsg
        displayAdvertisementLayout.obriVex = ObriVex(adV2AdPlacementId)

        if (FullAdSettings.isShowFullAd()) {
            // The counter is advanced only when no ad is loaded. With an interval of 3, a count of
            // 1 becomes 2, then 3, and the next visit gives 3 % 3 == 0, so the loader runs instead
            // of another increment.
            if (activity != null && FullAdCounter.showFullAdCount % FullAdSettings.getFullAdInterval() == 0) {
                FullAdLoader.init(activity!!, adV2AdPlacementId, FullAdCallback(this))
            } else {
                FullAdCounter.showFullAdCount = FullAdCounter.showFullAdCount % FullAdSettings.getFullAdInterval() + 1
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so messages that arrive while the page is
        // shown are marked read when it returns.
        pushViewModel?.updateReadYN(packageName, title)
    }

    private fun checkedHistoryData(item: NotificationMessage, isChecked: Boolean) {
        if (isChecked) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item)
            }
        } else {
            selectedItems.remove(item)
        }

        // With two checked items the button shows the delete label followed by " (2)", and with
        // none the plain label.
        if (selectedItems.size > 0) {
            mButtonDelete.setTitle("${getString(R.string.msg_delete)} (${selectedItems.size})")
        } else {
            mButtonDelete.setTitle(getString(R.string.msg_delete))
        }
    }

    private fun convertHistoryMsgItem(list: List<NotificationMessage>): List<PushHistoryItem> {
        val items = ArrayList<PushHistoryItem>()
        if (list.isNotEmpty()) {
            // Starts with the first message's day, so the first group is matched without adding an
            // empty header.
            var dateStr = DateFormatUtil.getSimpleFormatterTime(list[0].receivedTime, "MM월 dd일")
            for (msg in list) {
                val msgDateStr = DateFormatUtil.getSimpleFormatterTime(msg.receivedTime, "MM월 dd일")
                // a date header closes the group of messages received on that day
                if (msgDateStr != dateStr) {
                    // Example: days A, A, B in a list of three give message A, message A, header
                    // A, message B, header B.
                    items.add(HistoryDateItem(this, dateStr))
                    dateStr = msgDateStr
                }
                items.add(HistoryMsgItem(this, msg))
            }
            // fewer than 20 messages means no older page follows, so the last group gets its header here
            if (list.size < 20) {
                items.add(HistoryDateItem(this, dateStr))
            }
        }
        return items
    }

    private fun getNextShowFullAdCount(): Int {
        // Uses the same modulo-plus-one step that onCreateView applies when no full ad is loaded.
        return FullAdCounter.showFullAdCount % FullAdSettings.getFullAdInterval() + 1
    }

    private fun isAddNewMsg(msg: NotificationMessage): Boolean {
        val notiID = msg.notiID
        // Row 0 is the newest entry, so a message is new only when it belongs to this sender and
        // title and its id differs from that row's id.
        val item = adapter!!.getItem(0) as PushHistoryItem?
        return packageName == msg.packageName && title == msg.title
                && !item?.id.equals(notiID.toString())
    }

    private fun isAddPagingMsg(msg: NotificationMessage): Boolean {
        val notiID = msg.notiID
        // Takes the id of the last row, the oldest loaded entry, and a null adapter or row turns
        // into the text "null".
        var lastId = adapter?.let { (it.getItem(it.itemCount - 1) as PushHistoryItem?)?.id }.toString()
        // the last entry may be a date header, then the message before it is compared
        if (lastId.contains("월")) {
            lastId = adapter?.let { (it.getItem(it.itemCount - 2) as PushHistoryItem?)?.id }.toString()
        }
        return lastId != notiID.toString()
    }

    private fun requestHistoryMsg(offset: Int) {
        // The load runs in a fresh coroutine scope on the main dispatcher, with the offset telling
        // the view model where the next page begins.
        CoroutineScope(Dispatchers.Main).async {
            pushViewModel?.loadPushMsgList(packageName, title, offset)
        }.start()
    }

    fun resetSelection() {

        // Every toggle drops the current selection in both directions, so entering or leaving
        // delete mode always starts with nothing checked.
        selectedItems.clear()

        mButtonDelete.setTitle(getString(R.string.msg_delete))

        if (isDeleteMode){
            isDeleteMode = false
            mButtonDelete.visibility = View.GONE
        } else {
            isDeleteMode = true
            mButtonDelete.visibility = View.VISIBLE
        }

        // Rebinding every row lets the rows pick up the new delete-mode state.
        adapter?.notifyDataSetChanged()

    }

    fun countMessageItems(): Int {
        // Rows whose id contains the month character from the date pattern are skipped as headers,
        // and a missing adapter or item list gives 0.
        return adapter?.currentItems?.filter { !(it as PushHistoryItem).id.contains("월") }?.count()?: 0
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        // Supplies the same screen name as the class annotation to the analytics parameters.
        return AnalyticsParams.INSTANCE.getParam("Notification_Send_Viewed")
    }
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "Notification"
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Binds the date text of a header row when the view holder is created.
     */
    class HistoryDateItemViewHolder(item: HistoryDateItem, view: View, adapter: QuaneViaSenderAdapter): BaseGroupingViewHolder<HistoryDateItem>(view, adapter){
        @BindView(R.id.history_date) lateinit var date: TextView
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Binds the icon, title, contents, date and delete checkbox of a message row.
     */
    class HistoryMsgItemViewHolder(item: HistoryMsgItem, view: View, adapter: QuaneViaSenderAdapter): BaseGroupingViewHolder<HistoryMsgItem>(view, adapter){
        @BindView(R.id.image_view_app_icon) lateinit var icon: ImageView
        @BindView(R.id.history_title) lateinit var historyTitle: TextView
        @BindView(R.id.history_contents) lateinit var historyContents: TextView
        @BindView(R.id.history_date) lateinit var historyDate: TextView
        @BindView(R.id.delete_checkbox) lateinit var checkbox: CheckBox

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
