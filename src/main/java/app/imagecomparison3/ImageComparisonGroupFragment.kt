/*
 * Shows similar-image groups in a two-column grid backed by a view model taken from the parent
 * fragment. onCreate obtains that view model and logs an analytics event, then onViewCreated
 * attaches the lazily built adapter, spacing, scroll-to-top handling and one GroupObserver per
 * view model stream before stamping the last run time. The observers and FolderNameSubmitListener
 * call back into this fragment's view model, adapter, binding and filterFolderName, which turns a
 * folder choice into the adapter filter text.
 */
package app.imagecomparison3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ActionItem
import app.databinding.ImageComparisonListGroupBinding
import app.event.EventType
import app.imagecompare.ImageComparisonController
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare6.ImageCleanViewModel
import ad.mediation.MediationAdPlacement
import analytics.FirebaseEvent
import analytics.AnalyticsEvents
import ui.host.DialogHost
import ui.host.FragmentHost
import ui.recyclerview.decor.FirstRowSpacingDecoration
import ui.recyclerview.decor.GridSpacingDecoration
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event

@FirebaseEvent
class ImageComparisonGroupFragment :
    HiltBindingFragment<ImageComparisonListGroupBinding>(), FragmentHost,
    DialogHost {
    override lateinit var viewModel: ImageCleanViewModel
    lateinit var tvCustomTitle: TextView
    /**
     * Lazy so the adapter is built only on first use, after onCreate has set viewModel; earlier
     * access fails on the lateinit.
     */
    private val adapterLazy = lazy { ImageComparisonListAdapter(viewModel) }
    fun getAdapter() = adapterLazy.value

    @FirebaseEvent(
        label = "Photo_Clean"
    )
    /**
     * Fired by FolderNameSubmitListener after a folder is chosen, adding its fixed analytics
     * parameters.
     */
    inner class PhotoCleanAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE
            .getParam("P07_ChangeTerm_Album")
    }

    @FirebaseEvent(
        label = "SV04_Photo_Clean_AB_Target"
    )
    inner class AbTargetAction : ActionItem()

    /**
     * This and getParameter ignore their arguments and return the same label and parameters for
     * every event.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV04_Photo_Clean"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Pc_GroupList")
    }

    override fun getTitleStringId(): Int {
        return R.string.page_title_image_comparison
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_image_comparison_list_group
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment Scope에 viewModel 생성
        viewModel = ViewModelProvider(requireParentFragment()).get(ImageCleanViewModel::class.java)
        val event = Event(EventType.SendAnalytics)
        AbTargetAction().startAction(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.ImageComparisonListGroup)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a pending result notification is cleared whenever the screen
        // comes back.
        ImageComparisonController.cancelResultNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = this@ImageComparisonGroupFragment.getAdapter()
            setHasFixedSize(true)
            // Span count 2 must match the 2 passed to both spacing decorations below.
            layoutManager = GridLayoutManager(context, 2).apply {
                orientation = LinearLayoutManager.VERTICAL
                reverseLayout = false
            }
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    context.resources.getDimension(R.dimen.image_comparison_group_column_rl_inner_spacing)
                        .toInt(),
                    context.resources.getDimension(R.dimen.image_comparison_group_column_rl_outer_spacing)
                        .toInt(),
                    context.resources.getDimension(R.dimen.image_comparison_group_column_rl_outer_spacing)
                        .toInt(),
                )
            )
            addItemDecoration(
                FirstRowSpacingDecoration(
                    2,
                    0,
                    context.resources.getDimension(R.dimen.image_comparison_group_column_tb_inner_spacing)
                        .toInt(),
                )
            )
            addOnScrollListener(ScrollTopVisibilityListener(this@ImageComparisonGroupFragment))
        }
        binding.imageViewScrollTop.setOnClickListener(ScrollToTopClickListener(binding.recyclerView))
        with(viewModel) {
            // Each observer's constant picks its branch in GroupObserver; LiveData stops
            // delivering when the view lifecycle ends.
            similarImages.observe(viewLifecycleOwner, GroupObserver(this@ImageComparisonGroupFragment, LIST_GROUP))
            selectedSortType.observe(viewLifecycleOwner, GroupObserver(this@ImageComparisonGroupFragment, SESSION_SORT_TYPE))
            folderSortType.observe(viewLifecycleOwner, GroupObserver(this@ImageComparisonGroupFragment, SESSION_FOLDER_SORT_FOLDER_TYPE))
        }
        // Stamped each time the view is created.
        ImageComparisonPreferences.lastRunTime = System.currentTimeMillis()
    }

    /**
     * Returns an empty string when the header title or the given name equals the total label,
     * otherwise the name: with total label T, T gives empty and Camera gives Camera unless the
     * title is T. With no context it returns the name unless the title is null.
     */
    fun filterFolderName(folderName: String): String {
        var findFolderName = context?.getString(R.string.image_comparison_folder_total)
        return if (binding.layoutCustomHeaderBar.getTitle() == context?.getString(R.string.image_comparison_folder_total) || findFolderName == folderName) "" else folderName
    }

    /**
     * Kinds passed to GroupObserver; they must stay distinct for its when to pick the right
     * branch.
     */
    companion object {
        const val LIST_GROUP = 0
        const val SESSION_SORT_TYPE = 1
        const val SESSION_FOLDER_SORT_FOLDER_TYPE = 2
    }
}
