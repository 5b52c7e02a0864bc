/*
 * Shows the details of one detected app, picked by the package name passed in the fragment
 * arguments. onCreate reads the arguments and gets a DetectedAppViewModel scoped to this fragment.
 * onCreateView sets up the header bar, the list and the ad placement, then observes the view
 * model's detectedApp and isLoading before asking it to load the app. A DraleNoCleanFinish event
 * with a successful result shows loading and reloads the app one second later. Target apps are
 * saved on every pause.
 */
package app.fishing.detect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DraleNoDetailBinding
import app.event.EventType
import app.event.ParamKey
import app.fishing.PermissionGroupData
import app.fishing.init.SuggestionItem
import app.fishing3.DraleNoManager
import app.navigation.BaseBindingFragment
import app.storage3.OptionsMenuFunction
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import ad.mediation.MediationAdPlacement
import client.request.ItemListInitializer
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.google.common.collect.Lists
import adapter.DataSetUpdater

@FirebaseEvent
class DraleNoDetailFragment : BaseBindingFragment<DraleNoDetailBinding>() {
    lateinit var mViewModel: DetectedAppViewModel
    /**
     * Created empty when the fragment is constructed and attached to the list in onCreateView.
     */
    val adapter = DataSetUpdater(Lists.newArrayList())
    var isExcluded = false
    lateinit var currentPackageName: String
    /**
     * Built on first access in findPermissionGroup and reused on every later call.
     */
    val itemListLazy = lazy(ItemListInitializer(5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            // A missing key gives an empty package name. Missing arguments leave this lateinit
            // field unset, so reading it in onCreateView would throw.
            currentPackageName = bundle.getString(EXTRA_CURRENT_PACKAGE, "")
            isExcluded = bundle.getBoolean(IS_EXCLUDED, false)
        }

        mViewModel = ViewModelProvider(this).get(
            DetectedAppViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout, and every requireBinding call below depends on that.
        val mView = super.onCreateView(inflater, container, savedInstanceState)

        val headerBarLayout = requireBinding().layoutCustomHeaderBar
        headerBarLayout.setOnClickClose { this.onClickCloseTab() }
        val textShare = getString(R.string.page_title_fishing_app_share)
        val shareList = ArrayList<String>()
        shareList.add(textShare)
        // The overflow menu has a single entry, the share title, and OptionsMenuFunction handles
        // the selection.
        headerBarLayout.setOnClickMore(
            shareList,
            { OptionsMenuFunction(textShare, headerBarLayout).invoke(it) }
        )

        requireBinding().recyclerView.setAdapter(adapter)
        requireBinding().recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        requireBinding().recyclerView.setHasFixedSize(true)

        val displayAdLayout = requireBinding().displayAdvertisementLayout
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.DraleNoDetail)

        val detectedAppViewModel = mViewModel
        // DetailBinder kind 0 binds the app detail, kind 1 toggles the progress bar.
        detectedAppViewModel.detectedApp.observe(viewLifecycleOwner, FunctionObserver(DetailBinder(this, 0)))
        detectedAppViewModel.isLoading.observe(viewLifecycleOwner, LiveDataFunctionObserver(DetailBinder(this, 1)))

        // The load is requested only after both observers are registered, so its results reach
        // them.
        detectedAppViewModel.getDetectedApp(requireContext(), currentPackageName)
        return mView
    }

    /**
     * Returns the first group, in getItemList order, that has a non-empty permissions list, a
     * non-empty title and description, and contains inputPermission. For example, a group whose
     * title is empty is skipped even if it lists the permission. Returns null when no group
     * matches.
     */
    fun findPermissionGroup(inputPermission: String): PermissionGroupData? {
        // A new list copy is made on every call.
        val allPermissions =
            ArrayList(PermissionGroupData.getItemList(itemListLazy.value))

        return allPermissions.stream()
            .filter { pgd: PermissionGroupData? -> pgd!!.permissions != null && !pgd.permissions.isEmpty() }
            .filter { pgd: PermissionGroupData? ->
                !pgd!!.title.isNullOrEmpty()
                        && !pgd.description.isNullOrEmpty()
            }
            .filter { pgd: PermissionGroupData? -> pgd!!.permissions.contains(inputPermission) }
            .findFirst()
            .orElse(null)
    }

    private fun onClickCloseTab() {
        activity?.finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_fishing_app_detail
    }

    override fun getTitleStringId(): Int {
        return R.string.tab_title_empty
    }

    override fun onPause() {
        super.onPause()

        DraleNoManager.INSTANCE.saveTargetApps()
    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)
        // Only a clean that reports success triggers a reload; failed cleans and other event types
        // are ignored.
        if (event != null && event.type == EventType.DraleNoCleanFinish) {
            if (event.params.getBoolean(ParamKey.DraleNoCleanResult, false)) {
                reloadAfterDelay()
            }
        }
    }

    fun reloadAfterDelay() {
        val handler = Handler(Looper.getMainLooper())
        // The loading flag is set right away, so progress shows during the 1000 ms wait before the
        // reload.
        mViewModel.setManualLoading(true)

        handler.postDelayed({ this.getDetectedApp() }, 1000)
    }

    private fun getDetectedApp() {
        // If the fragment is no longer attached when the delayed reload runs, it returns without
        // loading.
        val mContext = context ?: return
        mViewModel.getDetectedApp(mContext, currentPackageName)
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV12_AntiFishing"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Af_Detail")
    }

    companion object {
        /**
         * Argument keys read in onCreate: the target package name and the exclusion flag.
         */
        const val EXTRA_CURRENT_PACKAGE: String = "EXTRA_CURRENT_PACKAGE"
        const val IS_EXCLUDED: String = "IS_EXCLUDED"
    }
}
