/*
 * Shows the push story app list with a search bar, where each row's switch marks an app as a push
 * story target. onViewCreated wires the adapter, the click listener and the search bar. It then
 * starts AppListRefreshTask with this fragment as the callback, and onRefreshFinished replaces the
 * adapter's data with the task's list. onPause saves the target apps chosen through
 * QuaneViaAppManager.
 */
package app.quanevia

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.items.ToastOverlayItem
import adapter.DataSetUpdater
import app.databinding.QuaneViaAppListBinding
import app.event.ParamMap
import app.navigation.BaseBindingFragment
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import app.resource.ResourceUtils
import viewutil.SearchViewStyler as SearchViewUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.google.common.collect.Lists

class QuaneViaAppListFragment : BaseBindingFragment<QuaneViaAppListBinding>(), RefreshCallback {
    /**
     * Public so ItemClickListener can read and update rows. It starts empty until the refresh
     * finishes.
     */
    val adapter = eu.davidea.flexibleadapter.FlexibleAdapter<QuaneViaAppItem>(Lists.newArrayList())
    private lateinit var mAdapterRefreshTask: AppListRefreshTask

    fun setSearchFilter(filter: String?) {
        // Null and empty text both clear the filter, and filterItems then applies the current
        // filter to the data set.
        if (!TextUtils.isEmpty(filter)) {
            adapter.setFilter(filter)
        } else {
            adapter.setFilter(null)
        }
        adapter.filterItems()
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_push_story_app_list
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getTitleStringId(): Int {
        return R.string.push_story_app_list
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireBinding()
        binding.layoutCustomHeaderBar.setTitle(getString(titleStringId))
        binding.layoutCustomHeaderBar.setOnClickClose { parentFragmentManager.popBackStack() }

        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        binding.recyclerView.setHasFixedSize(true)
        // Type 0 makes ItemClickListener cast this page to QuaneViaAppListFragment and its items
        // to QuaneViaAppItem.
        adapter.addListener(ItemClickListener(0, this))

        // Setting the colors needs the activity, so this step is skipped when the fragment has
        // none. The plate background is set either way.
        if (this.activity != null) {
            SearchViewUtils.setTextColor(binding.searchBar, ResourceUtils.getColor(this.activity, R.color.black0))
            SearchViewUtils.setHintTextColor(binding.searchBar, ResourceUtils.getColor(this.activity, R.color.black3))
        }
        SearchViewUtils.setSearchPlateBackground(binding.searchBar, 0)
        binding.searchBar.setOnQueryTextListener(SearchQueryListener(this))
        ToastOverlayItem.ToastOverlayType.showPage(ToastOverlayItem.ToastOverlayType.PUSH_STORY)

        val context = getContext()
        // Without a context, no refresh task is created or started.
        if (context != null) {
            mAdapterRefreshTask = AppListRefreshTask(context, this)
            mAdapterRefreshTask.start(ParamMap(QuaneViaAppListFragment::class.java))
        }
    }

    override fun onRefreshStart() {

    }

    override fun onRefreshFinished(quaneViaItems: List<QuaneViaAppItem?>) {
        adapter.updateDataSet(quaneViaItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops a refresh that is still running when the view is torn down, since its result goes
        // to this fragment's adapter.
        if (mAdapterRefreshTask.isRunning) {
            mAdapterRefreshTask.cancel(true)
        }
    }

    override fun onPause() {
        super.onPause()

        // Saving on every pause persists the switches toggled in this list when the user leaves
        // the page.
        QuaneViaAppManager.saveTargetApps()
    }
}
