/*
 * Hosts a ViewPager of sub-tab pages, one per SubTabType, together with its tab strip. init fills
 * the page list, wires the adapter and listeners, inflates a custom view for each tab, opens the
 * tab chosen by remote config, then observes landing info from the activity-scoped view model.
 * onPageSelected restyles the tab texts and hides the keyboard. Keyboard hiding and back presses
 * first go to the current page when it is a web view DorriVanFragment. Otherwise a back press
 * finishes the activity through the stored callback.
 */
package app.dorrivan

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.core2.AppConfig as RemoteConfigManager
import app.fishing.ui.BaseBindingFragment
import app.home.DorriVanViewModel
import app.home.MainActivityFinishCallback
import app.navigation.BasePageFragment
import app.navigation.PageFragmentAdapter
import app.util4.VersionChecks
import com.dorvira.alyac.R
import app.databinding.DorriVanBinding as FragmentDorriVanBinding
import com.dorvira.alyac.event.Event
import app.event.EventType
import imagecomparison.ProgressObserver

@FirebaseEvent
class BenefitFragment : BaseBindingFragment<FragmentDorriVanBinding>(), ViewPager.OnPageChangeListener {
    /**
     * Scoped to the host activity, so other fragments of that activity share the same instance.
     */
    private val viewModel: DorriVanViewModel by activityViewModels()
    /**
     * Set at most once by setActivityCallback and cast to MainActivityFinishCallback at each use.
     */
    private var activityCallback: ActivityFinishListener? = null

    // Logs a button click with the given label and parameters.
    fun sendFirebaseEvent(label: String, bundle: Bundle) {
        // The label and bundle come from the arguments through EventTrackingAction rather than
        // from this fragment's own getCustomLabel and getParameter.
        EventTrackingAction(label, bundle).startAction(Event(EventType.OnBtnClicked))
    }

    override fun getAdPlacement(): BasePageFragment.TabPlacement = BasePageFragment.TabPlacement.BENEFIT

    override fun init() {
        val binding = binding ?: return
        binding.layoutCustomHeaderBar.apply {
            val title = context.getString(R.string.data_universe_main_tab_top_title)
            setTitle(title)
        }

        // Built only once. After recreation the child fragment manager may already hold restored
        // DorriVanFragment pages, so those are reused per type instead of adding duplicates.
        if (fragments.isEmpty()) {
            val allFragments = childFragmentManager.fragments
            val dorriVanFragments =
                allFragments.filterIsInstance<DorriVanFragment>()
            // Pages are added in enum declaration order, so for the current entries a page's list
            // index equals its tabIndex.
            for (type in SubTabType.entries) {
                val targetFragment =
                    dorriVanFragments.firstOrNull {
                        it.dorriVanType == type
                    }
                if (targetFragment != null) {
                    fragments.add(targetFragment)
                } else {
                    val createdFragment = type.createFragment()

                    createdFragment?.let {
                        fragments.add(it)
                    }
                }
            }
        }

        val adapter = PageFragmentAdapter(childFragmentManager, fragments)
        binding.viewPagerSub.adapter = adapter
        // A limit equal to the page count keeps every page's view alive; with two pages the limit
        // is 2.
        binding.viewPagerSub.offscreenPageLimit = fragments.size
        binding.viewPagerSub.addOnPageChangeListener(this)
        binding.tabLayoutSub.setupWithViewPager(binding.viewPagerSub)
        binding.tabLayoutSub.addOnTabSelectedListener(BenefitTabSelectedListener(this))
        this.binding?.apply {
            val currentAdapter = viewPagerSub.adapter ?: return@apply
            val count = this.tabLayoutSub.tabCount
            for (i in 0 until count) {
                val tab = this.tabLayoutSub.getTabAt(i)
                if (tab == null) {
                    continue
                }
                // Replaces the default tab view, so the adapter's title has to be copied into
                // tab_text by hand.
                tab.setCustomView(R.layout.sub_tab_layout)
                val view = tab.customView as? ViewGroup ?: continue
                val tabText = view.findViewById<TextView>(R.id.tab_text)
                tabText.text = currentAdapter.getPageTitle(i)
            }

            // Example: "couponWallet" gives 1; an empty or unknown value gives -1, which the next
            // line turns into 0.
            val fragmentType =
                RemoteConfigManager.benefitSubTabDefault
                    ?.ifEmpty { null }
                    ?.let { SubTabType.getIndexTypefromValue(it) } ?: -1

            val currentItem = fragmentType.takeIf { it >= 0 } ?: 0
            // Clamps to the last tab; with no tabs, dec() gives -1, which is raised to 0.
            val pageIndex =
                currentItem.coerceIn(
                    0,
                    tabLayoutSub.tabCount.dec().coerceAtLeast(0)
                )
            viewPagerSub.currentItem = pageIndex
            tabLayoutSub.getTabAt(pageIndex)?.customView?.apply { isSelected = true }
            // Called directly because the ViewPager reports no selection when the index does not
            // change (for example 0 on first setup), which would leave the tabs unstyled.
            onPageSelected(pageIndex)
        }
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.dorriVanLandingInfo.observe(
            viewLifecycleOwner,
            ProgressObserver(1, binding, this)
        )
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String =
        "SV00_2_Gnb"

    override fun getLayoutResId(): Int = R.layout.fragment_data_universe

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? =
        AnalyticsEvents.INSTANCE.getParam("SV_Benefit")

    override fun getTitleStringId(): Int = R.string.gnb_title_data_universe

    override fun getViewBind(): (View) -> FragmentDorriVanBinding = FragmentDorriVanBinding::bind

    /**
     * Does nothing when the fragment is detached or no view has focus; otherwise a web view page
     * is asked to blur before focus is cleared.
     */
    fun hideKeypad() {
        if (!isAdded) return

        val context = activity ?: return

        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = context.currentFocus ?: return
        // -1 means the binding is gone, and the page-blur step is skipped.
        val currentIndex = binding?.viewPagerSub?.currentItem ?: -1

        if (currentIndex >= 0) {
            val currentFragment = fragmentAt(currentIndex)

            if (SubTabType.isWebViewFragment(currentIndex) &&
                currentFragment is DorriVanFragment
            ) {
                currentFragment.requestBlur()
            }
        }

        view.clearFocus()

        // From Android R the window insets controller hides the IME, and the method returns even
        // when the controller is null, so InputMethodManager is used only below R.
        if (VersionChecks.isOverR()) {
            val controller = context.window.insetsController
            controller?.hide(WindowInsets.Type.ime())
            return
        }

        im.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        binding?.apply {
            // Ensures CallbackDispatchTask is posted once, on the first tab with a usable
            // tab_text, and run later from that view's message queue.
            var foundFirst = false
            val count = this.tabLayoutSub.tabCount
            for (i in 0 until count) {
                val tab = this.tabLayoutSub.getTabAt(i)
                if (tab == null) {
                    continue
                }
                val view = tab.customView as? ViewGroup
                if (view == null) {
                    continue
                }
                val tabText = view.findViewById<TextView?>(R.id.tab_text) ?: continue
                // The selected tab gets the bold font and selected color; every other tab gets
                // semibold and the normal color.
                if (i == position) {
                    tabText.typeface = ResourcesCompat.getFont(tabText.context, R.font.pretendard_bold)
                    tabText.setTextColor(
                        ContextCompat.getColor(
                            tabText.context,
                            R.color.sub_tab_text_selected
                        )
                    )
                } else {
                    tabText.typeface = ResourcesCompat.getFont(tabText.context, R.font.pretendard_semibold)
                    tabText.setTextColor(
                        ContextCompat.getColor(
                            tabText.context,
                            R.color.sub_tab_text_normal
                        )
                    )
                }

                if (!foundFirst) {
                    foundFirst = true
                    view.post(CallbackDispatchTask(0, this, view))
                }
            }
        }
        // The keyboard is hidden on every page change, including the direct call from init.
        hideKeypad()
    }

    /**
     * Finishes the activity unless the current page is a web view DorriVanFragment that
     * consumed the back press itself.
     */
    fun fragmentOnBackPressed() {
        // Without a binding there is no current page to consult, so the activity finishes
        // immediately.
        val currentIndex = binding?.viewPagerSub?.currentItem ?: -1
        if (currentIndex < 0) {
            activityCallback?.let { (it as MainActivityFinishCallback).onActivityFinish() }
            return
        }
        val currentFragment = fragmentAt(currentIndex)

        // Finishing is skipped only when all three checks pass; short-circuiting means
        // handleWebViewBack runs only for a DorriVanFragment at a web view index.
        if (!SubTabType.isWebViewFragment(currentIndex) ||
            currentFragment !is DorriVanFragment ||
            !currentFragment.handleWebViewBack()
        ) {
            activityCallback?.let { (it as MainActivityFinishCallback).onActivityFinish() }
        }
    }

    fun setActivityCallback(callback: ActivityFinishListener?) {
        // The first non-null callback wins; later calls, and null, never replace or clear it.
        if (activityCallback == null && callback != null) {
            activityCallback = callback
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the page list.
     */
    fun fragmentAt(index: Int): BasePageFragment = fragments[index]

    override fun tabIconResId(): Int = R.drawable.tab_benefit_selector

    /**
     * init fills this only while it is empty, so repeated init calls on the same instance keep the
     * same pages.
     */
    val fragments = ArrayList<BasePageFragment>()

    /**
     * value matches the remote config default-tab string, and tabIndex is the page position used
     * by the lookups below.
     */
    enum class SubTabType(
        val value: String,
        val tabIndex: Int,
        val isWebViewFragment: Boolean
    ) {
        FRAGMENT_TYPE_EVENT_U(
            value = "eventU",
            tabIndex = 0,
            isWebViewFragment = true
        ),

        // 쿠폰함 페이지
        FRAGMENT_TYPE_COUPON_WALLET(
            value = "couponWallet",
            tabIndex = 1,
            isWebViewFragment = true
        ),
        ;

        // The when covers both entries, so no entry currently returns null.
        fun createFragment(): BasePageFragment? =
            when (this) {
                FRAGMENT_TYPE_EVENT_U, FRAGMENT_TYPE_COUPON_WALLET ->
                    DorriVanFragment.newInstance(this)
            }

        companion object {
            /**
             * "eventU" gives 0; any unmatched string gives -1.
             */
            fun getIndexTypefromValue(value: String) =
                entries.firstOrNull { it.value == value }?.tabIndex ?: -1

            /**
             * An index with no matching entry counts as not a web view.
             */
            fun isWebViewFragment(index: Int): Boolean =
                entries.firstOrNull { it.tabIndex == index }?.isWebViewFragment ?: false
        }
    }
}
