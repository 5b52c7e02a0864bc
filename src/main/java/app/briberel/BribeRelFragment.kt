/*
 * Shows a permission-gated screen with two pages, keywords and history, in a ViewPager with tabs,
 * and puts a red dot on the History tab while it has unseen entries. onCreateView finds the
 * header, tab and pager views. onViewCreated builds the pages once, connects the adapter, applies
 * an optional deep-link tab, installs custom tab labels and a selection listener, and observes the
 * view model's history marker. The red dot compares latestHistoryId with
 * BribeRelPref.lastSeenHistoryId. Showing the History tab while the fragment is resumed stores the
 * latest id as seen. onResume purges old history and refreshes the dot.
 */
package app.briberel

import analytics.AnalyticsEvents
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import app.actions.SuggestionItem
import app.event.EventType
import app.navigation.BasePageFragment
import app.navigation.PageFragmentAdapter
import app.navigation.PermissionGatedFragment
import app.prefs.BribeRelPref
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.android.material.tabs.TabLayout
import intents.ActionType
import permissions.PermissionCheckItem
import safety.issue.IssueStatus

/**
 * The overrides below give the base class its layout, title, analytics label and parameters,
 * permission check and permission item.
 */
class BribeRelFragment : PermissionGatedFragment() {

    companion object {
        // Position of the History tab; it is the second page added to [tabPages].
        private const val TAB_POSITION_HISTORY = 1
    }

    /**
     * Stays null if there was no context in onViewCreated; every use is null-safe, so purging and
     * marker observation are then skipped.
     */
    private var historyRepository: HistoryViewModel? = null
    /**
     * Rebuilt on every onViewCreated over the same tabPages list.
     */
    private lateinit var pagerAdapter: PageFragmentAdapter

    private lateinit var headerBar: CustomHeaderBarLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    /**
     * Kept as a field, so it survives view recreation; the order added sets tab positions: 0 is
     * keywords, 1 is history.
     */
    private val tabPages = ArrayList<BasePageFragment>()

    // Latest history id reported by the view model; compared with the last seen id for the red dot.
    private var latestHistoryId: Int = 0

    /**
     * Looks up the page at a tab position and picks its analytics key by page type; an
     * out-of-range position or another page type returns without sending. Example: position 1
     * holds the history page, so "BribeRel_Tab_Deleted_Clicked" is sent.
     */
    fun sendTabClickedEvent(position: Int) {
        val page = tabPages.getOrNull(position) ?: return
        val paramKey = when (page) {
            is BribeRelKeywordFragment -> "BribeRel_Tab_Keyword_Clicked"
            is BribeRelHistoryFragment -> "BribeRel_Tab_Deleted_Clicked"
            else -> return
        }
        val param = AnalyticsEvents.INSTANCE.getParam(paramKey)
        LabelledEventAction("MF20_Noti_Block", param).startAction(Event(EventType.OnBtnClicked))
    }

    /**
     * Called from the tab listener, the marker observer and onResume; the guard returns early if
     * the views are not bound yet.
     */
    fun refreshRedDot() {
        if (!this::tabLayout.isInitialized) {
            return
        }
        // The isResumed check stops a marker update that arrives while paused from marking history
        // seen. Example: latest 7, last seen 5, History selected and resumed, so last seen becomes
        // 7 and the dot hides.
        if (isResumed && tabLayout.selectedTabPosition == TAB_POSITION_HISTORY) {
            // The History tab is on screen, so its entries count as seen.
            BribeRelPref.lastSeenHistoryId = latestHistoryId
        }
        // Show the dot only while there is unseen history.
        val hasUnseen = latestHistoryId > BribeRelPref.lastSeenHistoryId
        // Each step may be null, for instance before the custom tab views exist, and then the
        // visibility is left unchanged.
        val historyTabView = tabLayout
            .getTabAt(TAB_POSITION_HISTORY)
            ?.customView
            ?.findViewById<View>(R.id.tab_red_dot)
        historyTabView?.visibility = if (hasUnseen) View.VISIBLE else View.GONE
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_noti_block
    }

    override fun getTitleStringId(): Int {
        return R.string.noti_block_entry_title
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return null
    }

    override fun isPermissionRequired(): Boolean {
        val issue = PermissionCheckItem.NotiSelvezaPermissionDenied
        // Permission is required when the selveza-permission status is Warning or more serious.
        return issue.getStatus().equalMoreSeriousThan(IssueStatus.Warning)
    }

    override fun getPermissionItem(): SuggestionItem {
        return ActionType.RequestBribeRelPermission.getItem()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are read from the base class's root view, and the base's own return value is
        // passed back unchanged.
        val createView = super.onCreateView(inflater, container, savedInstanceState)
        val root = getRootView()
        headerBar = root.findViewById(R.id.layout_custom_header_bar)
        tabLayout = root.findViewById(R.id.tab_layout)
        viewPager = root.findViewById(R.id.view_pager_tab)
        return createView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new view model handle is taken each time the view is created, tied to this fragment.
        historyRepository = context?.let {
            HistoryViewModel.of(this, it)
        }

        // Set header title and back button
        headerBar.setTitle(getString(getTitleStringId()))
        // Close uses the back dispatcher, so it follows the same path as a system back press.
        headerBar.setOnClickClose {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Create tab pages only once to avoid stacking duplicate fragments in the FragmentManager
        if (tabPages.isEmpty()) {
            // Reuse fragments already restored by the child FragmentManager, looked up by type.
            val existing = childFragmentManager.fragments
            // After recreation the child FragmentManager may already hold these pages, so the
            // first fragment of each type is reused instead of a new one.
            val keywordFragment = existing.filterIsInstance<BribeRelKeywordFragment>().firstOrNull()
                ?: BribeRelKeywordFragment()
            val historyFragment = existing.filterIsInstance<BribeRelHistoryFragment>().firstOrNull()
                ?: BribeRelHistoryFragment()
            tabPages.add(keywordFragment)
            tabPages.add(historyFragment)
        }
        pagerAdapter = PageFragmentAdapter(childFragmentManager, tabPages)
        viewPager.adapter = pagerAdapter
        // The limit equals the page count, 2, so both pages stay alive while switching tabs.
        viewPager.offscreenPageLimit = tabPages.size
        // This creates the tabs from the adapter, so it must run before the deep-link selection
        // and the custom-view loop below.
        tabLayout.setupWithViewPager(viewPager)

        // Handle tab deep link (e.g., tab=keyword, tab=deleted)
        arguments?.getString("deep_link_uri")?.let { uriString ->
            arguments?.remove("deep_link_uri")
            // A parse failure or a missing "tab" gives null, and the current page stays. Example:
            // "tab= Deleted " trims to "Deleted", matches ignoring case and selects the history
            // page.
            runCatching { Uri.parse(uriString).getQueryParameter("tab") }.getOrNull()
                ?.trim()
                ?.let { tabParam ->
                    val targetTabClass = when {
                        tabParam.equals("keyword", ignoreCase = true) ->
                            BribeRelKeywordFragment::class.java
                        tabParam.equals("deleted", ignoreCase = true) ->
                            BribeRelHistoryFragment::class.java
                        else -> null
                    }
                    if (targetTabClass != null) {
                        // The page is found by class, not by a fixed position, so it still works
                        // if the page order changes.
                        val targetIndex = tabPages.indexOfFirst { targetTabClass.isInstance(it) }
                        if (targetIndex >= 0) {
                            // false jumps straight to the page without the scroll animation.
                            viewPager.setCurrentItem(targetIndex, false)
                        }
                    }
                }
        }

        // Give each tab the custom label layout, filled with the adapter's page title.
        val adapter = viewPager.adapter
        if (adapter != null) {
            // Runs after the deep-link jump, so refreshTabStyles at the end bolds whichever tab is
            // selected at that point.
            for (i in 0 until tabLayout.getTabCount()) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.setCustomView(R.layout.noti_block_sub_tab_layout)
                    val customView = tab.customView as? ViewGroup
                    val textView = customView?.findViewById<TextView>(R.id.tab_text)
                    textView?.text = adapter.getPageTitle(i)
                }
            }
            refreshTabStyles()
        }

        // Registered after the initial selection, so the deep-link jump sends no click analytics
        // through this listener.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                refreshTabStyles()
                sendTabClickedEvent(tab.position)
                // Selecting the History tab marks its entries as seen through refreshRedDot.
                refreshRedDot()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Observe history changes to toggle the red dot on the History tab label.
        historyRepository?.historyMarker?.observe(viewLifecycleOwner) { newId ->
            latestHistoryId = newId
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and restart
            // with the next view.
            refreshRedDot()
        }
    }

    // Applies the selected or normal font and color to every tab label.
    fun refreshTabStyles() {
        val selectedPosition = tabLayout.getSelectedTabPosition()
        for (i in 0 until tabLayout.getTabCount()) {
            val tab = tabLayout.getTabAt(i)
            val customView = tab?.customView as? ViewGroup
            // Tabs without the custom label layout are skipped.
            val textView = customView?.findViewById<TextView>(R.id.tab_text) ?: continue
            val isSelected = i == selectedPosition
            // Example: with tab 1 selected, tab 1 gets the bold font and selected color, and tab 0
            // gets semibold and the normal color.
            val fontRes = if (isSelected) R.font.pretendard_bold else R.font.pretendard_semibold
            val colorRes = if (isSelected) R.color.sub_tab_text_selected else R.color.sub_tab_text_normal
            textView.typeface = ResourcesCompat.getFont(textView.context, fontRes)
            textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
        }
    }

    override fun onResume() {
        super.onResume()
        // Drop histories older than the auto-delete period.
        historyRepository?.purgeOldHistories()
        // Clear redDot when History tab is active, update display based on seen state.
        refreshRedDot()
    }
}
