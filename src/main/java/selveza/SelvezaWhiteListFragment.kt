/*
 * Shows the Selveza exclusion app list: the fragment sets up the header, the ad placement and a
 * divider-decorated list, then binds the view model's LiveData to the adapter. The list observer
 * and the view-mode observer both call updateItems with the latest value of the other, so a change
 * to either refreshes the adapter with a consistent pair. The loading flag drives a shared
 * progress dialog, which is hidden again in onDestroy. After wiring, the view model is switched to
 * EXCLUSION mode.
 */
package selveza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ad.mediation.MediationAdPlacement
import app.databinding.SelvezaWhiteListBinding
import app.dialog.InnerProgressDialog
import app.ui.viewmodel.MapViewModelFactory
import app.util4.disableItemAnimate
import app.util4.disableItemChangeAnimations
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import uk.DividerItemDecoration as DividerDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import eu.davidea.fastscroller.FastScroller.OnScrollStateChangeListener as IFastScrollRecyclerViewLayout

@FirebaseEvent
class SelvezaWhiteListFragment :
    HiltFragment<SelvezaWhiteListBinding>(),
    IFastScrollRecyclerViewLayout {
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The view model is built by the lateinit factory, which must be assigned before viewModel is
     * first read in onViewCreated.
     */
    override val viewModel: SelvezaWhiteListViewModel by viewModels {
        viewModelFactory
    }
    lateinit var mWhiteListSelvezaAdapter: WhiteAppListAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_page_selveza_white_list_layout

    override fun getTitleStringId(): Int = R.string.page_title_selveza_white_list

    /**
     * Returns a fixed analytics label and parameter bundle for this screen, independent of the
     * event and annotation.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV06_Selveza"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Sm_Exclude")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Assigns the exclusion-list ad placement to the display ad layout once the base class has
        // inflated the binding.
        binding.displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.SelvezaExcludeList)
        return rootView
    }

    override fun onDestroy() {
        // Hides the progress dialog so that one shown by the isLoading observer is not left on
        // screen after the fragment is destroyed.
        InnerProgressDialog.hideProgressDialog()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customHeaderView = binding.layoutCustomHeaderBar
        customHeaderView.setOnClickClose {
            findNavController().popBackStack()
        }
        // the title is resolved with the header bar's own context
        customHeaderView.apply {
            setTitle(
                context.resources.getString(
                    com.dorvira.alyac.R.string.selveza_exclude_title
                )
            )
        }

        val recyclerViewAppList = binding.recyclerViewAppList
        // setup recycler view
        recyclerViewAppList.layoutManager =
            SmoothScrollLinearLayoutManager(requireContext())
        recyclerViewAppList.addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(
                    requireContext().applicationContext,
                    R.drawable.list_divider
                )
            )
        )

        with(recyclerViewAppList) {
            disableItemAnimate()
            disableItemChangeAnimations()
        }
        viewModel.apply {
            // These observers are registered before the adapter is assigned below. LiveData
            // delivers values only once the view lifecycle is started, which happens after
            // onViewCreated returns, so the lateinit adapter is set by then.
            viewMode.observe(viewLifecycleOwner) { mode ->
                mWhiteListSelvezaAdapter.updateItems(whiteAppList.value, mode)
            }

            isLoading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    InnerProgressDialog.showProgressDialog(context, "", false)
                } else {
                    InnerProgressDialog.hideProgressDialog()
                }
            }

            whiteAppList.observe(viewLifecycleOwner) { list ->
                mWhiteListSelvezaAdapter.updateItems(list, viewMode.value)
            }
        }

        mWhiteListSelvezaAdapter = WhiteAppListAdapter(viewModel)
        recyclerViewAppList.adapter = mWhiteListSelvezaAdapter

        // Setting EXCLUSION makes the viewMode observer re-render whatever list is current in that
        // mode; the view model starts in ALL.
        viewModel.changeExclusionMode(SelvezaWhiteListViewModel.ExclusionMode.EXCLUSION)
    }

    override fun onFastScrollerStateChange(state: Boolean) {

    }
}
