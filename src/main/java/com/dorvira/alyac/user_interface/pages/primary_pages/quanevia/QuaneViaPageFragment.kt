/*
 * Shows notification history grouped by app, with a total tab followed by one tab for each entry
 * of the view model's quaneViaGroup. onCreateView binds the views, wires the header and click
 * listeners, and creates the view model, whose pushPackageList is observed through
 * PushPackageListObserver and PushPackageListHandler. convertHistoryPackageItem turns a history
 * list into rows for selectedTabIndex and switches between the empty and main layouts. It reads
 * bound views, so it must only run after onCreateView. On every resume, onResume rebuilds the
 * tabs, re-selects the stored index, shows a coach mark at most once per instance, and cancels the
 * new-message notification.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import app.scan3.EventType as NotificationType
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b8.StatusLevel
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.android.material.tabs.TabLayout
import d7.AnalyticsEnabled
import d7.AnalyticsManager
import d7.AnalyticsScreen
import app.prefs.QuaneViaPref as QuaneViaSettings
import ei.QuaneViaTargetFilter
import f9.PushHistoryPackage
import fj.CloseClickListener
import fj.HistoryPackageItem
import fj.PackageClickListener
import fj.PushPackageListHandler
import fj.PushPackageListObserver
import fj.SettingClickListener
import fj.TabSelectedListener
import gallavio.QuaneViaViewModel
import gc.NotificationHelper
import app.util4.PackageUtils
import kg.ImageClickListener
import app.actions.SuggestionItem as ActableItem
import li.PageFragment
import app.event.EventType
import u9.SelvezaPermission
import ua.CoachMarkUtils
import v40.QuaneViaSenderAdapter
import w6.ObriVex
import intents.ActionType as PageActions
import gd.CoachMarkType

@AnalyticsEnabled
@AnalyticsScreen(screenName = "Notification_App_Listed_Viewed")
class QuaneViaPageFragment : PageFragment() {
    @BindView(R.id.layout_custom_header_bar) lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    @BindView(R.id.layout_main) lateinit var layoutMain: NestedScrollView

    @BindView(R.id.layout_empty_quanevia) lateinit var layoutEmpty: ConstraintLayout

    @BindView(R.id.tab_layout) lateinit var tabLayout: TabLayout
    @BindView(R.id.package_add_area) lateinit var packageAddArea: LinearLayout
    @BindView(R.id.button_manage) lateinit var buttonManage: TextView
    @BindView(R.id.btn_tab_add) lateinit var btnTabAdd: TextView
    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.auto_delete_area) lateinit var autoDeleteArea: LinearLayout
    @BindView(R.id.auto_delete_days_txt) lateinit var autoDeleteDays: TextView
    @BindView(R.id.display_advertisement_layout) lateinit var displayAdvertisementLayout: DisplayAdLayout

    /**
     * Stays null if onCreateView ran without a context. onResume then adds only the total tab.
     */
    var viewModel: QuaneViaViewModel? = null
    var items: MutableList<HistoryPackageItem> = ArrayList()
    var adapter: QuaneViaSenderAdapter? = null
    /**
     * Cleared after the first coach mark, so repeated onResume calls on the same instance do not
     * show it again.
     */
    var shouldShowCoachMark = true
    /**
     * Tab 0 is the total tab. Tab n > 0 shows quaneViaGroup[n - 1], so tab 2 lists the second
     * group.
     */
    var selectedTabIndex = TOTAL_TAB_INDEX
    /**
     * Kept so onDestroy can dismiss a coach mark that is still showing.
     */
    var coachMarkDialog: Dialog? = null



    companion object {
        const val TOTAL_TAB_INDEX = 0
    }

    // Builds the list items for the selected tab; installed target apps without history get empty entries.
    fun convertHistoryPackageItem(list: List<PushHistoryPackage>): List<HistoryPackageItem> {
        val historyItems = ArrayList<HistoryPackageItem>()
        val remainingPackages = ArrayList<String>()
        // A negative index builds no rows, so the empty layout is shown.
        if (selectedTabIndex > -1) {
            // The total tab lists every history entry unfiltered, and shows the auto-delete area
            // instead of the add area.
            if (selectedTabIndex == 0) {
                autoDeleteArea.visibility = View.VISIBLE
                packageAddArea.visibility = View.GONE
                for (history in list) {
                    historyItems.add(HistoryPackageItem(this, history))
                }
                val targetList = QuaneViaSettings.quaneViaTargetList
                if (targetList.isNotEmpty()) {
                    // The target list is comma-separated. For example, with "a,b,c" and history
                    // only for b, remainingPackages ends as [a, c].
                    remainingPackages.addAll(Regex(",").split(targetList, 0).toTypedArray().toCollection(ArrayList()))
                    for (history in list) {
                        remainingPackages.remove(history.packageName)
                    }
                }
            } else {
                autoDeleteArea.visibility = View.GONE
                packageAddArea.visibility = View.VISIBLE
                // Tab n reads group n - 1. This relies on onResume having built the tabs from this
                // same group list in the same order.
                val packageList = viewModel?.quaneViaGroup?.get(selectedTabIndex - 1)?.packageList
                remainingPackages.addAll(packageList!!)
                for (history in list) {
                    // A history entry is kept only if it belongs to the group and passes the
                    // target filter. Removing it stops it from being added again as a placeholder.
                    // For example, with group [a, b] and history for a and c, the rows are [a] and
                    // the remaining list is [b].
                    if (remainingPackages.contains(history.packageName) &&
                            QuaneViaTargetFilter.isQuaneViaTarget(history.packageName)) {
                        historyItems.add(HistoryPackageItem(this, history))
                        remainingPackages.remove(history.packageName)
                    }
                }
            }
            if (remainingPackages.isNotEmpty()) {
                // Each leftover package becomes a placeholder row after the real ones, but only if
                // it is installed and passes the filter. Its texts are empty, its time is 0L and
                // its flag is false.
                for (fakePackage in remainingPackages) {
                    if (PackageUtils.isInstalledActivities(context, fakePackage)) {
                        if (QuaneViaTargetFilter.isQuaneViaTarget(fakePackage)) {
                            val appName = PackageUtils.getAppName(context, fakePackage)
                            val history = PushHistoryPackage(fakePackage, appName, "", "", 0L, false)
                            historyItems.add(HistoryPackageItem(this, history))
                        }
                    }
                }
            }
        }
        // The result decides which of the two layouts is visible, so an empty tab shows the empty
        // layout.
        if (historyItems.size > 0) {
            layoutEmpty.visibility = View.GONE
            layoutMain.visibility = View.VISIBLE
        } else {
            layoutEmpty.visibility = View.VISIBLE
            layoutMain.visibility = View.GONE
        }
        return historyItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When permission is not denied, the feature is enabled and no target apps are chosen yet,
        // the app list page opens straight away.
        if(!isSelvezaPermissionDenied()) {

            if (QuaneViaSettings.quaneViaEnable &&
                    QuaneViaSettings.quaneViaTargetList.isEmpty()) {
                PageActions.ShowQuaneViaAppListPage.item.startAction(Event(EventType.OnBtnClicked))

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Must run before any bound field below is touched.
        ButterKnife.bind(this, view)

        layoutCustomHeaderBar.setOnClickClose(CloseClickListener(this))
        layoutCustomHeaderBar.title = layoutCustomHeaderBar.context.getString(R.string.page_title_push_story)
        layoutCustomHeaderBar.setOnClickSetting(SettingClickListener)

        btnTabAdd.setOnClickListener(ImageClickListener(5))
        autoDeleteDays.paintFlags = autoDeleteDays.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        autoDeleteDays.setOnClickListener(ImageClickListener(6))

        packageAddArea.setOnClickListener(PackageClickListener(this, 0))

        // The underline is a span over the text as it is now, so setting new text later drops it.
        // autoDeleteDays instead uses a paint flag that survives text changes.
        val underlinedText = SpannableString(buttonManage.text.toString())
        underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, 0)
        buttonManage.text = underlinedText
        buttonManage.setOnClickListener(PackageClickListener(this, 1))

        // Tells RecyclerView that adapter content changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true)

        // use a linear layout manager
        val layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.layoutManager = layoutManager

        this.viewModel = context?.let { QuaneViaViewModel(it) }
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        this.viewModel?.pushPackageList?.observe(this, PushPackageListObserver(PushPackageListHandler(this)))
        displayAdvertisementLayout.obriVex = ObriVex(AdvertisementPlacementId.AlarmCokMain)

        return view
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_push_story
    }

    override fun getTitleStringId(): Int {
        return R.string.page_title_push_story
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the fragment.
        coachMarkDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on each resume, so a changed auto-delete setting shows when the user returns.
        // A value of 30 fills the placeholder of date_format_days.
        if (autoDeleteDays.context != null) {
            val format = autoDeleteDays.context.getString(R.string.date_format_days)
            val value = String.format(format, QuaneViaSettings.autoDeleteDays)
            autoDeleteDays.text = value
        }

        // Listeners are cleared before the tabs are removed and re-selected, so the rebuild does
        // not report to TabSelectedListener, which is added back only at the end.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        run {
            // 전체탭 추가
            val tab = tabLayout.newTab()
            val name = tabLayout.context.getString(R.string.quanevia_tab_total_str)
            val tabView = View.inflate(context, R.layout.custom_quanevia_tab, null)
            tabView.findViewById<TextView>(R.id.tab_name).text = name
            tabLayout.addTab(tab.setCustomView(tabView))
        }
        // Group tabs follow quaneViaGroup order, which keeps tab n paired with group n - 1 in
        // convertHistoryPackageItem.
        viewModel?.quaneViaGroup?.forEach {
            // 커스텀탭들 추가
            val tab = tabLayout.newTab()
            val name = it.groupingName
            val tabView = View.inflate(context, R.layout.custom_quanevia_tab, null)
            tabView.findViewById<TextView>(R.id.tab_name).text = name
            tabLayout.addTab(tab.setCustomView(tabView))
        }
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // If the stored index no longer exists, getTabAt returns null and nothing is selected
        // here. The total tab keeps the selection TabLayout gave it when it was added first.
        tabLayout.getTabAt(selectedTabIndex)?.select()
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        // The coach mark shows only when permission is granted but the feature is disabled, and
        // only once per instance.
        if (isSelvezaPermissionDenied().not() &&
                QuaneViaSettings.quaneViaEnable.not() &&
                shouldShowCoachMark) {
            shouldShowCoachMark = false

            coachMarkDialog = CoachMarkUtils.showCoachMark(
                    CoachMarkType.QuaneViaCoachMarkShown,
                    context,
                    R.layout.coachmark_push_story,
                    null)
        }

        // Runs on every resume, so opening the page cancels any pending new-message notification.
        NotificationHelper.requestCancelNotification(NotificationType.QUANEVIA_NEW_MSG)
    }

    override fun getPermission(): ActableItem {
        return PageActions.RequestQuaneViaPermission.item
    }

    override fun isSelvezaPermissionDenied(): Boolean {
        // Counts as denied when the permission status is Warning or more serious.
        return SelvezaPermission.NotiSelvezaPermissionDenied.status.equalMoreSeriousThan(StatusLevel.Warning)
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        // The event and annotation are ignored. The parameters always use the same name as the
        // screenName annotation.
        return AnalyticsManager.getParam("Notification_App_Listed_Viewed")
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        // The same label is returned for every event.
        return "Notification"
    }

}
