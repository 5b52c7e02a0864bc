/*
 * Lists the apps returned by the view model's getExcludedAppList and switches between an
 * empty-state layout and the list. The adapter and its exclusion and item click handlers are built
 * in onCreate. onViewCreated attaches the adapter, observes detectedApps and isLoading, and then
 * requests the list. The ad view is rebuilt on every resume, and target apps are saved on every
 * pause.
 */
package app.fishing.detect

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DraleNoExcludeListBinding
import app.fishing3.DraleNoManager
import app.fishing4.DraleNoAdapter
import app.home.MultiCaseBiFunction
import app.navigation.BaseBindingFragment
import draleno.DraleNoDetailAction
import ad.mediation.MediationAdPlacement
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event

class DraleNoExcludeListFragment : BaseBindingFragment<DraleNoExcludeListBinding>() {

    lateinit var mViewModel: DetectedAppViewModel
    lateinit var mAdapter: DraleNoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than with the view, so the same adapter is reattached if the
        // view is recreated.
        val adapter = DraleNoAdapter(arrayListOf(), false)
        adapter.setOnClickExclusion(MultiCaseBiFunction(6, adapter, this))
        adapter.setOnClickItem(DraleNoDetailAction(adapter, 1))
        mAdapter = adapter

        mViewModel = ViewModelProvider(this).get(
            DetectedAppViewModel::class.java
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_fishing_app_exclude_list
    }

    override fun getTitleStringId(): Int {
        return R.string.page_title_fishing_app_exclude
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerBarLayout = requireBinding().layoutCustomHeaderBar
        headerBarLayout.setOnClickClose { this.onClickCloseTab() }

        val title = getString(R.string.page_title_fishing_app_exclude)
        headerBarLayout.setTitle(title)

        requireBinding().recyclerView.setAdapter(mAdapter)
        requireBinding().recyclerView.setLayoutManager(LinearLayoutManager(requireBinding().recyclerView.getContext()))
        requireBinding().recyclerView.setHasFixedSize(true)
        val animator = DefaultItemAnimator()
        // Item insertions and removals animate over 400 ms each.
        animator.setAddDuration(400)
        animator.setRemoveDuration(400)
        requireBinding().recyclerView.setItemAnimator(animator)

        // Each emission passes the items to addAll and then recomputes the empty state from the
        // adapter's resulting item count.
        mViewModel.detectedApps.observe(viewLifecycleOwner) { items ->
            mAdapter.addAll(items)
            updateEmptyState()
        }
        // The header is refreshed when loading turns false. A null value would throw at the
        // non-null assertion.
        mViewModel.isLoading.observe(viewLifecycleOwner) { hasItem ->
            if (!hasItem!!) mAdapter.updateHeader()
        }

        mViewModel.getExcludedAppList(requireContext())
    }

    /**
     * With zero items, the empty layout is shown and the content body hidden. Otherwise the
     * reverse applies and the header is refreshed.
     */
    fun updateEmptyState() {
        if (mAdapter.getItemList().size == 0) {
            requireBinding().layoutEmpty.setVisibility(View.VISIBLE)
            requireBinding().layoutContentBody.setVisibility(View.GONE)
        } else {
            requireBinding().layoutEmpty.setVisibility(View.GONE)
            requireBinding().layoutContentBody.setVisibility(View.VISIBLE)
            mAdapter.updateHeader()
        }
    }

    private fun onClickCloseTab() {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and each call replaces the ad view in the wrapper with a new one.
        setDisplayAdLayout()
    }

    override fun onPause() {
        super.onPause()

        DraleNoManager.INSTANCE.saveTargetApps()
    }

    private fun setDisplayAdLayout() {
        // The view is null before onCreateView and after the view is destroyed; in that case no ad
        // is added.
        val rootView = view
        if (rootView != null) {
            val displayAdView = View.inflate(rootView.context, R.layout.common_display_advertise_layout, null)
            val displayAdLayout = displayAdView.findViewById<DisplayAdLayout>(R.id.display_ad_layout)
            displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.DraleNoExcludeList)
            // Clearing the wrapper first keeps exactly one ad view in it across repeated resumes.
            requireBinding().displayAdLayoutWrapper.removeAllViews()
            requireBinding().displayAdLayoutWrapper.addView(displayAdView)
        }
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        // Returns an empty label and no parameters for analytics.
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

}
