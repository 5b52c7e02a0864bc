/*
 * Shows one image group in full screen: a horizontal ViewPager2 of large images above a bottom
 * thumbnail strip that snaps to its center item. The fragment shares ImageCleanViewModel with its
 * parent fragment, so both lists are filled from currentGroup and the start position comes from
 * currentDetailIndex. onCreate must run first because it fetches the view model. onViewCreated
 * then sizes the top bars, wires the observers, adapters and listeners, and posts the first page
 * selection to the main looper. onDestroyView undoes the page callback, the pending posts and
 * full-screen mode.
 */
package app.ui.imagecompare

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.databinding.FragmentPageImageComparisonDetailBinding
import app.debug.MultiActionClickListener
import app.dispatch.IntCallbackDispatcher
import app.imagecompare6.ImageCleanViewModel
import app.navigation.BaseBindingFragment
import app.util4.ContextUtils
import app.util4.disableItemAnimate
import app.util4.getScreenWidth
import app.util4.getStatusBarHeight
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view.CenterZoomLayoutManager
import ui.host.DialogHost
import ui.host.FragmentHost

@FirebaseEvent
class ImageComparisonDetailFragment :
    BaseBindingFragment<FragmentPageImageComparisonDetailBinding>(),
    FragmentHost,
    DialogHost
{
    // Bound to the main looper, so posts from onViewCreated run after the current call returns;
    // onDestroyView clears every pending message on it.
    @JvmField internal val mainHandler = Handler(Looper.getMainLooper())

    override lateinit var viewModel: ImageCleanViewModel

    internal lateinit var pageAdapter: ImageComparisonDetailAdapter 
    @JvmField internal var thumbnailAdapter: ImageDetailGridAdapter? = null
    private var pageChangeCallback: ComparisonPageCallback? = null

    fun getFileSize(position: Int) {
        var size = viewModel.currentGroup.value?.get(position)?.getFileSize()
        val text = getString(R.string.image_comparison_size,size)
        String.format(text)
    }
    // Shows a one-based counter: position 2 in a group of 5 passes 3 and 5 to the format string.
    // If currentGroup has no value yet, size is passed as null.
    fun getTitleCount(position: Int) {
        val text = getString(R.string.image_comparison_detail_count)
        val size = viewModel.currentGroup.value?.size
        var result = String.format(text, position + 1, size)
        binding.textViewTitle.text = result
    }

    

    // Returns the same analytics label whatever the event or annotation is.
    override fun getCustomLabel(evt: Event?, eventAnnotation: Annotation?): String? {
        return "SV04_Photo_Clean"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_image_comparison_detail
    }

    // Returns the parameters that AnalyticsEvents holds under the fixed key, ignoring both
    // arguments.
    override fun getParameter(evt: Event?, eventAnnotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Pc_PhotoZoom")
    }

    override fun getTitleStringId(): Int {
        return R.string.tab_title_empty
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the parent fragment gives this fragment the same ImageCleanViewModel instance
        // its parent uses. requireParentFragment throws IllegalStateException when the fragment
        // has no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(ImageCleanViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        
        // The callback was built with this fragment, so it is removed from the pager before the
        // view goes away.
        pageChangeCallback?.let { binding.viewPagerDetail.unregisterOnPageChangeCallback(it) }
        // A null token removes every queued callback and message, including the initial-selection
        // post if it has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
        clearFullScreen(activity)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.imageViewBackBtn.setOnClickListener(MultiActionClickListener(this, 4))

        // 1. Setup Action Bar & Status Bar Height
        val statusBarHeight = context?.let { it.getStatusBarHeight() }

        val tv = TypedValue()
        // Reads actionBarSize from the activity theme and converts it to pixels. If the attribute
        // cannot be resolved or there is no context, both bars keep their layout heights.
        val actionBarHeight = if (activity?.theme?.resolveAttribute(com.bytedance.R.attr.actionBarSize, tv, true) == true) {
            TypedValue.complexToDimensionPixelSize(tv.data, context?.resources?.displayMetrics)
        } else null

        if (statusBarHeight != null && actionBarHeight != null) {
        // 상태바 높이 바 설정
        binding.viewActionBar.layoutParams = binding.viewActionBar.layoutParams.apply {
            // The action-bar view covers the status bar as well, e.g. 24 px status bar plus 56 px
            // action bar gives 80 px.
            height = statusBarHeight + actionBarHeight
        }
        binding.viewStatusBar.layoutParams = binding.viewStatusBar.layoutParams.apply {
            height = statusBarHeight
        }
    }
        // 2. Lift the bottom viewer above the navigation bar
        val nav = context?.let { ContextUtils.getNavigationBarSize(it) }
        // Adds the navigation bar size to the margin declared in the layout, or 0 when there is no
        // context. The cast requires the parent layout to supply margin params.
        val params = binding.recyclerViewBottomViewer.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin += nav ?: 0
        binding.recyclerViewBottomViewer.layoutParams = params

        // 3. Setup Observers
        viewModel.currentGroup.observe(viewLifecycleOwner, ComparisonStateObserver(this, 0))
        viewModel.currentDetailIndex.observe(viewLifecycleOwner, ComparisonStateObserver(this, 1))

        // 4. Setup Main Viewer (ViewPager2)
        pageAdapter = ImageComparisonDetailAdapter(viewModel)
        val viewPager = binding.viewPagerDetail


        // The !! throws if currentGroup has no value when the view is created, so the group must
        // already be set before this screen is shown.
        pageAdapter.addAll(viewModel.currentGroup.value!!)
        viewPager.adapter = pageAdapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // 5. Callback & Initial Index Logic
        pageChangeCallback = ComparisonPageCallback(viewPager, this)
        // Registered before the initial index is posted, so the callback also sees that first
        // selection.
        viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

        // Post the initial page selection to the main thread
        val startIndex = viewModel.currentDetailIndex.value ?: 0
        // The start index falls back to 0. Posting defers the dispatch until after this method
        // finishes and the adapter is attached.
        mainHandler.post(IntCallbackDispatcher(this, startIndex, 9))

        // 6. Global/Fullscreen Setup
        addFullScreen(activity)

        // 7. Setup Thumbnail Grid/Recycler
        val widthPx = requireContext().getScreenWidth()
        val snapHelper = LinearSnapHelper()
        val gridView = binding.recyclerViewBottomViewer

        // Gets the same list as the pager, so position i in both views refers to the same image.
        // Stable ids require the adapter to return a fixed id per item.
        thumbnailAdapter = ImageDetailGridAdapter(widthPx).apply {
            setHasStableIds(true)
            addAll(viewModel.currentGroup.value!!)
        }

        gridView.adapter = thumbnailAdapter
        disableItemAnimate(gridView)

        val centerZoomLayoutManager = CenterZoomLayoutManager(gridView.context, RecyclerView.HORIZONTAL, false)
        gridView.layoutManager = centerZoomLayoutManager
        gridView.addOnScrollListener(ImageCompareScrollListener(snapHelper, this, gridView))
        snapHelper.attachToRecyclerView(binding.recyclerViewBottomViewer)

        // 8. Scroll to current position
        binding.recyclerViewBottomViewer.layoutManager?.scrollToPosition(viewModel.currentDetailIndex.value ?: 0)
    }

}
