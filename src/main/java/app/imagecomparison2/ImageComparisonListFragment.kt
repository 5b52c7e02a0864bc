/*
 * Shows one group of comparison images as a four-column selectable grid, with a header, select-all
 * controls and a bottom button summarising what is checked. The view model is taken from the
 * parent fragment's scope, so onCreate must run before the lazy adapter is first read, because the
 * adapter captures that view model. Clicks and view-model events are forwarded to action handlers
 * and callbacks built with this fragment and an index, and updateBottomButton recomputes the
 * button title from a list of images.
 */
package app.imagecomparison2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.databinding.ImageComparisonListBinding
import app.home.EventObserver
import app.imagecompare5.CheckableMediaStoreImage
import app.imagecompare6.ImageCleanViewModel
import app.navigation.BaseBindingFragment
import app.resource.ResourceUtils
import app.util4.setOnThrottleClickListener
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import selveza.SelvezaStateObserver
import ui.host.DialogHost
import ui.host.FragmentHost
import ui.recyclerview.decor.FirstRowSpacingDecoration
import ui.recyclerview.decor.GridSpacingDecoration

@FirebaseEvent
class ImageComparisonListFragment : BaseBindingFragment<ImageComparisonListBinding>(),
    FragmentHost, DialogHost {

    /**
     * Lazy so the adapter is built only after onCreate has set viewModel; reading it earlier
     * throws, since the lateinit is still unset.
     */
    @JvmField val adapter: Lazy<ImageComparisonAdapter> = lazy {
        ImageComparisonAdapter(viewModel)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_page_image_comparison_list

    @StringRes
    override fun getTitleStringId(): Int = R.string.tab_title_empty

    override lateinit var viewModel: ImageCleanViewModel

    @JvmField var columnIndex = 0
    @JvmField var selectAll: Boolean = false

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = "SV04_Photo_Clean"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? =
        AnalyticsEvents.INSTANCE.getParam("SV_Pc_GroupDetail")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the parent fragment so sibling pages share one ImageCleanViewModel;
        // requireParentFragment throws if there is no parent.
        viewModel =
            ViewModelProvider(requireParentFragment()).get(
                ImageCleanViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Runs after the base class has created the binding that this line reads.
            binding.displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.ImageComparisonListDetail)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutCustomHeaderBar.setOnClickClose { ComparisonCallbackAction(this, 1).invoke() }
        with(binding.layoutBottomView) {
            // Starts enabled with a fixed title that updateBottomButton later replaces.
            isEnabled = true
            setTitle("확인")
            setColorType(PrimaryProcessButton.ColorType.Green)
            setArrowVisibility(View.GONE)
        }

        with(binding.recyclerViewComparisonDetail) {
            // The span count 4 must match the count passed to both spacing decorations below, or
            // spacing lands on the wrong items.
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            adapter = this@ImageComparisonListFragment.adapter.value
            setHasFixedSize(true)

            // One dimension, truncated to whole pixels by toInt, feeds both decorations.
            val columnRlInnerSpacing =
                ResourceUtils.getDimension(
                    context,
                    R.dimen.image_comparison_column_rl_inner_spacing
                ).toInt()
            addItemDecoration(GridSpacingDecoration(4, columnRlInnerSpacing, 0, 0))
            addItemDecoration(FirstRowSpacingDecoration(4, columnRlInnerSpacing, columnRlInnerSpacing))
        }
        with(binding.imageViewAiImage) {
            setOnThrottleClickListener { ComparisonActionHandler(this@ImageComparisonListFragment, 0).invoke(it) }
        }

        with(binding.imageViewCheckBox) {
            setOnThrottleClickListener { ComparisonActionHandler(this@ImageComparisonListFragment, 1).invoke(it) }
        }

        // Attached only after the adapter has been set on the recycler view above.
        adapter.value.initSelectionTracker(binding.recyclerViewComparisonDetail)
        adapter.value.setSelectionChangedListener { ComparisonCallbackAction(this, 2).invoke() }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even while
        // the fragment lives on.
        viewModel.currentGroup.observe(viewLifecycleOwner, SelvezaStateObserver(this, 1))
        viewModel.showDeleteDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                ComparisonActionHandler(this, 2)
            )
        )

        // The checkbox and the count label share one listener type, told apart by index 0 and 1.
        binding.checkBoxSelectAll.setOnClickListener(SelectAllClickListener(this, 0))
        binding.textViewSelectionCount.setOnClickListener(SelectAllClickListener(this, 1))
    }


    /**
     * Counts checked images and sums their fileSize as a Float; for example, checked sizes 1.5 and
     * 2.0 give count 2 and size 3.5. With nothing checked, including an empty list, the
     * empty-state string is shown instead.
     */
    fun updateBottomButton(list: List<CheckableMediaStoreImage>) {
        val checkedCount = list.count { it.isChecked }
        val checkedSize = list.fold(0f) { size, image -> size + if (image.isChecked) image.fileSize else 0f }
        if (checkedCount == 0) {
            with(binding.layoutBottomView) {
                setTitle(requireContext().getString(R.string.image_comparison_content_empty))
            }
        } else {
            // Argument order, size then count, must match the placeholders in the format resource.
            val title =
                String.format(
                    requireContext().getString(R.string.image_comparison_content),
                    checkedSize,
                    checkedCount,
                )
            binding.layoutBottomView.setTitle(title)
        }
    }
}
