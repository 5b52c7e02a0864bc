/*
 * Shows one sender app's notification history as a list of date headers and message rows, under a
 * header bar and above a display ad. onCreateView reads the sender from the arguments, binds the
 * views, sets up the adapter and a scroll listener, and registers list observers on a
 * PushStoryViewModel. convertHistorySenderItem builds the adapter's mixed rows from messages, and
 * readAllMsg marks messages read in the view model and in historyList.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams
import analytics.AnalyticsScreen

import model.NotificationMessage

import senderlist.HistoryDateItem
import senderlist.HistorySenderItem
import senderlist.ListObserver
import senderlist.HistoryScrollListener
import senderlist.PushPackageListObserver
import senderlist.PushTitleListObserver

import viewmodel.PushStoryViewModel

import app.util4.DateUtils2 as DateFormatUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listadapter.PushStorySenderAdapter

import ads.ObriVex

import app.navigation.BasePageFragment
@AnalyticsLabel
@AnalyticsScreen(screenName = "Notification_Send_Listed_Viewed")
class QuaneViaSenderPageFragment : BasePageFragment() {
    private var viewModel: PushStoryViewModel? = null

    @BindView(R.id.layout_custom_header_bar)
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    var adapter: PushStorySenderAdapter? = null

    /**
     * Sender package read from the arguments; it keys both readAllMsg and requestHistorySender,
     * and it stays empty when the argument is missing.
     */
    private var senderPackageName: String = ""
    private var senderAppName: String = ""

    /**
     * getExistSenderIndex searches this list and readAllMsg edits its items in place, but nothing
     * in this class adds to it.
     */
    var historyList = ArrayList<NotificationMessage>()

    var firstLoad: Boolean = true

    /**
     * The same bundle, keyed by the screen name, is returned for every event; neither argument is
     * read.
     */
    override fun getParameter(
        event: Event?,
        annotation: Annotation?
    ): Bundle {
        val bundle = AnalyticsParams.INSTANCE.getParam("Notification_Send_Listed_Viewed")

        return bundle
    }

    @BindView(R.id.display_advertisement_layout)
    lateinit var displayAdvertisementLayout: DisplayAdLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Binding comes first because every lateinit view field used below throws
        // UninitializedPropertyAccessException until ButterKnife sets it.
        ButterKnife.bind(this, view!!)

        if (arguments != null) {
            // A missing key falls back to an empty string, and that value then reaches the header
            // title and the view model calls.
            senderPackageName = arguments?.getString("sender_packageName", "") ?: ""
            senderAppName = arguments?.getString("sender_appName", "") ?: ""
            val senderTitle = arguments?.getString("sender_title", "") ?: ""
        }

        layoutCustomHeaderBar.apply {
            setOnClickClose { activity?.finish() }
            setTitle(senderAppName)
            setOnClickTextBtn(context.getString(R.string.quanevia_all_read)) {
                readAllMsg()
            }
        }

        mRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)

            // Inside apply, a bare adapter refers to the RecyclerView's own property, so the
            // fragment's field is set through the qualified this.
            this@QuaneViaSenderPageFragment.adapter = PushStorySenderAdapter(arrayListOf(), this)

            this.adapter = this@QuaneViaSenderPageFragment.adapter
            addOnScrollListener(
                HistoryScrollListener(
                    this,
                    this@QuaneViaSenderPageFragment
                )
            )
        }

        // Without an attached context the view model stays null, so the observers below and every
        // later viewModel call are skipped.
        viewModel = context?.let { PushStoryViewModel(it) }

        viewModel?.pushPackageList?.let {
            it.observe(viewLifecycleOwner, ListObserver(PushPackageListObserver(this)))
        }

        viewModel?.pushTitleList?.let {
            it.observe(viewLifecycleOwner, ListObserver(PushTitleListObserver(this)))
        }

        displayAdvertisementLayout.obriVex = ObriVex(AdvertisementPlacementId.AlarmCokSender)

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getTitleStringId() =
        R.string.page_title_push_story

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "Notification"

    override fun getLayoutResId(): Int = R.layout.fragment_page_push_story_sender

    // Groups the messages under a date header whenever the received day changes
    fun convertHistorySenderItem(data: List<NotificationMessage>): ArrayList<Any> {
        // A header is added only when the day string differs from the previous message's, so the
        // data should be ordered by day: messages on days A, A, B give header A, row, row, header
        // B, row (five items), while days A, B, A would give header A twice.
        var currentTime = ""
        val temp = ArrayList<Any>()

        if (data.isNotEmpty()) {

            for (item in data) {
                val time = DateFormatUtil.getSimpleFormatterTime(item.receivedTime, "MM월 dd일")

                if (time != currentTime) {
                    currentTime = time

                    temp.add(HistoryDateItem(this, time))
                }

                temp.add(HistorySenderItem(this, item))
            }
        }

        return temp
    }

    // Position of the message with the same title in historyList, or -1
    fun getExistSenderIndex(item: NotificationMessage): Int {
        // Only the first message with an equal title is returned.
        if (historyList.size > 0) {
            val size = historyList.size
            for (i in 0 until size) {
                if (historyList[i].title == item.title) {
                    return i
                }
            }
        }
        return -1
    }

    fun readAllMsg() {
        // The view model marks the sender's messages read, and the loop below updates the copies
        // in memory so the list can show them as read at once.
        viewModel?.readAllMsg(senderPackageName)

        for (item in historyList) {
            item.readYN = true
        }

        // The whole list is rebuilt, date headers included.
        adapter?.updateDataSet(convertHistorySenderItem(historyList))
    }

    fun requestHistorySender(page: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel?.requestPushTitleList(senderPackageName, page)
        }.start()
    }
}
