/*
 * Shows one sending app's notification history as a list with one row per history entry, and a
 * date header before each run of rows that share a month/day. onCreateView reads the package and
 * app name from the arguments, then wires the header bar, the list and a scroll listener. It then
 * subscribes two SenderListObserver instances to the view model: type 0 for the latest sender
 * group and type 1 for loaded title pages. Those observers write into titleDatas, read
 * pendingFirstLoad and rebuild adapter through groupByDate, so these fields are state shared
 * between the page and the observer. Tapping a row opens the message page and empties the list so
 * that it loads again.
 */
package quanevia

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import ad.mediation.MediationAdPlacement
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.DataSetUpdater
import eu.davidea.flexibleadapter.items.IFlexible
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.flexible.ExpandableViewHolderBase
import app.glide.AppIconLoader
import app.list.item.BaseItem
import app.navigation.BasePageFragment
import app.notification4.QuaneViaHistory
import app.notification4.QuaneViaHistoryWithUnread
import app.notification4.SenderKeys
import app.util4.DateUtils2
import app.util4.PackageUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.igaworks.ssp.R.id as Id
import intents.ActionType
import gallavio.QuaneViaViewModel
import push.MessengerApp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@FirebaseEvent
class QuaneViaSenderPage : BasePageFragment() {
    override fun getTitleStringId(): Int {
        return R.string.page_title_push_story
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_push_story_sender
    }

    /**
     * List row showing one month/day label; its base item id is the label text itself, so each
     * distinct date string gives a distinct id.
     */
    inner class DateHeaderItem(private val dateText: String) : BaseItem<DateHeaderItem.DateHeaderViewHolder>(dateText) {
        override fun getLayoutRes(): Int {
            return R.layout.list_item_quanevia_date
        }

        override fun bindViewHolder(adapter: DataSetUpdater, holder: DateHeaderViewHolder, position: Int, payloads: List<Any>) {
            holder.date.text = dateText
        }

        override fun createViewHolder(view: View, adapter: DataSetUpdater): DateHeaderViewHolder {
            return DateHeaderViewHolder(view, adapter)
        }

        inner class DateHeaderViewHolder(view: View, adapter: DataSetUpdater) : ExpandableViewHolderBase(view, adapter) {
            val date: TextView = view.findViewById(R.id.history_date)
        }
    }

    /**
     * One row per history entry, identified to the base item by the entry's notiID as text;
     * binding reads only the wrapped history and its unread count.
     */
    inner class SenderItem(private val model: QuaneViaHistoryWithUnread) : BaseItem<SenderItem.SenderViewHolder>(model.history.notiID.toString()) {
        private val history: QuaneViaHistory = model.history

        override fun getLayoutRes(): Int {
            return R.layout.list_item_quanevia_sender
        }

        override fun bindViewHolder(adapter: DataSetUpdater?, holder: SenderViewHolder?, position: Int, payloads: List<Any>?) {
            holder?.let {
                // A row counts as a group chat only when the package is a known messenger and the
                // history has a non-empty conversation title; a messenger entry with a blank title
                // is drawn as a single chat.
                val isGroupChat = MessengerApp.exists(history.packageName)
                        && history.conversationTitle.isNotEmpty()
                // Icons depend on whether PackageUtils reports installed activities for the
                // package; if it does not, the deleted-app thumbnail is shown and the group flag
                // is ignored.
                if (PackageUtils.isInstalledActivities(context, history.packageName)) {
                    if (isGroupChat) {
                        // For group chats the main icon is the generic group image and the app
                        // icon moves to the small sub icon.
                        holder.icon.setImageResource(R.drawable.ico_group_40)
                        AppIconLoader.loadAppIconDrawable(context, history.packageName, holder.iconSub)
                        holder.iconSub.visibility = View.VISIBLE
                    } else {
                        AppIconLoader.loadAppIconDrawable(context, history.packageName, holder.icon)
                        // INVISIBLE rather than GONE keeps the sub icon's space in the layout.
                        holder.iconSub.visibility = View.INVISIBLE
                    }
                } else {
                    holder.icon.setImageResource(R.drawable.img_deleted_app_thumbnail)
                    holder.iconSub.visibility = View.INVISIBLE
                }
                // 그룹 키(대화방 단건 단위). 그룹 헤더 탭 → 메시지 화면 extras 의 title 값으로 전달.
                val senderKey = SenderKeys.senderGroupKey(history)
                // The visible title is the same group key that the click handler passes on, so the
                // row text and the message page's title match.
                holder.historyTitle.text = senderKey
                holder.historyContents.text = history.contents
                // Formats only the time of day with the "aa hh:mm" pattern; the date part appears
                // in the header row above.
                holder.historyDate.text = DateUtils2.getSimpleFormatterTime(history.receivedTime, "aa hh:mm")
                val unreadCount = model.unreadCount
                // Counts above 999 are capped, e.g. 1500 shows "999+" and 42 shows "42"; zero or a
                // negative count hides the badge while keeping its space.
                if (unreadCount > 0) {
                    holder.historyNewMsgCount.apply {
                        visibility = View.VISIBLE
                        text = if (unreadCount > 999) {
                            "999+"
                        } else {
                            unreadCount.toString()
                        }
                    }
                } else {
                    holder.historyNewMsgCount.visibility = View.INVISIBLE
                }

                // The listener is set on every bind and replaces the one left from the view's
                // previous item, so a recycled view opens the history it currently shows.
                holder.itemView.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("msg_packageName", history.packageName)
                        putString("msg_title", senderKey)
                    }
                    val param = ParamMap(SenderItem::class.java).apply {
                        put(ParamKey.IntentExtra, bundle)
                    }
                    // The extras travel inside a ParamMap tagged with SenderItem's class, wrapped
                    // in an OnBtnClicked Event, which starts the ShowQuaneViaMsgPage action item.
                    val newEvent = Event(EventType.OnBtnClicked, param)
                    ActionType.ShowQuaneViaMsgPage.item.startAction(newEvent)
                   // 뒤로 돌아와도 바로 새로고침
                    pendingFirstLoad = true
                    titleDatas = ArrayList()
                    // Clearing the adapter too keeps the visible list in step with the emptied
                    // titleDatas.
                    this@QuaneViaSenderPage.adapter?.clear()
                }
            }
        }

        override fun createViewHolder(view: View, adapter: DataSetUpdater): SenderViewHolder {
            return SenderViewHolder(view, adapter)
        }

        inner class SenderViewHolder(view: View, adapter: DataSetUpdater) : ExpandableViewHolderBase(view, adapter) {
            val icon: ImageView = view.findViewById(R.id.image_view_app_icon)
            val iconSub: ImageView = view.findViewById(R.id.image_view_app_icon_sub)
            val historyTitle: TextView = view.findViewById(R.id.history_title)
            val historyContents: TextView = view.findViewById(R.id.history_contents)
            val historyDate: TextView = view.findViewById(R.id.history_date)
            val historyNewMsgCount: TextView = view.findViewById(R.id.history_new_msg_count)
        }
    }

    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var displayAdvertisementLayout: DisplayAdLayout
    /**
     * Created in onCreateView only when missing and kept across view recreation; it stays null if
     * no context is available, and then no observer is registered and requests do nothing.
     */
    var pushRepository: QuaneViaViewModel? = null
    /**
     * The same DataSetUpdater that is set on the RecyclerView; SenderListObserver rebuilds the
     * rows through this field.
     */
    var adapter: DataSetUpdater? = null
    /**
     * Package whose history is listed; it is read from the "sender_packageName" argument and
     * passed to every view model query on this page.
     */
    var packageName = ""
    var senderAppName = ""
    /**
     * Backing list of all loaded entries in display order; every change is followed by a full
     * groupByDate rebuild rather than an incremental update.
     */
    var titleDatas = ArrayList<QuaneViaHistoryWithUnread>()
    /**
     * True until a non-null latest-group value has triggered the page 0 request; a row click sets
     * it again.
     */
    var pendingFirstLoad = true
    /**
     * Walks the titles in order and inserts a DateHeaderItem whenever the MM/dd text differs from
     * the previous entry's. Example: dates 05/03, 05/03, 05/02 give header 05/03, two rows, header
     * 05/02, one row. Only neighbours are compared, so an out-of-order list can repeat a header,
     * and because no year is printed, adjacent entries on the same day of different years share
     * one header. Empty input gives an empty list.
     */
    fun groupByDate(titles: List<QuaneViaHistoryWithUnread>): ArrayList<BaseItem<*>> {
        val items = ArrayList<BaseItem<*>>()
        if (titles.isNotEmpty()) {
            var prevDate = ""
            for (title in titles) {
                val date = DateUtils2.getSimpleFormatterTime(title.history.receivedTime, "MM/dd")
                if (!date.equals(prevDate)) {
                    items.add(DateHeaderItem(date))
                    prevDate = date
                }
                items.add(SenderItem(title))
            }
        }
        return items
    }

    // 보낸 앱의 푸시 제목 목록을 페이지 단위로 요청
    fun requestHistorySender(pagingCount: Int) {
        // Runs in the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed, and calling this while there is no view throws because viewLifecycleOwner is
        // unavailable; the return value is ignored, and titleDatas is filled only by the
        // observers.
        viewLifecycleOwner.lifecycleScope.launch {
            pushRepository?.getPushTitleList(packageName, pagingCount)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates getLayoutResId; a null view is treated as an error.
        val layoutView = super.onCreateView(inflater, container, savedInstanceState) ?: throw IllegalArgumentException("Required value was null.")
        layoutCustomHeaderBar = layoutView.findViewById(R.id.layout_custom_header_bar)
        // The list id comes from the ad SDK's R class, imported as Id, not from the app's own R.
        mRecyclerView = layoutView.findViewById(Id.recycler_view)
        displayAdvertisementLayout = layoutView.findViewById(R.id.display_advertisement_layout)
        arguments?.let {
            packageName = it.getString("sender_packageName", "")
            senderAppName = it.getString("sender_appName", "")
            it.getString("sender_title", "")
        }
        layoutCustomHeaderBar.run {
            // Header actions go through GroupEventSender: code 0 on the close action and code 1 on
            // the text button labelled by quanevia_all_read.
            setOnClickClose(GroupEventSender(this@QuaneViaSenderPage, 0))
            setTitle(senderAppName)
            setOnClickTextBtn(this.context.getString(R.string.quanevia_all_read), GroupEventSender(this@QuaneViaSenderPage, 1))
        }
        mRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The adapter starts empty; rows appear only after the observers fill titleDatas.
            this@QuaneViaSenderPage.adapter = DataSetUpdater(ArrayList(), mRecyclerView)
            this.adapter = this@QuaneViaSenderPage.adapter
            addOnScrollListener(HistoryScrollLoader(this, this@QuaneViaSenderPage))
        }
        // Built only when missing, so a recreated view reuses the existing view model.
        if (pushRepository == null) {
            context?.let {
                pushRepository = QuaneViaViewModel(it)
            }
        }
        // Both observers use viewLifecycleOwner, so they stop with the view and are registered
        // again on each onCreateView without piling up. Type 0 values must be a nullable
        // QuaneViaHistoryWithUnread.
        pushRepository?.getLatestSenderGroup(packageName)?.observe(
            viewLifecycleOwner,
            Observer<Any?>(
                SenderListObserver(
                    this@QuaneViaSenderPage,
                    0
                )
            )
        )
        // Type 1 values must be a List of QuaneViaHistoryWithUnread.
        pushRepository?.pushTitleList?.observe(
            viewLifecycleOwner,
            Observer<Any?>(
                SenderListObserver(
                    this@QuaneViaSenderPage,
                    1
                )
            )
        )
        // Gives the display ad layout this page's AlarmCokSender placement.
        displayAdvertisementLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.AlarmCokSender)
        return layoutView
    }


    override fun getCustomLabel(event: Event?, selfAnnotation: Annotation?): String {
        return "Notification"
    }

    /**
     * Analytics parameters are looked up in AnalyticsEvents under the
     * "Notification_Send_Listed_Viewed" name and paired with the "Notification" label above.
     */
    override fun getParameter(event: Event?, selfAnnotation: Annotation?): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("Notification_Send_Listed_Viewed")
    }

    override fun onResume() {
        super.onResume()
    }
}
