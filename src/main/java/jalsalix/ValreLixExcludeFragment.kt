/*
 * Shows the installed apps that can be excluded, with a search box that filters the list. Views
 * and the view model are bound in onCreateView, before onViewCreated wires the adapter, the search
 * styling and the observer, and onResume then starts loading. Loaded apps flow from the view
 * model's installedAppsForExclude through a CallbackDispatcher of kind 0 into the adapter, while
 * item clicks go to an ItemClickListener.
 */
package jalsalix

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core2.AppConfig as RemoteConfigManager
import app.navigation.BasePageFragment
import app.quanevia.ItemClickListener

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.common.collect.Lists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import valrelix.ValreLixPolicies


import adapter.DataSetUpdater

import app.resource.ResourceUtils
import viewutil.SearchViewStyler

class ValreLixExcludeFragment: BasePageFragment() {
    lateinit var viewModel: ValreLixViewModel
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    lateinit var searchBar: SearchView
    lateinit var layoutExcludeAppList: LinearLayout
    lateinit var recyclerView: RecyclerView
    /**
     * The adapter is built with an empty list when the fragment is constructed, so it can be
     * attached in onViewCreated and receive data sets later.
     */
    val adapter = DataSetUpdater(Lists.newArrayList())
    var searchQuery: String = ""

    /**
     * A null or empty query clears the filter instead of filtering on an empty string, and
     * filterItems then reapplies the current filter to the data set.
     */
    fun setSearchFilter(query: String?) {
        if (!TextUtils.isEmpty(query)) {
            adapter.setFilter(query)
        } else {
            adapter.setFilter(null)
        }
        adapter.filterItems()
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String =""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getTitleStringId(): Int = R.string.page_title_memory_saver_exclude_setting

    override fun getLayoutResId(): Int =R.layout.fragment_memory_saver_exclude_setting_layout

    override fun handleBackPressed(activity: AppCompatActivity?): Boolean {
        // While a query is present, back clears it and submits the empty query, and the press is
        // consumed instead of leaving the page.
        if (searchQuery.isNotEmpty()) { searchBar.setQuery("", true); return true }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    {
        // The base class supplies the inflated view, and a null view fails here instead of later
        // in findViewById.
        val view: View = super.onCreateView(inflater, container, savedInstanceState) ?: throw IllegalArgumentException("Required value was null.")

        layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar)
        searchBar = view.findViewById(R.id.search_bar)

        layoutExcludeAppList = view.findViewById(R.id.ll_exclude_applist)
        recyclerView = view.findViewById(R.id.recycler_view_exclude_app_list)
        // The view model is created here because onViewCreated observes it and onResume loads
        // through it.
        viewModel = ValreLixViewModel(requireContext())
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // If no policy matches the configured value, the page shows a not-supported message, goes
        // back and skips loading.
        if(ValreLixPolicies.getPolicy(RemoteConfigManager.valreLixPolicy) == null) {
            val activity = activity
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(context, getString(R.string.memory_saver_feature_not_support), Toast.LENGTH_LONG).show()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            return
        }


        // Loading starts again on each resume, so returning to the page reloads the list.
        this.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.loadInstalledAppsForExclude(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutCustomHeaderBar.setTitle(getString(R.string.page_title_memory_saver_exclude_setting))
        layoutCustomHeaderBar.setOnClickClose(fun() { requireActivity().onBackPressedDispatcher.onBackPressed() })

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        recyclerView.setHasFixedSize(true)

        adapter.addListener(ItemClickListener(2, this))


        // setting color
        val activity: Activity? = this.activity
        if (activity != null) {
            SearchViewStyler.setTextColor(searchBar, ResourceUtils.getColor(activity, R.color.black0))
            SearchViewStyler.setHintTextColor(searchBar, ResourceUtils.getColor(activity, R.color.black3))
        }
        SearchViewStyler.setSearchPlateBackground(searchBar, Color.TRANSPARENT)
        searchBar.setOnQueryTextListener(SearchQueryListener(this))
        // Results reach CallbackDispatcher kind 0, which updates the adapter only while the
        // fragment is attached and the list is non-empty.
        viewModel.installedAppsForExclude.observe(this, FunctionObserver( CallbackDispatcher(this, 0)))

    }

}
