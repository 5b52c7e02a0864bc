/*
 * Shows the detected notification records stored in NotificationHistoryDb as a list, with one row
 * per record followed by a closing introduction row, and offers header menu entries for the
 * exclusion list and the alarm settings. onCreateView binds the views, loads every record into
 * detectedItems, resets two evaluators when the history is not empty, and starts a
 * HistoryCollector on the view's lifecycle scope. Later refreshes reload from the database and
 * call applyFilter, which picks displayedItems by filterType and passes them through
 * convertHistoryItem to the adapter whenever one is set. convertHistoryItem flags each record
 * against whiteAppPackages, so exclusions only show after that set has been filled.
 */
package selveza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.flexible.ExpandableViewHolderBase
import app.glide.AppIconLoader
import app.history.NotificationHistoryDb
import app.home.MenuConfig
import app.home.TabStyle
import intents.ActionType
import app.list.item.BaseItem
import app.navigation.PermissionGatedFragment
import app.riskcheck.RiskCheckItem as RiskCheckStatus
import app.safety.AntiVirusDbStatus
import app.quavotor.SelvezaManager
import app.brirazo.SelvezaMenu
import app.alrito.NotiSelvezaDetectedModel
import app.util4.DateUtils2
import app.util4.LocaleUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.common.collect.Lists
import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import safety.issue.IssueStatus
import safety.issue.Resettable as Resetable
import permissions.PermissionCheckItem
import adapter.DataSetUpdater
import eu.davidea.flexibleadapter.items.IFlexible
import uk.DividerItemDecoration as DividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@FirebaseEvent
class SelvezaHistoryFragment : PermissionGatedFragment(), MenuConfig {
    //0:총건수 1: 위험 2:미확인
    enum class FilterType {
        /**
         * Total keeps every record. applyFilter maps Danger to records with level 2 and Doubt to
         * records with level 1.
         */
        Total,
        Danger,
        Doubt
    }
    /**
     * Bound in onCreateView. Its ad placement is assigned before the view is returned.
     */
    lateinit var displayAdLayout: DisplayAdLayout
    /**
     * While this is null, applyFilter updates the lists but pushes nothing, and the reload steps
     * in onEvent and removeHistoryItem are skipped.
     */
    internal var adapter: DataSetUpdater? = null
    private var savedState: Bundle? = null
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    lateinit var mRecyclerView: RecyclerView
    /**
     * The full record list from NotificationHistoryDb. It is replaced, not edited, on every
     * reload.
     */
    private var detectedItems: MutableList<NotiSelvezaDetectedModel> = mutableListOf()
    /**
     * Under the Total filter this is the same list object as detectedItems, so a change to one
     * shows in the other.
     */
    internal var displayedItems: MutableList<NotiSelvezaDetectedModel> = mutableListOf()
    /**
     * Empty until the coroutine in onEvent reads the white app set. Records whose package is in
     * this set get isWhiteApp set to true.
     */
    internal var whiteAppPackages: Set<String> = emptySet()
    /**
     * Declared as a val holding Total, so applyFilter takes the Total branch on every call.
     */
    private val filterType: FilterType = FilterType.Total

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the base class gives no view, the fragment returns null and binds nothing.
        val layoutView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        layoutCustomHeaderBar = layoutView.findViewById(R.id.layout_custom_header_bar)
        mRecyclerView = layoutView.findViewById(R.id.recycler_view_history)
        displayAdLayout = layoutView.findViewById(R.id.display_ad_layout)
        layoutCustomHeaderBar.setOnClickClose { requireActivity().finish() }
        // titleStringId is supplied by getTitleStringId below.
        layoutCustomHeaderBar.setTitle(layoutCustomHeaderBar.context.getString(titleStringId))
        // Names are resolved in MenuAction declaration order, so a name's index in this list
        // equals its action's ordinal. The popup handler relies on this when it uses indexOf,
        // which returns the first match if two names are equal.
        val menuItemNames = MenuAction.values().map { menuAction: MenuAction ->
            layoutCustomHeaderBar.context.getString(menuAction.menuRes)
        }

        // The header bar's more popup hands on the chosen name; a pick opens the matching page.
        layoutCustomHeaderBar.setOnClickMore(menuItemNames.toMutableList()) { chosen ->
            when (MenuAction.values()[menuItemNames.indexOf(chosen)]) {
                MenuAction.MoveExcludeDetectionList ->
                    ActionType.ShowSelvezaAppWhiteListPage.item.startAction(Event(EventType.OnBtnClicked))
                MenuAction.MoveDetectionAlarmSettings ->
                    ActionType.ShowAlarmSelvezaSettingGroupPage.item.startAction(Event(EventType.OnBtnClicked))
            }
        }

        // The divider is added only while the fragment is attached to a context.
        context?.let { context ->
            mRecyclerView.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(context, R.drawable.list_divider_space_6)))
        }

        // This tells RecyclerView that adapter changes never resize the list view itself.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // At first every record is shown unfiltered, because displayedItems takes the same list
        // object.
        detectedItems = NotificationHistoryDb.loadAllDetectedItem()
        displayedItems = detectedItems

        // 스미싱초기화
        if (detectedItems.isNotEmpty()) {
            // Viewing a non-empty history resets the selveza-detected and unread-selveza
            // evaluators. The application context is used so the reset does not hold this
            // fragment's context.
            context?.applicationContext?.let { context ->
                (AntiVirusDbStatus.NotiSelvezaDetected.getEvaluator() as Resetable).reset(context)
                (RiskCheckStatus.UnReadExistSelveza.getEvaluator() as Resetable).reset(context)
            }
        }

        // The collector runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { HistoryCollector(this@SelvezaHistoryFragment).collect() }

        // Ties the ad layout to the SelvezaList placement.
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.SelvezaList)

        return layoutView
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because this runs on every view creation, the overlay permission dialog action is
        // started each time the page is built. It gets content and message strings for the overlay
        // case, a message for the normal permission case, and a negative button labelled as "don't
        // show again".
        ActionType.ShowOverlayPermissionDialog.item.startAction(
            Event(
                EventType.OnBtnClicked, ParamMap().apply {
                    put(
                        ParamKey.OverlayPermissionContentResId,
                        R.string.overlay_permission_content_detected
                    )
                    put(
                        ParamKey.OverlayPermissionMessageResId,
                        R.string.overlay_permission_message_detected
                    )
                    put(
                        ParamKey.NormalPermissionMessageResID,
                        R.string.permission_selveza_special_can_draw_overlay_dialog_content
                    )
                    put(
                        ParamKey.CustomDialogNegativeButtonResID,
                        R.string.label_show_dont_again
                    )
                }
            )
        )
    }

    override fun setEmptyVisible(visible: Boolean) {
    }

    override fun onEvent(event: Event) {
        // Events that arrive while the fragment is detached are dropped before any reload.
        if (isAdded.not()) {
            return
        }
        when (event.type) {
            // A page refresh and a change to the white app list take the same path.
            EventType.RefreshPageFragment, EventType.SelvezaWhiteAppChanged -> run {

                if (isAdded && adapter != null) {
                    // Records are reloaded from the database here only when an adapter exists.
                    detectedItems = NotificationHistoryDb.loadAllDetectedItem()
                    applyFilter()

                    if (isAdded) {
                        if (displayedItems.isEmpty()) {
                        }
                    }
                }

                // This runs in the fragment's scope rather than the view's, whether or not an
                // adapter is set. After the white app set is read, with null treated as empty,
                // applyFilter runs again so that the isWhiteApp flags match the new set.
                lifecycleScope.launch(Dispatchers.Main) {
                    whiteAppPackages = SelvezaManager.INSTANCE.getWhiteAppSet() ?: emptySet()
                    applyFilter()
                }
            }
            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After onDestroyView, savedState is an empty Bundle, so a save made while the view is
        // gone stores that empty bundle under BUNDLE_KEY.
        outState.putBundle(BUNDLE_KEY, savedState ?: Bundle())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A bundle is taken from the saved instance state only if no savedState is already held.
        if (null != savedInstanceState && null == savedState) {
            savedState = savedInstanceState.getBundle(BUNDLE_KEY)
        }

        // Example: after onDestroyView sets savedState to an empty Bundle, a view rebuilt from the
        // back stack gets savedInstanceState as null. savedState is still non-null, so applyFilter
        // runs and the list is pushed again.
        if (null != savedState) {
            applyFilter()

            if (isAdded) {
                if (displayedItems.isEmpty()) {
                }
            }
        }

        // Cleared so that a later restore starts again from the saved instance state.
        savedState = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        savedState = Bundle()
    }

    override fun getColor(): Int {
        // Returns a color resource ID, not a resolved color value.
        return R.color.alyac_color
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        // Fixed analytics label used for every event, whatever the event or annotation.
        return "SV06_Selveza"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        // Parameters are looked up under a fixed key on each call.
        return AnalyticsEvents.INSTANCE.getParam("SV_Sm_Main")
    }

    override fun getMenuItems(): List<SuggestionItem> {
        // Guava returns a mutable ArrayList holding the single white list page action.
        return Lists.newArrayList(ActionType.ShowSelvezaAppWhiteListPage.item)
    }

    override fun getTitleStringId(): Int {
        return R.string.page_title_selveza
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_noti_selveza_detecteded_history
    }

    override fun getResType(): TabStyle {
        return TabStyle.ListPopup
    }

    override fun getMenuResourceId(): Int {
        return R.drawable.btn_nv_more
    }

    override fun isPermissionRequired(): Boolean {
        // Permission is required when the denied-permission issue is at Warning or a more serious
        // level.
        return PermissionCheckItem.NotiSelvezaPermissionDenied.status.equalMoreSeriousThan(
            IssueStatus.Warning
        )
    }

    override fun getPermissionItem(): SuggestionItem {
        return ActionType.RequestNotiSelvezaPermission.item
    }

    /**
     * The model is removed from both lists and then deleted, and the method returns true in every
     * case. Under Total both names point to one list, so the second remove finds nothing. When an
     * adapter exists, the list is reloaded from the database afterwards.
     */
    private fun removeHistoryItem(item: NotiSelvezaDetectedModel): Boolean {
        displayedItems.remove(item)
        detectedItems.remove(item)
        item.delete()

        if (isAdded && adapter != null) {
            detectedItems = NotificationHistoryDb.loadAllDetectedItem()
            applyFilter()

            if (isAdded) {
                if (displayedItems.isEmpty()) {
                }
            }
        }

        return true
    }

    internal fun refreshUI() {
        if (isAdded) {
            // The result of the emptiness check is not used.
            displayedItems.isEmpty()
        }
    }

    /**
     * Danger and Doubt build new lists, so later removals from displayedItems do not affect
     * detectedItems under those filters.
     */
    private fun applyFilter() {
        when (filterType) {
            //total
            FilterType.Total -> run {
                displayedItems = detectedItems
            }

            //danger
            FilterType.Danger -> run {
                displayedItems = mutableListOf()
                for (each in detectedItems) {
                    if (each.level == 2) {
                        displayedItems.add(each)
                    }
                }
            }

            //doubt
            FilterType.Doubt -> run {
                displayedItems = mutableListOf()
                for (each in detectedItems) {
                    if (each.level == 1) {
                        displayedItems.add(each)
                    }
                }
            }
        }
        adapter?.updateDataSet(convertHistoryItem(displayedItems), false)
    }

    /**
     * A null or empty input still gives one item, the introduction row. Three models give four
     * items, with the introduction last.
     */
    internal fun convertHistoryItem(models: List<NotiSelvezaDetectedModel>?): ArrayList<IFlexible<*>> {
        val items = ArrayList<IFlexible<*>>()
        if (!(models.isNullOrEmpty())) {
            for (model in models) {
                // This sets the flag on the shared model object itself, not on a copy.
                model.isWhiteApp = whiteAppPackages.contains(model.packageName)
                items.add(DetectedItem(model))
            }
        }

        // context!! throws if this runs while the fragment is detached.
        val description = context!!.resources.getString(R.string.selveza_alyac_introduce_msg)
        items.add(IntroduceItem(description))

        return items
    }

    /**
     * Declaration order sets the order of the popup names and the index lookup in onCreateView.
     */
    private enum class MenuAction(val menuRes: Int) {
        MoveExcludeDetectionList(R.string.selveza_menu_array_1),
        MoveDetectionAlarmSettings(R.string.selveza_menu_array_2)
    }

    /**
     * The item's ID is its introduction text.
     */
    private inner class IntroduceItem(private val introduceText: String) : BaseItem<SelvezaHistoryFragment.IntroduceItem.ViewHolder>(introduceText) {

        override fun getLayoutRes(): Int {
            return R.layout.list_item_selveza_introduce
        }

        override fun createViewHolder(view: View, adapter: DataSetUpdater): ViewHolder {
            return ViewHolder(view, adapter)
        }

        override fun bindViewHolder(adapter: DataSetUpdater, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            holder.introduceTextView.text = introduceText
        }

        inner class ViewHolder(view: View, adapter: DataSetUpdater) : ExpandableViewHolderBase(view, adapter) {
            val introduceTextView: TextView = view.findViewById(R.id.intro_msg)
        }
    }

    /**
     * The item's ID is the model's ID as a string.
     */
    private inner class DetectedItem(private val model: NotiSelvezaDetectedModel) : BaseItem<SelvezaHistoryFragment.DetectedItem.ViewHolder>(model.id.toString()) {
        private val isAnalysisAble: Boolean
        private val isRequestedAnalysis: Boolean

        init {
            isAnalysisAble = LocaleUtils.isKorea() && model.level == 1 && ! model.isSendReport()
            isRequestedAnalysis = model.reportId > 0
        }

        override fun createViewHolder(view: View, adapter: DataSetUpdater?): ViewHolder {
            return ViewHolder(view, adapter)
        }
        
        override fun getLayoutRes(): Int {
            return R.layout.list_item_noti_selveza_detected_detail
        }

        override fun bindViewHolder(adapter: DataSetUpdater, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
            // The holder keeps the bound model so that it is reachable after binding.
            holder.model = this@DetectedItem.model

            // Level 1 picks its subtitle by analysis state, checked in this order: in progress,
            // success, failure, default. Level 2 and level 0 have fixed texts. Any other level
            // gives an empty description, which hides the subtitle below, and does not set the
            // icon or title.
            val desc = when (model.level) {
                1 -> {
                    holder.icon.setImageResource(R.drawable.ico_question_yellow_32)
                    holder.title.text = context!!.resources.getString(R.string.selveza_item_doubt_title)
                    if (model.isAnalysisProgressing) {
                        context!!.resources.getString(R.string.selveza_item_doubt_processing_msg)
                    } else if (model.isAnalysisSuccess) {
                        context!!.resources.getString(R.string.selveza_item_doubt_success_msg)
                    } else if (model.isAnalysisFail) {
                        context!!.resources.getString(R.string.selveza_item_doubt_fail_msg)
                    } else {
                        context!!.resources.getString(R.string.selveza_item_doubt_default_msg)
                    }
                }

                2 -> {
                    holder.icon.setImageResource(R.drawable.ico_notice_red_32)
                    holder.title.text = context!!.resources.getString(R.string.selveza_item_danger_title)
                    context!!.resources.getString(R.string.selveza_item_danger_default_msg)
                }

                0 -> {
                    holder.icon.setImageResource(R.drawable.ico_safety_green_32)
                    holder.title.text = context!!.resources.getString(R.string.selveza_item_safe_title)
                    context!!.resources.getString(R.string.selveza_item_safe_default_msg)
                }
                else -> ""
            }

            if (desc.isNotEmpty()) {
                holder.subTitle.visibility = View.VISIBLE
                holder.subTitle.text = desc
            } else {
                holder.subTitle.visibility = View.GONE
            }

            // The app icon is loaded from the record's package name into the row's icon view.
            AppIconLoader.loadAppIconDrawable(context, model.packageName, holder.appIcon)
            holder.appName.text = model.appName
            holder.content.text = model.content
            // model.time is formatted with the given skeleton pattern through DateUtils2.
            holder.time.text = DateUtils2.getBestDateTimePatten(model.time, "yyyyMMMddahmm")
            // Safe items get no menu button. Doubt and danger items open the selveza menu for
            // their model.
            if(model.level != 0){
                holder.btnMore.visibility = View.VISIBLE
                holder.btnMore.setOnClickListener { view ->
                    SelvezaMenu.Companion.showMenu(view.context, view, model)
                }
            }else{
                holder.btnMore.visibility = View.GONE
            }
        }

        inner class ViewHolder(view: View, adapter: DataSetUpdater?) :
            ExpandableViewHolderBase(view, adapter) {
            /**
             * Set by bindViewHolder. Reading it before the first bind throws.
             */
            lateinit var model: NotiSelvezaDetectedModel
            val icon: ImageView = view.findViewById(R.id.image_view_icon)
            val title: TextView = view.findViewById(R.id.detected_title)
            val subTitle: TextView = view.findViewById(R.id.detected_sub_title)
            val appIcon: ImageView = view.findViewById(R.id.image_view_app_icon)
            val appName: TextView = view.findViewById(R.id.text_view_app_name)
            val btnMore: Button = view.findViewById(R.id.btn_more)
            val content: TextView = view.findViewById(R.id.text_view_content)
            val time: TextView = view.findViewById(R.id.text_view_time)
        }
    }

    companion object {
        /**
         * The key under which savedState is written and read in the instance state bundle.
         */
        private const val BUNDLE_KEY = "BUNDLE"
    }
}
