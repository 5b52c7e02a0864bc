/*
 * Hosts a full-screen image or video viewer made of a main pager of files, a title counter and a
 * bottom horizontal thumbnail strip that snaps to its centre. Callers store the file group in the
 * companion through setCurrentHeaderItem before the fragment is created. onCreate copies that list
 * and reads the position and type from the arguments, and onViewCreated builds both adapters from
 * it. ImageScrollListener reads bottomAdapter and binding to keep the pager and the centre image
 * in step with the strip. Full-screen mode starts in onViewCreated and is cleared in
 * onDestroyView.
 */
package imageviewer

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view.CenterZoomLayoutManager
import app.filecleaner.FileInfo
import app.filecleaner.HasFileInfo as FileInfoProvider
import app.adapters.ImageSlidingListener
import app.databinding.ImagePagerBinding
import app.event.ParamMap as EventParams
import app.event.EventType
import app.event.ParamKey
import app.list.item.SubItem
import app.listeners.ClickDispatcher
import app.log.Logger2
import app.navigation.BasePageFragment
import app.ui.imagecompare.ImageDetailGridAdapter
import app.util4.BaseFileUtils as FileUtil
import app.util4.disableItemAnimate
import app.util4.getNavigationBarSize
import app.util4.getScreenWidth
import app.util4.getStatusBarHeight
import event.bus.EventBuses as EventPoster
import event.bus.EventTarget as PostTarget
import ui.host.FragmentHost
import sorting.FileGroupSummary
import java.text.NumberFormat

class ImageViewerFragment : BasePageFragment(), FragmentHost {
    companion object {
        const val EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION"
        const val EXTRA_IMAGE_TYPE = "EXTRA_IMAGE_TYPE"
        const val EXTRA_IMAGE_PATH_LIST = "EXTRA_IMAGE_PATH_LIST"
        const val EXTRA_DELETE_WARNING_DIALOG_ID_NAME = "EXTRA_DELETE_WARNING_DIALOG_ID_NAME"

        val IMAGE_TYPE_PICTURE = FileInfo.FileType.Image.ordinal
        val IMAGE_TYPE_VIDEO = FileInfo.FileType.Video.ordinal

        /**
         * Shared across instances through the companion, so the latest setCurrentHeaderItem call
         * decides what each newly created viewer shows; onResume finishes the activity while the
         * list is null.
         */
        private var currentHeader: FileGroupSummary? = null
        private var currentFileInfos: List<Any?>? = null

        /**
         * Non-null elements must be SubItems. Null elements and SubItems that are not
         * FileInfoProvider are skipped, and each kept file info first takes the item's checked
         * flag. For example, [provider A, null, plain SubItem B] yields a list holding only A's
         * file info.
         */
        fun toFileInfoList(list: List<Any?>) = ArrayList<FileInfo>().apply {
            list.forEachIndexed { _, item ->
                (item as SubItem?)?.run {
                    if (this is FileInfoProvider) {
                        this.fileInfo.checked = checked
                        add(this.fileInfo)
                    }
                }
            }
        }

        fun setCurrentHeaderItem(header: FileGroupSummary) {
            this.currentHeader = header
            this.currentFileInfos = header.subItems
        }
    }

    private var imageType: Int = 0
    @JvmField
    var currentPosition: Int = 0

    private lateinit var imageAdapter: ImageViewerAdapter
    @JvmField
    var bottomAdapter: ImageDetailGridAdapter? = null

    lateinit var binding: ImagePagerBinding
    private var fileInfoList: List<Any?>? = null

    override fun getTitleStringId(): Int = R.string.tab_title_empty

    override fun getLayoutResId(): Int = R.layout.fragment_image_view_pager2

    override fun getCustomLabel(event: Event?, annotation: Annotation?) = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the stored list or the arguments are missing, the error is logged and setup stops,
        // leaving fileInfoList null so onViewCreated skips the pager; onResume also finishes the
        // activity when the stored list is the missing piece.
        if (currentFileInfos == null) {
            Logger2.exception(IllegalArgumentException("must setting sCurrentImageFileInfo!!"))
            return
        }
        if (arguments == null) {
            Logger2.exception(IllegalArgumentException("must have intent extra!!"))
            return
        }

        fileInfoList = currentFileInfos
        arguments?.run {
            // The position defaults to 0 and the type to picture when the arguments omit them.
            currentPosition = getInt(EXTRA_IMAGE_POSITION, 0)
            imageType = getInt(EXTRA_IMAGE_TYPE, IMAGE_TYPE_PICTURE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImagePagerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the addFullScreen call made in onViewCreated.
        clearFullScreen(activity)
    }

    override fun onEvent(event: Event?) {
        event?.run {
            if (params.containsKey(ParamKey.Requester)) {
                if (this::class.java.isAssignableFrom(params[ParamKey.Requester] as Class<*>)) return
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (currentFileInfos == null) activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fileInfoList?.let {
            val context = requireContext()

            // The pager adapter gets the converted FileInfo list, while its sliding listener gets
            // the FileInfoProvider items of the raw list.
            imageAdapter = ImageViewerAdapter(context, toFileInfoList(it), imageType).apply {
                setImageSlidingListener(ImageSlidingListener(it.filterIsInstance<FileInfoProvider>()))
            }

            binding.viewPagerImage.apply {
                adapter = imageAdapter
                // The start page is set before the change listener is added, so PageChangeListener
                // is not told about this initial selection.
                currentItem = currentPosition
                addOnPageChangeListener(PageChangeListener(this, this@ImageViewerFragment))
            }

            updateTitle(currentPosition)
        }

        binding.imageViewBackBtn.setOnClickListener(ClickDispatcher(this, 9))

        // fullscreen UI
        val statusBarHeight: Int? = context?.getStatusBarHeight()

        val actionBarHeight: Int? = activity?.let { activity ->
            val typedValue = TypedValue()
            // Resolves the theme's actionBarSize attribute and converts it to pixels; if it cannot
            // be resolved, the height stays null and both bar views keep their layout sizes.
            if (activity.theme?.resolveAttribute(com.bytedance.R.attr.actionBarSize, typedValue, true) == true) {
                TypedValue.complexToDimensionPixelSize(typedValue.data, context?.resources?.displayMetrics)
            } else null
        }

        if (statusBarHeight != null && actionBarHeight != null) {
            binding.viewActionBar.run {
                // The action bar view also covers the status bar; for example, a 63 px status bar
                // and a 147 px action bar give 210 px.
                layoutParams = layoutParams.apply { height = statusBarHeight + actionBarHeight }
            }
            binding.viewStatusBar.run {
                layoutParams = layoutParams.apply { height = statusBarHeight }
            }
        }

        val bottomMargin = context?.getNavigationBarSize() ?: 0

        binding.recyclerViewBottomViewer.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // The navigation bar size is added to the margin set in the layout, so the strip sits
            // above that bar; without a context, 0 is added.
            params.bottomMargin += bottomMargin
            layoutParams = params
        }

        this.addFullScreen(activity)
        // Bottom Viewer
        val size = requireContext().getScreenWidth()
        val snapHelper = LinearSnapHelper()

        binding.recyclerViewBottomViewer.run {
            // Sized by the screen width, filled with the same converted list as the pager, and
            // kept in bottomAdapter for ImageScrollListener to read.
            adapter = ImageDetailGridAdapter(size).apply {
                setHasStableIds(true)
                fileInfoList?.let {
                    addAll(ImageViewerFragment.toFileInfoList(it))
                }
            }.also {
                bottomAdapter = it
            }
            disableItemAnimate()
            layoutManager = CenterZoomLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The listener and the snap helper share one LinearSnapHelper, so the snap view the
            // listener looks up is the one the helper centres.
            addOnScrollListener(ImageScrollListener(snapHelper, this@ImageViewerFragment, this))
        }

        snapHelper.attachToRecyclerView(binding.recyclerViewBottomViewer)
        binding.recyclerViewBottomViewer.layoutManager?.run {
            // This initial scroll happens with no drag in progress, so ImageScrollListener does
            // not move the pager for it.
            scrollToPosition(currentPosition)
        }
    }

    fun updateTitle(position: Int) {
        fileInfoList?.let {
            // Shows a one-based counter with locale-formatted numbers; for example, position 0 in
            // a 1,200-element list reads "1 / 1,200" in an English locale, and the total counts
            // every element of fileInfoList.
            binding.textViewTitle.text =
                String.format("%s / %s", NumberFormat.getInstance().format((position + 1)), NumberFormat.getInstance().format(it.size))
        }
    }

    // Notifies the page fragments when the file at the given position no longer exists
    fun checkNotExistFile(position: Int) {
        // The position indexes the FileInfoProvider items of the list, as the pager does, and must
        // be within them.
        fileInfoList?.let { list ->
            val item = list.filterIsInstance<FileInfoProvider>()[position]
            // Nothing is posted while the file exists; otherwise the item goes under ActionSubItem
            // in params built with the list's class.
            if (!FileUtil.exist(item.fileInfo.path)) {
                val params = EventParams(list.javaClass)
                params.put(ParamKey.ActionSubItem, item)
                EventPoster.postTo(EventType.NotExistFile, params, PostTarget.toPageFragments)
            }
        }
    }
}
