/*
 * Builds a storage summary screen: an animated used-space percentage, a stacked bar chart of usage
 * per category with an "etc" remainder, tiles with per-category sizes, and recommendation cards
 * that list up to four files each. init starts the view model's scan only while its state is still
 * Loading. It then collects that state on the view lifecycle. Loading draws placeholder cards;
 * Success rebuilds the header, chart and cards and then tries a full-screen ad load; any other
 * state shows the permission overlay. The animator and its listener are kept in fields so
 * onDestroyView can detach them.
 */
package app.storage3

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import ad.mediation.MediationAdPlacement as ObriVex
import app.ads.mediation.PlacementLoader
import app.actions.ActionItem
import ads.overlay.SwitchClickListener as ClickListenerGroup
import app.notify.AppUtils as AppHelper
import app.databinding.StorageInformationBinding
import app.databinding.StorageRecommendFilesItemBinding
import app.databinding.StorageRecommendImageBinding
import app.databinding.StorageRecommendImageComparisonBinding
import app.event.EventType
import app.format.FileSizeFormatter as SizeFormatter
import app.glide.ImageViewBindingsKt.glideLoad
import app.filecleaner.FileInfo
import intents.ActionType as PageAction
import app.cleaner.item.PageRegistry as PermissionItemProvider
import app.briberel.ActionClickListener as PermissionButtonClickListener
import app.prefs.AppSettings as AdPrefs
import app.prefs.StorageCleanPrefs
import app.resource.ResourceUtils
import app.storage4.StorageCategory
import app.storage4.StorageInfo as StorageItem
import app.model.HtmlUtils
import app.util4.convertDateFormat
import app.util4.DisplayUtils
import app.util4.NetworkUtils
import app.util4.StorageUtils
import app.util4.StringUtils
import vallavik.NamedBundleEvent as BundleAction
import analytics.ActionAnnotation
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Loading
import result.Result.Success

class StorageInfoFragment : BaseStorageInfoFragment<StorageInformationBinding>() {

    override fun getViewBind(): (View) -> StorageInformationBinding = StorageInformationBinding::bind

    override fun getLayoutResId(): Int = R.layout.fragment_page_storage_information

    /**
     * Scoped to the activity, so a finished scan and the last image comparison history survive
     * recreation of this fragment.
     */
    val viewModel: StorageInfoViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The listener is built with this fragment; it is removed in onDestroyView so a running
     * animation stops reaching the view.
     */
    private var updateListener: ProgressAnimatorListener? = null
    private var animator: ValueAnimator? = null

    /**
     * Exposed as a plain field for Java callers and used by fullAdInitLoad.
     */
    @JvmField
    val adLoader = PlacementLoader(AdvertisementPlacementId.StorageInfoList)

    /**
     * Set once in onCreate and only read by initTopMenuLayout.
     */
    private var totalSize = 0L

    /**
     * Rebuilt on each call from the live binding, so it throws if called after the view is
     * destroyed.
     */
    private fun getCategoryLayouts() = arrayOf(
        binding!!.layoutImage to StorageCategory.Image,
        binding!!.layoutVideo to StorageCategory.Video,
        binding!!.layoutApp to StorageCategory.App,
        binding!!.layoutAudio to StorageCategory.Audio
    )

    override fun getTitleStringId() = R.string.title_text_storage_info

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun init() {
        // Only the initial Loading state starts a scan; a result already held by the
        // activity-scoped view model is shown again without rescanning.
        if (viewModel.storages.value == Loading.INSTANCE) {
            viewModel.initializeStorageInfo()
        }

        // The collection is tied to the view lifecycle, so it is cancelled with the view; the Main
        // dispatcher is needed because every branch touches views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.storages.collect { state ->
                when (state) {
                    // Placeholders are appended without clearing, so initRecommendView must clear
                    // layoutRecommend before adding real cards.
                    Loading.INSTANCE -> initLoadingView()
                    is Success -> {
                        // The cast is unchecked; a wrong element type fails only when an element
                        // is read as StorageItem.
                        @Suppress("UNCHECKED_CAST")
                        val storageItems = state.data as List<StorageItem>
                        initTopMenuLayout(storageItems)
                        initRecommendView(storageItems)
                        // Runs on every Success emission, not once per screen.
                        fullAdInitLoad()
                    }
                    else -> initPermissionView()
                }
            }
        }

        binding!!.layoutCustomHeaderBar.apply {
            visibility = View.VISIBLE
            setOnClickClose { FragmentActionFunction(this@StorageInfoFragment, 0).invoke() }
        }
        binding!!.textViewTitle.text = getText(R.string.title_text_storage_info)
        // Sends an analytics event each time the view is set up.
        CleanExtraAction().startAction(Event(EventType.OnBtnClicked))
        // Recorded when the view is set up, before the scan has finished.
        StorageCleanPrefs.storageInfoLastRunTime = System.currentTimeMillis()
    }

    /**
     * Does nothing without an activity or network. When showFullAdStatus allows it, the ad is
     * loaded with an observer that holds this fragment. Otherwise showFullAdCount is replaced by
     * the next count from AppHelper.
     */
    fun fullAdInitLoad() {
        val activity = activity
        if (activity != null && NetworkUtils.isNetworkAvailable(activity)) {
            if (AppHelper.showFullAdStatus()) {
                adLoader.load(activity, StorageInfoStateObserver(this))
                return
            }
            AdPrefs.showFullAdCount = AppHelper.getNextShowFullAdCount()
        }
    }

    fun hidePermissionView() {
        binding!!.root.findViewById<View>(R.id.inner_permission_layout).visibility = View.GONE
    }

    fun showPermissionView() {
        binding!!.root.findViewById<View>(R.id.inner_permission_layout).visibility = View.VISIBLE
    }

    /**
     * Refreshes tile styling, then adds one loading card for each of the five recommendation
     * categories.
     */
    fun initLoadingView() {
        updateCategoryViews()
        val categories = arrayOf(
            StorageCategory.ImageComparison,
            StorageCategory.Screenshot,
            StorageCategory.DownloadImage,
            StorageCategory.VoiceRecording,
            StorageCategory.Document
        )
        for (category in categories) {
            // Inflated with no parent, so the layout's own root params are dropped and must be set
            // below.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.view_item_storage_recommend_loading, null, false)
            view.findViewById<TextView>(R.id.text_view_title).setText(category.titleRes)
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // convertDpToPixel scales by density and toInt truncates, e.g. 20dp at density 2.75
            // gives 55px.
            params.topMargin = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
            params.marginEnd = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
            params.marginStart = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
            // Only the last placeholder gets a bottom margin, so the list ends with space below
            // it.
            if (category == StorageCategory.Document) {
                params.bottomMargin = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
            }
            view.layoutParams = params
            binding!!.layoutRecommend.addView(view)
        }
    }

    fun initPermissionView() {
        val view = binding!!.root.findViewById<View>(R.id.inner_permission_layout)
        view.visibility = View.VISIBLE
        // Keeps touches from reaching the views below the permission overlay
        view.setOnTouchListener { _, _ -> true }
        view.findViewById<TextView>(R.id.text_view_permission_title).text =
            getString(R.string.permission_normal_dialog_title)
        // Title, summary and button text all come from the permission item registered for the
        // storage info request.
        val permissionItem = PermissionItemProvider()
            .get(view.context, PageAction.RequestStorageInfoPermission.item.itemType)
        val summary = permissionItem.getSummary(view.context)
        // The summary is parsed as HTML only when isHtml detects markup; otherwise the original
        // CharSequence is kept with any spans.
        view.findViewById<TextView>(R.id.text_view_permission_content).text =
            if (StringUtils.isHtml(summary.toString())) HtmlUtils.fromHtml(summary.toString()) else summary
        val button = view.findViewById<PrimaryProcessButton>(R.id.button_permission)
        button.setTitle(permissionItem.getButtonText(button.context).toString())
        button.setOnClickListener(PermissionButtonClickListener(this, button))
    }

    /**
     * Replaces the placeholders and any earlier cards. The image comparison card always comes
     * first, then one card per listed category outside the chart: an image grid for image types
     * and a file list for the rest.
     */
    fun initRecommendView(list: List<StorageItem>) {
        binding!!.layoutRecommend.removeAllViews()
        val comparisonBinding = DataBindingUtil.inflate<StorageRecommendImageComparisonBinding>(
            LayoutInflater.from(context),
            R.layout.view_item_storage_recommend_image_comparison,
            null,
            false
        )
        val history = viewModel.lastImageComparisonHistory
        // No history, or a history with zero images, shows the not-yet-run group; otherwise the
        // counts, date and size are shown, e.g. imageCount 12 and imageGroup 4 are formatted into
        // storage_info_clean_result in that order.
        if (history == null || history.imageCount == 0) {
            comparisonBinding.groupNoneExecuted.visibility = View.VISIBLE
            comparisonBinding.textViewPragraph.text = getString(R.string.storage_info_recommend_img_comparison)
            comparisonBinding.groupHasExecuted.visibility = View.GONE
        } else {
            comparisonBinding.groupNoneExecuted.visibility = View.GONE
            comparisonBinding.groupHasExecuted.visibility = View.VISIBLE
            comparisonBinding.textViewPragraph.text = String.format(
                requireContext().getString(R.string.storage_info_clean_result),
                history.imageCount,
                history.imageGroup
            )
            comparisonBinding.textViewTime.text = history.date.time.convertDateFormat(
                getString(R.string.storage_info_date_expression)
            )
            comparisonBinding.textViewSize.text =
                SizeFormatter.formatFileSize(context, history.fileSize.toLong())
        }
        // Attached in both cases, so the listener receives a possibly null history.
        comparisonBinding.root.setOnClickListener(StorageActionClickListener(history, this))
        val comparisonParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
        // This card has a 20dp margin on all sides, while later cards have bottom and side margins
        // only, so every gap between cards is 20dp.
        comparisonParams.setMargins(margin, margin, margin, margin)
        binding!!.layoutRecommend.addView(comparisonBinding.root, comparisonParams)

        for (item in list) {
            // The chart's categories (Image, Video, Audio, App) get no card, as the placeholders show
            if (item.storage.primaryRes != null) continue
            if (item.storage.type == FileInfo.FileType.Image) {
                val imageBinding = DataBindingUtil.inflate<StorageRecommendImageBinding>(
                    LayoutInflater.from(context),
                    R.layout.view_item_storage_recommend_image,
                    null,
                    false
                )
                imageBinding.textViewTitle.setText(item.storage.titleRes)
                imageBinding.textViewSize.text = SizeFormatter.formatFileSize(context, item.size)
                val imageViews = arrayOf(
                    imageBinding.imageView1,
                    imageBinding.imageView2,
                    imageBinding.imageView3,
                    imageBinding.imageView4
                )
                val frames = arrayOf(
                    imageBinding.imageDetailFrame1,
                    imageBinding.imageDetailFrame2,
                    imageBinding.imageDetailFrame3,
                    imageBinding.imageDetailFrame4
                )
                // A missing slot is INVISIBLE when the list has files, which keeps the grid's
                // shape, and GONE when it has none, which collapses the card; e.g. two files fill
                // slots 0 and 1 and leave 2 and 3 invisible.
                val empty = item.list.isEmpty()
                for (i in 0 until 4) {
                    // An entry with a null path is treated like a missing slot.
                    val path = item.list.getOrNull(i)?.path
                    if (path == null) {
                        imageViews[i].visibility = if (!empty) View.INVISIBLE else View.GONE
                        frames[i].visibility = if (!empty) View.INVISIBLE else View.GONE
                    } else {
                        glideLoad(imageViews[i], path)
                    }
                }
                // Empty cards lose the arrow and get no click handler; the third listener argument
                // is 0 here and 1 for file cards.
                if (empty) {
                    imageBinding.imageViewArrow.visibility = View.GONE
                } else {
                    imageBinding.root.setOnClickListener(StorageMoveClickListener(this, item, 0))
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.bottomMargin = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
                params.marginStart = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
                params.marginEnd = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
                binding!!.layoutRecommend.addView(imageBinding.root, params)
                // Skips the file-list card built below.
                continue
            }
            val filesBinding = DataBindingUtil.inflate<StorageRecommendFilesItemBinding>(
                LayoutInflater.from(context),
                R.layout.view_item_storage_recommend_files,
                null,
                false
            )
            filesBinding.textViewTitle.setText(item.storage.titleRes)
            filesBinding.textViewSize.text = SizeFormatter.formatFileSize(context, item.size)
            val icons = arrayOf(
                filesBinding.thumbNail1.imageViewIcon,
                filesBinding.thumbNail2.imageViewIcon,
                filesBinding.thumbNail3.imageViewIcon,
                filesBinding.thumbNail4.imageViewIcon
            )
            val fileNames = arrayOf(
                filesBinding.thumbNail1.textViewFileName,
                filesBinding.thumbNail2.textViewFileName,
                filesBinding.thumbNail3.textViewFileName,
                filesBinding.thumbNail4.textViewFileName
            )
            val layouts = arrayOf(
                filesBinding.thumbNail1.root,
                filesBinding.thumbNail2.root,
                filesBinding.thumbNail3.root,
                filesBinding.thumbNail4.root
            )
            // Same slot rule as the image grid, but the whole thumbnail root is hidden.
            val empty = item.list.isEmpty()
            for (i in 0 until 4) {
                val file = item.list.getOrNull(i)
                if (file?.path == null) {
                    layouts[i].visibility = if (!empty) View.INVISIBLE else View.GONE
                } else {
                    // Audio files get the microphone icon; every other type gets the document
                    // icon.
                    if (item.storage.type == FileInfo.FileType.Audio) {
                        icons[i].setImageResource(R.drawable.ic_mic_filled_24)
                    } else {
                        icons[i].setImageResource(R.drawable.ic_document_filled_24)
                    }
                    // Long names are shortened to their first three letters and the extension
                    val fileName = if (file.name!!.length > 6) {
                        file.name!!.substring(0, 3) + "..." + file.name!!.substringAfterLast(".")
                    } else {
                        file.name
                    }
                    fileNames[i].text = fileName
                }
            }
            if (empty) {
                filesBinding.imageViewArrow.visibility = View.GONE
            } else {
                filesBinding.root.setOnClickListener(StorageMoveClickListener(this, item, 1))
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
            params.marginStart = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
            params.marginEnd = DisplayUtils.convertDpToPixel(20f, requireContext()).toInt()
            binding!!.layoutRecommend.addView(filesBinding.root, params)
        }
    }

    /**
     * Fills the header, chart and tile sizes from the scan result, starting a 1200 ms count from 0
     * to the used-space percentage that ProgressAnimatorListener receives.
     */
    fun initTopMenuLayout(list: List<StorageItem>) {
        val values = intArrayOf(0, StorageUtils.getUsingPercent(context))
        binding!!.textViewUsingPercentText.text = getString(R.string.storage_info_free_space_chart)
        binding!!.textViewWarning.text = getString(R.string.storage_info_header_label)
        val valueAnimator = ValueAnimator.ofInt(*values)
        valueAnimator.duration = 1200L
        val listener = ProgressAnimatorListener(this)
        updateListener = listener
        valueAnimator.addUpdateListener(listener)
        // Stored before start so onDestroyView can detach the listener.
        animator = valueAnimator
        valueAnimator.start()
        updateCategoryViews()
        for (categoryLayout in getCategoryLayouts()) {
            // Every tile's click listener gets code 11, this fragment and the tile's category
            // pair.
            categoryLayout.first.layoutConstraint.setOnClickListener(ClickListenerGroup(11, this, categoryLayout))
        }
        // A total that is an exact multiple of 1000 goes through convertFormatBytes; any other
        // value goes through formatFileSize.
        binding!!.textViewTotal.text = if (totalSize % 1000L == 0L) {
            AppHelper.convertFormatBytes(totalSize)
        } else {
            SizeFormatter.formatFileSize(context, totalSize)
        }
        binding!!.textViewUsage.text = SizeFormatter.formatFileSize(context, StorageUtils.getUsingSize(context))
        // Starts from the used size, and each chart category's size is subtracted in the loop;
        // e.g. 40 GB used minus image 10, video 5, app 15 and audio 2 leaves 8 GB for etc.
        var usingSize = StorageUtils.getUsingSize(context)
        binding!!.singleLineChartLayout.apply {
            removeAllViewsInLayout()
            // Old bars are removed so a rerun does not stack them, and bars are scaled against
            // full capacity, not the used size.
            initMaxSum(StorageUtils.getTotalSize(context).toFloat())
        }
        for (item in list) {
            val primaryRes = item.storage.primaryRes
            if (primaryRes != null) {
                val size = item.size
                val barColorRes = primaryRes.barColorRes
                // A zero-sized category, or one without a bar colour, adds no bar but is still
                // subtracted from the remainder.
                if (barColorRes != null && size != 0L) {
                    binding!!.singleLineChartLayout.addChart(ResourceUtils.getColor(context, barColorRes), size.toFloat())
                }
                // Whatever the listed categories don't cover is shown as "etc"
                usingSize -= size
                val id = primaryRes.id
                if (id != null) {
                    // The tile is looked up by id in the activity, not in the binding; if it is
                    // not found, that size text stays unchanged.
                    val view = activity?.findViewById<ConstraintLayout>(id)
                    if (view != null) {
                        val sizeView = view.findViewById<TextView>(R.id.text_view_size)
                        sizeView.text = SizeFormatter.formatFileSize(sizeView.context, size)
                    }
                }
            }
        }
        val etc = StorageCategory.Etc
        // The etc bar is added last, so it follows the category bars, and only when Etc has a bar
        // colour; its text is set in every case.
        etc.primaryRes?.barColorRes?.let {
            binding!!.singleLineChartLayout.addChart(ResourceUtils.getColor(context, it), usingSize.toFloat())
        }
        binding!!.textViewEtc.text = String.format(
            getString(R.string.storage_info_etc_size),
            SizeFormatter.formatFileSize(context, usingSize)
        )
    }

    /**
     * Applies icon, title, size text colour and background tint from each category's resources; a
     * null resource leaves that property as it is.
     */
    private fun updateCategoryViews() {
        for (categoryLayout in getCategoryLayouts()) {
            categoryLayout.first.apply {
                val iconRes = categoryLayout.second.primaryRes?.iconRes
                iconRes?.let {
                    imageViewIcon.setImageResource(it)
                }

                textViewTitle.setText(categoryLayout.second.titleRes)

                categoryLayout.second.primaryRes?.textColorRes?.let {
                    textViewSize.setTextColor(ResourceUtils.getColor(context, it))
                }

                layoutConstraint.apply {
                    val bgColor = categoryLayout.second.primaryRes?.backgroundRes
                    bgColor?.let {
                        backgroundTintList =
                            ColorStateList.valueOf(ResourceUtils.getColor(context, bgColor))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, so the header total does not follow later storage
        // changes.
        totalSize = StorageUtils.getTotalSize(context)
        StorageUtils.getTotalSize(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding exists only after the base class inflates the view, so the ad placement is
        // attached afterwards.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding!!.displayAdvertisementLayout.obriVex =
                ObriVex(AdvertisementPlacementId.StorageInfoList)
        }
    }

    override fun onDestroyView() {
        // Animations are stopped and the listener removed before super, while the binding is still
        // available.
        binding!!.singleLineChartLayout.removeAllAnimation()
        animator?.removeUpdateListener(updateListener)
        animator = null
        super.onDestroyView()
    }

    @FirebaseEvent(
        label = "N204_GPush_Battery_B_View"
    )
    /**
     * Picks the filled or empty photo card parameters by exist; getParam must return a bundle for
     * both keys, since a null result throws.
     */
    class BatteryPhotoAction(val exist: Boolean) : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return if (exist) {
                AnalyticsEvents.INSTANCE.getParam(
                    "IS01_Photo_Filled_Card_Touch",
                )!!
            } else {
                AnalyticsEvents.INSTANCE.getParam(
                    "IS01_Photo_Empty_Card_Touch",
                )!!
            }
        }
    }

    @FirebaseEvent(
        label = "EX03_Storage_Clean"
    )
    @ActionAnnotation
    class CleanExtraAction : ActionItem() {
        override fun getCustomLabel(event: Event?, annotation: Annotation?): String =
            "EX03_Storage_Clean"

        override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
            return AnalyticsEvents.INSTANCE.getParam(
                "EX_Storage_Clean",
            )
        }
    }

    @FirebaseEvent(
        label = "N204_GPush_Battery_B_View"
    )
    /**
     * Looks up its parameters by the key it is given; used by sendCategoryAnalytics.
     */
    class NamedAction(val name: String) : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam(
                name,
            )
        }
    }

    companion object {
        @JvmStatic
        fun startCleanAction(bundle: Bundle) {
            BundleAction("MF03_Storage_Clean", bundle).startAction(Event(EventType.OnBtnClicked))
        }

        @JvmStatic
        fun sendCategoryAnalytics(category: StorageCategory) {
            val key = when (category) {
                StorageCategory.Screenshot -> "IS02_Screenshot_Card_Touch"
                StorageCategory.DownloadImage -> "IS03_Download_Card_Touch"
                StorageCategory.VoiceRecording -> "IS04_Recording_Card_Touch"
                StorageCategory.Document -> "IS05_Documents_Card_Touch"
                else -> null
            }
            if (key != null) {
                NamedAction(key).startAction(Event(EventType.SendAnalytics))
            }
        }
    }
}
