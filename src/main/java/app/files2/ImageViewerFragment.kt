/*
 * Displays a swipeable full-screen image pager over a list of file paths, with a horizontal
 * thumbnail strip and a per-image detection summary. The path list and starting index arrive
 * through arguments set by newInstance and are clamped in onCreate. onViewCreated wires the pager,
 * sizes the bars and builds the strip. showImageAt updates the title, loads detection counts off
 * the main thread and hands them to bindLayoutImageInfoUi for the badges. Window colours are set
 * in onStart and restored in onStop, and the insets listener is detached in onDestroyView.
 */
package app.files2

import app.privacy.imagefilter.VallaVikDetectionItems
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.VallaVikViewerBinding
import app.detection.DetectedImage
import app.filecleaner.FileInfo
import app.navigation.BaseBindingFragment
import app.notify.WindowStyler
import app.task.dispatch.TaskDispatcher
import app.ui.cards.FactoryDispatcher
import app.ui.imagecompare.ImageDetailGridAdapter
import app.util3.MiscUtils
import app.util4.ContextUtils
import app.util4.VersionChecks
import app.util4.disableItemAnimate
import app.util4.getScreenWidth
import app.util4.getStatusBarHeight
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view.CenterZoomLayoutManager
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vallavik.DetectionSummarizer
import vallavik.RiskLevel
import jalrilix.VallaVikController
import ui.host.FragmentHost

class ImageViewerFragment : BaseBindingFragment<VallaVikViewerBinding>(), FragmentHost {

    /**
     * Paths read from the KEY_LANDMARK argument. The list is empty when that argument is absent.
     */
    @JvmField internal var imagePaths: List<String> = emptyList()
    /**
     * Index of the current image. onCreate resets it to 0 when it falls outside
     * imagePaths.indices, which includes the case of an empty list.
     */
    @JvmField internal var position: Int = 0
    private lateinit var pagerAdapter: ImagePagerAdapter
    @JvmField internal var bottomAdapter: ImageDetailGridAdapter? = null
    /**
     * Holds the single in-flight detection lookup. showImageAt replaces it on every call.
     */
    private var detectionJob: Job? = null

    override fun getLayoutResId(): Int = R.layout.fragment_page_privacy_storage_image_viewer

    override fun getTitleStringId(): Int = R.string.tab_title_empty

    override fun getCustomLabel(event: Event?, target: Annotation?): String? = ""

    override fun getParameter(event: Event?, target: Annotation?): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            position = getInt(ARG_POSITION, 0)
            imagePaths = getStringArrayList(KEY_LANDMARK) ?: emptyList()
            // For example, position 5 with 3 paths becomes 0. With no paths, 0 is also out of
            // range, but it is kept as 0 anyway.
            if (position !in imagePaths.indices) {
                position = 0
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // adapter
        pagerAdapter = ImagePagerAdapter(imagePaths)
        binding.viewPagerImage.apply {
            adapter = pagerAdapter
            currentItem = position
            addOnPageChangeListener(ViewPagerPageListener(this, this@ImageViewerFragment))
        }
        // The page listener is added after currentItem is set, so the starting page is shown here
        // directly.
        showImageAt(position)

        binding.imageViewBackBtn.setOnClickListener(DetailClickListener(this, 0))

        //status bar 높이만큼 ActionBar 의 높이 증가
        val statusBarHeight: Int? = this.context?.let { context -> context.getStatusBarHeight () }
        // Stays null unless the theme resolves actionBarSize. In that case neither bar is resized.
        var actionBarSize: Int? = null
        val value = TypedValue()
        if (this.activity?.theme?.resolveAttribute(R.attr.actionBarSize, value, true) == true) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(value.data, this.context?.resources?.displayMetrics)
        }
        if (statusBarHeight != null && actionBarSize != null) {

            binding.viewActionBar.run {
                layoutParams = layoutParams.apply {
                    // The action bar is stretched to cover the status bar. For example, 147 px
                    // plus 63 px gives 210 px.
                    height = actionBarSize + statusBarHeight
                }
            }
            binding.viewStatusBar.run {
                layoutParams = layoutParams.apply {
                    height = statusBarHeight
                }
            }
        }

        val navigationBarSize: Int = this.context?.let { ContextUtils.getNavigationBarSize (it) } ?: 0
        binding.recyclerViewBottomViewer.run {
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = navigationBarSize
            // Reassigning layoutParams makes the view re-lay out with the new bottom margin.
            layoutParams = layoutParams
        }
        // Edge-to-Edge 적용
        setupWindowInsets()
        // bottom viewer
        val screenWidth = requireContext().getScreenWidth()
        val snap = LinearSnapHelper()
        // Each thumbnail's id is its index in imagePaths. This keeps the stable ids aligned with
        // pager positions.
        val fileInfos: ArrayList<FileInfo> = imagePaths.mapIndexedTo(ArrayList(imagePaths.size)) { index, path ->
            FileInfo(File(path), FileInfo.FileType.Image).apply {
                id = index.toLong()
            }
        }

        binding.recyclerViewBottomViewer.run {
            bottomAdapter = ImageDetailGridAdapter(screenWidth).apply {
                setHasStableIds(true)
                addAll(fileInfos)
            }
            adapter = bottomAdapter
            disableItemAnimate(this)

            //recyclerView
            layoutManager = CenterZoomLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Registered before the snap helper is attached and before the initial scroll is
            // queued.
            addOnScrollListener(ImageScrollListener(snap, this@ImageViewerFragment, this))
        }

        snap.attachToRecyclerView(binding.recyclerViewBottomViewer)
        // Centres the strip on the starting image once the recycler view has run its posted work.
        scrollBottomViewerTo(position)
    }

    override fun onResume() {
        super.onResume()
        setupWindowInsets()
        // Queued on the root view's message queue, so it runs after onResume returns rather than
        // inline.
        binding.root.post(TaskDispatcher(this, 1))
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.run {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.image_comparison_detail_transparent_color)
        }
    }
    /**
     * Restores a white status bar and navigation bar before the fragment stops. This undoes the
     * transparent colour set in onStart.
     */
    override fun onStop() {
        requireActivity().window.run {
            val color = ContextCompat.getColor(requireContext(), R.color.white)
            statusBarColor = color
            WindowStyler.setNavigationBarColor(this, color)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // Detached before super so that binding is still accessible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        clearFullScreen(activity)
        super.onDestroyView()
    }

    /**
     * Called from both onViewCreated and onResume. Padding is zeroed each time, and when isOverV
     * is false no insets listener is installed.
     */
    fun setupWindowInsets() {
        addFullScreen(activity)
        val rootView = binding.root
        // 패딩값 초기화
        rootView.setPadding(0, 0, 0, 0)
        if (!VersionChecks.isOverV()) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView, FactoryDispatcher(13))
        ViewCompat.requestApplyInsets(rootView)
    }

    fun showImageAt(pos: Int) {
        // Uses locale digit formatting. For example, pos 0 of 12 paths shows "1 / 12". The title
        // is set even when pos has no path, before the early return.
        binding.textViewTitle.text = String.format("%s / %s",
            NumberFormat.getInstance().format((pos+1)),
            NumberFormat.getInstance().format(imagePaths.size))

        // An out-of-range pos returns here and leaves the previous badges in place.
        val file = File(imagePaths.getOrNull(pos) ?: return)

        // Cancelling first stops a slow lookup for an earlier page from overwriting a later page's
        // badges. The job is also cancelled with the view lifecycle.
        detectionJob?.cancel()
        detectionJob = viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext()

            // 1) 탐지 결과 로드 (IO)
            val resultMap =
                withContext(Dispatchers.IO) {
                    // A null result becomes an empty map, which gives a total of 0.
                    VallaVikController.INSTANCE.getHiddenStorageDetection(file.name).orEmpty()
                }

            // Runs back on the main dispatcher after withContext, so views can be touched.
            bindLayoutImageInfoUi(context, file, resultMap)
        }
    }

    private fun bindLayoutImageInfoUi(context: Context, file: File, resultMap: Map<String, Int>) {
        // 2) 카운트 표시
        val total = resultMap.values.sum()
        binding.textViewDetectCount.text =context.getString(R.string.privacy_image_detect_count, total)

        // 3) 위험 배지 표시
        val uri = Uri.fromFile(file)
        val detected = DetectedImage(originalUri = uri, detectionCounts = resultMap)
        val topRisk = DetectionSummarizer.INSTANCE.topRisk(detected)

        // For each of the three listed levels, exactly one badge is made visible.
        when (topRisk) {
            RiskLevel.DANGER -> {
                binding.textViewLevelDanger.visibility = View.VISIBLE
                binding.textViewLevelNormal.visibility = View.GONE
                binding.textViewLevelLow.visibility  = View.GONE
            }
            RiskLevel.NORMAL -> {
                binding.textViewLevelDanger.visibility = View.GONE
                binding.textViewLevelNormal.visibility = View.VISIBLE
                binding.textViewLevelLow.visibility  = View.GONE
            }
            RiskLevel.LOW -> {
                binding.textViewLevelDanger.visibility = View.GONE
                binding.textViewLevelNormal.visibility = View.GONE
                binding.textViewLevelLow.visibility  = View.VISIBLE
            }
        }


        // 4) 카테고리 배지/요약 표시
        val badge = DetectionSummarizer.INSTANCE.toBadgeState(resultMap) { mapCategoryName(it) }
        with(binding.textViewCategory1) {
            // Null and empty names both hide the view and leave empty text.
            visibility = if (badge.category1.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = badge.category1 ?: ""
        }
        with(binding.textViewCategory2) {
            visibility = if (badge.category2.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = badge.category2 ?: ""
        }
        binding.textViewOther.run {
            // Shown only when badge.otherCount is positive.
            if (badge.otherCount > 0) {
                visibility = View.VISIBLE
                text = context.getString(R.string.privacy_image_result_other, badge.otherCount)
            } else {
                visibility = View.GONE
            }
        }
        // 5) 상세 보기 클릭
        binding.textViewShowDetail.setOnClickListener(DetailClickListener(this@ImageViewerFragment,1))
    }

    // Falls back to the raw detection key when no title is known for it
    fun mapCategoryName(key: String): String {
        val context = requireContext()
        return VallaVikDetectionItems.INSTANCE.titleForDetectionKey(context, key) ?: key
    }

    // Number of empty cells in front of the first item so that it can be centered
    fun bottomViewerLeadingEmptyCount(): Int {
        // Falls back to 11 columns when there is no adapter. This gives (11 - 1) / 2 = 5 leading
        // cells.
        val columnCount = bottomAdapter?.columnCount ?: 11
        return (columnCount - 1) / 2
    }

    fun scrollBottomViewerTo(index: Int) {
        // Ignores indexes with no matching path. Negative values and an empty list both fall here.
        if (index !in imagePaths.indices) return

        val recyclerView = binding.recyclerViewBottomViewer
        // Gives up silently if the layout manager is not a LinearLayoutManager, or if the adapter
        // or its width is missing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val baseWidth = bottomAdapter?.width ?: return
        val columnCount = bottomAdapter?.columnCount ?: 11
        // Passes the same column count and fallback of 11 that bottomViewerLeadingEmptyCount uses,
        // together with the image index.
        val targetPosition = MiscUtils.subtractDivideAdd (columnCount, 1, 2, index)
        // Posted so the scroll runs after pending layout work on the recycler view.
        recyclerView.post(ScrollToCenterRunnable (recyclerView, baseWidth, layoutManager, targetPosition, 0))
    }

    /**
     * Builds each page as a RelativeLayout holding a PhotoView and a hidden load-failed view. The
     * layout itself is the page key.
     */
    private class ImagePagerAdapter(
        private val imagePaths: List<String>
    ) : PagerAdapter() {
        override fun getCount() = imagePaths.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layout = RelativeLayout(container.context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val photoView = PhotoView(container.context).apply {
                layout.addView(
                    this,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            val failedTextView = LayoutInflater.from(container.context)
                .inflate(R.layout.view_image_page_load_failed, layout, false).apply {
                    visibility = View.GONE
                }
            // Added after the PhotoView, so the PhotoView stays child 0 for destroyItem.
            layout.addView(failedTextView)

            val file = File(imagePaths[position])
            // A missing file shows the failure view and skips loading entirely.
            if (!file.exists()) {
                failedTextView.visibility = View.VISIBLE
            } else {
                Glide.with(photoView).load(file)
                    .fitCenter()
                    .into(photoView)
            }

            container.addView(layout)
            return layout
        }

        /**
         * Matches by identity because instantiateItem returns the page layout itself.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Takes child 0, which is the PhotoView, and clears its Glide request before removing
            // the page.
            val v = (obj as ViewGroup).getChildAt(0)
            (v as? PhotoView)?.let { Glide.with(it).clear(it) }
            container.removeView(obj)
        }
    }

    companion object {
        private const val ARG_POSITION = "privacy_storage_image_position"
        private const val KEY_LANDMARK = "privacy_storage_image_path_list"

        /**
         * The list goes into the arguments under KEY_LANDMARK. The position is clamped later by
         * onCreate.
         */
        fun newInstance(imagePaths: ArrayList<String>, position: Int): ImageViewerFragment {
            return ImageViewerFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_LANDMARK, imagePaths)
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }
}
