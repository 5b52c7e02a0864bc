/*
 * Shows the stored notification history for one package and title as a bottom-anchored list of
 * messages grouped under day headers, with a selectable delete mode and ad placements.
 * onCreateView reads the package and title from the arguments and wires the header bar,
 * RecyclerView and FlexibleAdapter. It also observes two view-model streams: a new latest message
 * triggers loadPage, and each pushMsgList emission is rebuilt by groupByDate into the adapter's
 * data set. Delete mode is shared state: every MessageItem bind reads deleteMode and checkedItems,
 * checkbox clicks change them through checkedHistoryData, and toggleDeleteMode resets them. Each
 * view creation either starts an interstitial or advances the full-ad counter in QuaneViaPref.
 */
package quanevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.ads.interstitial.IgaWorksInterstitial
import app.ads5.FullAdPolicy
import app.glide.AppIconLoader
import app.list.item.BaseItem
import app.navigation.BasePageFragment
import app.notification4.QuaneViaHistory
import app.prefs.QuaneViaPref
import app.resource.ResourceUtils
import app.util4.BitmapUtils
import app.util4.DateUtils2
import app.util4.PackageUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import ad.mediation.MediationAdPlacement
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.coroutines.launch
import gallavio.QuaneViaViewModel

@FirebaseEvent
class QuaneViaFragment : BasePageFragment() {
    /**
     * Fixed analytics label for this page; both arguments are ignored.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String =
        "Notification"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle =
        AnalyticsEvents.INSTANCE.getParam("Notification_Send_Viewed")

    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mButtonDelete: PrimaryProcessButton
    lateinit var displayAdvertisementLayout: DisplayAdLayout
    @JvmField var viewModel: QuaneViaViewModel? = null
    var adapter: FlexibleAdapter<IFlexible<*>>? = null
    /**
     * When true, every MessageItem shows its checkbox; only toggleDeleteMode changes it.
     */
    private var deleteMode = false
    /**
     * Filled from the fragment arguments in onCreateView and used with title as the key for every
     * view-model query; stays empty when the argument is missing.
     */
    var packageName = ""
    var title = ""
    /**
     * Messages chosen for deletion; a message is never added twice, and the list is cleared each
     * time delete mode is toggled.
     */
    @JvmField val checkedItems = ArrayList<QuaneViaHistory>()
    /**
     * Last grouped list handed to the adapter, replaced on every pushMsgList emission.
     */
    var listItems = ArrayList<BaseItem<*>>()

    override fun getTitleStringId(): Int = R.string.page_title_push_story

    override fun getLayoutResId(): Int = R.layout.fragment_page_push_story_msg

    /**
     * Called from a checkbox click, where CompoundButton has already toggled, so isChecked is the
     * new state; the button title then shows the count, e.g. three checked messages give the
     * delete label followed by " (3)".
     */
    private fun checkedHistoryData(history: QuaneViaHistory, isChecked: Boolean) {
        when (isChecked) {
            true -> {
                if (!checkedItems.contains(history)) {
                    checkedItems.add(history)
                }
            }
            false -> checkedItems.remove(history)
        }

        if (checkedItems.size > 0) {
            val deleteTitle = getString(R.string.msg_delete) + " (" + checkedItems.size + ")"
            mButtonDelete.setTitle(deleteTitle)
        } else {
            mButtonDelete.setTitle(getString(R.string.msg_delete))
        }
    }

    /**
     * Steps the counter through the interval and wraps it to start at 1: with an interval of 3,
     * counts 1, 2, 3 give 2, 3, 1; an interval of 0 would throw ArithmeticException.
     */
    fun getNextShowFullAdCount(): Int =
        QuaneViaPref.showFullAdCount % FullAdPolicy.getFullAdInterval() + 1

    /**
     * Entering and leaving delete mode both start with an empty selection and the plain label.
     */
    fun toggleDeleteMode() {
        checkedItems.clear()
        mButtonDelete.setTitle(getString(R.string.msg_delete))

        if (deleteMode) {
            deleteMode = false
            mButtonDelete.visibility = View.GONE
        } else {
            deleteMode = true
            mButtonDelete.visibility = View.VISIBLE
        }
        // Rebinds all rows so each MessageItem re-reads deleteMode and shows or hides its
        // checkbox.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Walks messages in the given order and emits each day's header after that day's messages,
     * which the reversed layout draws above them. For dates 03/05, 03/05, 03/04 and a limit of 3,
     * the result is Msg, Msg, Header 03/05, Msg, Header 03/04; with a limit of 20 or more, the
     * final Header 03/04 is left off. Empty input returns an empty list.
     */
    fun groupByDate(limit: Int, messages: ArrayList<QuaneViaHistory>): ArrayList<BaseItem<*>> {
        val items = ArrayList<BaseItem<*>>()
        if (messages.isEmpty()) {
            return items
        }

        // With the reversed layout, each date header follows the messages of its day.
        var previousDate = DateUtils2.getSimpleFormatterTime(messages[0].receivedTime, "MM/dd")
        messages.forEach {
            val date = DateUtils2.getSimpleFormatterTime(it.receivedTime, "MM/dd")
            if (date != previousDate) {
                items.add(DateHeaderItem(previousDate!!))
                previousDate = date
            }
            items.add(MessageItem(it))
        }
        // Fewer than a full page: the last group gets its header too.
        if (limit < 20) {
            items.add(DateHeaderItem(previousDate!!))
        }
        return items
    }

    /**
     * Counts message rows only, so date headers do not inflate the paging count; gives 0 when
     * there is no adapter or no data.
     */
    fun countMessageItems() =
        adapter?.currentItems?.filterIsInstance<MessageItem>()?.size ?: 0

    /**
     * Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
     * destroyed; the call's return value is discarded, and nothing happens while viewModel is
     * null.
     */
    fun loadPage(pagingCount: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.getPushMsgList(packageName, title, pagingCount)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A null view throws here, before the findViewById lookups below.
        val fragment = super.onCreateView(inflater, container, savedInstanceState)
            ?: throw IllegalArgumentException("Required value was null.")

        layoutCustomHeaderBar = fragment.findViewById(R.id.layout_custom_header_bar)
        mRecyclerView = fragment.findViewById(com.igaworks.ssp.R.id.recycler_view)
        mButtonDelete = fragment.findViewById(R.id.button_delete)
        displayAdvertisementLayout = fragment.findViewById(R.id.display_advertisement_layout)

        // With no arguments, both fields keep their empty-string defaults.
        arguments?.apply {
            packageName = getString("msg_packageName", "")
            title = getString("msg_title", "")
        }

        layoutCustomHeaderBar.setOnClickClose { activity?.onBackPressed() }
        layoutCustomHeaderBar.setTitle(title)
        val list0 = ArrayList<String>()
        list0.add(getString(R.string.msg_sub_menu_1))

        // The more menu carries a single entry, and its callback toggles delete mode.
        layoutCustomHeaderBar.setOnClickMore(list0) {
            toggleDeleteMode()
        }

        mRecyclerView.apply {

            // reverseLayout puts adapter position 0 at the bottom and stackFromEnd anchors a short
            // list to the bottom edge, which is why groupByDate places each header after its
            // messages.
            layoutManager = LinearLayoutManager(this.context).apply {
                reverseLayout = true
                stackFromEnd = true
            }
            setHasFixedSize(true)
        }
        adapter = FlexibleAdapter<IFlexible<*>>(
            mutableListOf(),
            mRecyclerView
        )
        mRecyclerView.adapter = adapter

        mRecyclerView.addOnScrollListener(ScrollToTopListener(mRecyclerView, this))

        // Keeps an existing view model when the view is recreated; it stays null if the fragment
        // has no context.
        viewModel = viewModel ?: context?.let {
            QuaneViaViewModel(it)
        }

        // Each emission reloads as many messages as are currently shown, counted without headers.
        viewModel?.getLatestMsg(packageName, title)?.observe(viewLifecycleOwner) {
            loadPage(countMessageItems())
        }

        // The whole list is regrouped on every emission; passing its size as the limit means the
        // last group's header is added only when fewer than 20 messages are loaded.
        viewModel?.pushMsgList?.observe(viewLifecycleOwner) { messages ->
            listItems = groupByDate((messages as List<QuaneViaHistory>).size, ArrayList(messages))
            adapter?.updateDataSet(listItems as List<IFlexible<*>>)
        }

        mButtonDelete.setTitle(getString(R.string.msg_delete))

        mButtonDelete.setOnClickListener {
            // toList copies the selection first, so toggleDeleteMode clearing checkedItems on the
            // next line does not empty the list sent for deletion.
            viewModel?.deletePushMsg(checkedItems.toList())
            toggleDeleteMode()
        }

        val placementId = AdvertisementPlacementId.AlarmCokMsg
        displayAdvertisementLayout.obriVex = MediationAdPlacement(placementId)
        // When isShowFullAd is false, the counter is left unchanged. Otherwise it either starts an
        // interstitial, or, with no activity or when showFullAdStatus is false, advances the
        // counter by the same formula as getNextShowFullAdCount.
        if (FullAdPolicy.isShowFullAd()) {
            val activity = activity
            if (activity != null && FullAdPolicy.showFullAdStatus()) {
                IgaWorksInterstitial.Companion.init(
                    activity,
                    placementId,
                    FullAdStateListener(this)
                )
            } else {
                QuaneViaPref.showFullAdCount = QuaneViaPref.showFullAdCount % FullAdPolicy.getFullAdInterval() + 1
            }
        }

        return fragment
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, with the same package and title keys used
        // for loading.
        viewModel?.updateReadYN(packageName, title)
    }

    /**
     * Day separator row; it binds only the date text, which is also passed to BaseItem's
     * constructor.
     */
    inner class DateHeaderItem(private val dateText: String) : BaseItem<DateHeaderItem.DateViewHolder>(
        dateText,
    ) {
        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: DateViewHolder,
            position: Int,
            payloads: MutableList<Any>,
        ) {
            holder.apply {
                date.text = dateText
            }
        }

        inner class DateViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(view, adapter) {
            val date: TextView = view.findViewById(R.id.history_date)
        }

        override fun getLayoutRes(): Int {
            return R.layout.list_item_quanevia_date
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): DateViewHolder {
            return DateViewHolder(view, adapter)
        }
    }

    /**
     * Message row; as an inner class its binding reads the fragment's deleteMode and checkedItems
     * directly. The notification id, as text, is passed to BaseItem.
     */
    inner class MessageItem(private val model: QuaneViaHistory) : BaseItem<MessageItem.MessageViewHolder>(
        model.notiID.toString(),
    ) {
        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: MessageViewHolder?,
            i: Int,
            payloads: MutableList<Any>?,
        ) {

            holder?.apply {
                checkbox.apply {
                    visibility = if (deleteMode) View.VISIBLE else View.GONE
                    // Recycled holders keep old state, so each bind restores the check mark from
                    // checkedItems and reassigns the listener.
                    isChecked = checkedItems.contains(model)
                    setOnClickListener {
                        checkedHistoryData(model, isChecked)
                    }
                }
                // For an installed package, a first-letter bitmap of the title goes in the main
                // icon and the app icon goes in the sub icon, or the app icon appears alone if no
                // bitmap is made; otherwise a deleted-app placeholder is shown.
                if (PackageUtils.isInstalledActivities(
                        context,
                        model.packageName
                    )
                ) {
                    val firstCharIcon =
                        BitmapUtils.getFirstCharBitmap(
                            context,
                            model.title,
                            ResourceUtils.getColor(
                                context,
                                R.color.gray4
                            ),
                            ResourceUtils.getColor(
                                context,
                                R.color.black1
                            ),
                            28
                        )
                    if (firstCharIcon == null) {
                        AppIconLoader.loadAppIconDrawable(context, model.packageName, icon)
                        // INVISIBLE rather than GONE keeps the sub icon's space in the layout.
                        iconSub.visibility = View.INVISIBLE

                    } else {
                        icon.setImageBitmap(firstCharIcon)
                        AppIconLoader.loadAppIconDrawable(context, model.packageName, iconSub)
                        iconSub.visibility = View.VISIBLE
                    }

                } else {
                    icon.setImageResource(R.drawable.img_deleted_app_thumbnail)
                    iconSub.visibility = View.INVISIBLE
                }
                historyTitle.text = model.title
                historyContents.apply {
                    // Caps the text at 63% of screen width, e.g. a 1080 px wide screen gives 680
                    // px.
                    maxWidth = (resources.displayMetrics.widthPixels * 0.63).toInt()
                    text = model.contents
                }
                // Only the time of day is shown here; the day comes from the group's
                // DateHeaderItem.
                historyDate.text = DateUtils2.getSimpleFormatterTime(model.receivedTime, "aa hh:mm")
            }
        }

        override fun getLayoutRes(): Int {
            return R.layout.list_item_quanevia_msg
        }

        inner class MessageViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(view, adapter) {
            val checkbox: CheckBox = view.findViewById(R.id.delete_checkbox)
            val icon: ImageView = view.findViewById(R.id.image_view_app_icon)
            val iconSub: ImageView = view.findViewById(R.id.image_view_app_icon_sub)
            val historyTitle: TextView = view.findViewById(R.id.history_title)
            val historyContents: TextView = view.findViewById(R.id.history_contents)
            val historyDate: TextView = view.findViewById(R.id.history_date)
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): MessageViewHolder {
            return MessageViewHolder(view, adapter)
        }
    }
}
