/*
 * Detail screen for one image with sensitive-data detections. It is opened either from a scan
 * result page or from a storage image viewer. newInstance packs the arguments and onCreate unpacks
 * them into fields. entrySource then drives which views show, the button colours and titles, the
 * analytics parameters, and how many back-stack entries closeDetail pops. The delete and store
 * confirm listeners read imageUri, imagePath, detectionCounts and entrySource straight from this
 * fragment and call back into closeDetail and showDeleteToast, so onCreate must have run before
 * any of them fires.
 */
package app.guide

import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.net.Uri
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.VallaVikDetailBinding
import app.detection2.ListItemDetectedCategoryInfo
import app.navigation.BaseBindingFragment
import app.privacy.PrivacyPrefs
import app.privacy.imagefilter.VallaVikDetectionItems
import app.util4.clearTransparent
import app.util4.VersionChecks
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import java.io.File
import java.io.Serializable
import vallavik.DetectionSummarizer

@FirebaseEvent
class VallaVikDetailFragment : BaseBindingFragment<VallaVikDetailBinding>() {

    /**
     * Passed through the arguments by ordinal, so reordering these constants changes which source
     * an existing arguments bundle maps to.
     */
    enum class EntrySource {
        RESULT_PAGE,
        STORAGE_IMAGE_VIEWER,
    }

    private lateinit var categoryAdapter: DetectionCategoryAdapter
    /**
     * Plain fields so the confirm listeners can read them directly; null when the caller passed no
     * URI or path.
     */
    @JvmField internal var imageUri: Uri? = null
    @JvmField internal var imagePath: String? = null
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var detectionCounts: Map<String, Int>
    internal lateinit var entrySource: EntrySource
    /**
     * Selection state handed to the adapter; this class never reads it back.
     */
    private val selectedItems = SparseBooleanArray()
    override fun getTitleStringId(): Int = R.string.tab_title_empty

    override fun getLayoutResId(): Int = R.layout.fragment_page_privacy_image_detail_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // When VersionChecks.isOverT() holds, the typed overload is used; otherwise the deprecated
        // untyped one is used, and the same applies to the counts below.
        imageUri = if (VersionChecks.isOverT())
            args.getParcelable("privacy_image_detail_uri", Uri::class.java)
        else @Suppress("DEPRECATION")
            args.getParcelable<Uri>("privacy_image_detail_uri")
        imagePath = args.getString("privacy_image_detail_path")
        val serializable = if (VersionChecks.isOverT())
            args.getSerializable("privacy_image_detail_counts", Serializable::class.java)
        else @Suppress("DEPRECATION")
            args.getSerializable("privacy_image_detail_counts")
        @Suppress("UNCHECKED_CAST")
        val hashMapCounts = serializable as? HashMap<String, Int>
        detectionCounts = hashMapCounts?.toMap() ?: emptyMap()
        args.getString("privacy_image_detail_ocr_text")
        // A missing key reads as 0 (RESULT_PAGE), and an out-of-range ordinal such as 5 makes
        // getOrNull return null, which also falls back to RESULT_PAGE.
        entrySource = EntrySource.entries
            .getOrNull(args.getInt("privacy_image_detail_entry_source_ordinal"))
            ?: EntrySource.RESULT_PAGE
        // The click callback passed to the adapter does nothing.
        categoryAdapter = DetectionCategoryAdapter(
            selectedItems,
            { },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        binding.displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.VallaVikDetailInfo)
        return root
    }

    override fun onDestroyView() {
        // The insets listener and the Glide request are cleared before super.onDestroyView();
        // Glide's clear cancels any pending load into the view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        Glide.with(binding.imageView)
            .clear(binding.imageView)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Storage-viewer entries skip clearTransparent; all other entries apply it each time the
        // fragment starts.
        if (entrySource != EntrySource.STORAGE_IMAGE_VIEWER) {
            activity?.let { activity ->
                clearTransparent(activity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutCustomHeaderBar.setTitle(getString(R.string.privacy_image_info_detail_header))
        binding.layoutCustomHeaderBar.setOnClickClose { closeDetail() }
        // Storage-viewer entries hide the preview and the guide, so the image click listener is
        // attached only for result-page entries.
        if (entrySource == EntrySource.STORAGE_IMAGE_VIEWER) {
            binding.layoutImage.visibility = View.GONE
            binding.layoutGuide.visibility = View.GONE
        } else {
            binding.layoutImage.visibility = View.VISIBLE
            binding.layoutGuide.visibility = View.VISIBLE
            // A URI takes precedence over a path; with no URI and a null or blank path, the image
            // view is emptied.
            val uri = imageUri
            if (uri != null) {
                Glide.with(this)
                    .load(uri)
                    .centerCrop()
                    .into(binding.imageView)
            } else {
                val path = imagePath
                if (path.isNullOrBlank()) {
                    binding.imageView.setImageDrawable(null)
                } else {
                    // Unlike the URI load, the file load does not apply centerCrop.
                    Glide.with(this)
                        .load(File(path))
                        .into(binding.imageView)
                }
            }
            binding.layoutImage.run {
                isClickable = true
                isFocusable = true
                setOnClickListener(DetectionDialogClickListener(this@VallaVikDetailFragment, 0))
            }
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }

        // Rows follow the order from sortCategories. The icon comes from the first option whose
        // detectionKey matches, falling back to R.drawable.icon_ssn, and the title falls back to
        // the raw key. For example, counts {k=3} with no matching option give the icon_ssn icon,
        // the title k and a count of 3.
        categoryAdapter.submit(
            DetectionSummarizer.INSTANCE.sortCategories(detectionCounts)
                .map { category ->
                    ListItemDetectedCategoryInfo(
                        category.detectionKey,
                        category.count,
                        VallaVikDetectionItems.INSTANCE.options(requireContext())
                            .firstOrNull { it.detectionKey == category.detectionKey }
                            ?.iconRes
                            ?: R.drawable.icon_ssn,
                        VallaVikDetectionItems.INSTANCE.titleForDetectionKey(requireContext(), category.detectionKey)
                            ?: category.detectionKey,
                    )
                }
        )

        if (entrySource == EntrySource.RESULT_PAGE) {
            PrivacyPrefs.showDetailTestInfo
        }
        // The test-info layout is hidden for every entry source.
        binding.layoutTestInfo.visibility = View.GONE
        binding.btnDelete.run {
            setArrowVisibility(View.GONE)
            when (entrySource) {
                EntrySource.RESULT_PAGE -> {
                    setColorType(PrimaryProcessButton.ColorType.Red)
                    setTitle(getString(R.string.privacy_image_result_delete))
                }

                EntrySource.STORAGE_IMAGE_VIEWER -> {
                    setColorType(PrimaryProcessButton.ColorType.Green)
                    setTitle(getString(R.string.privacy_storage_delete_confirm_delete))
                }
            }
            // The image, delete and save click listeners all receive this fragment, with the
            // indexes 0, 1 and 2 respectively.
            setOnClickListener(DetectionDialogClickListener(this@VallaVikDetailFragment, 1))
        }
        binding.btnSave.run {
            when (entrySource) {
                EntrySource.RESULT_PAGE -> {
                    visibility = View.VISIBLE
                    setArrowVisibility(View.GONE)
                    setColorType(PrimaryProcessButton.ColorType.Green)
                    setTitle(getString(R.string.privacy_image_result_save_defalut))
                    setOnClickListener(DetectionDialogClickListener(this@VallaVikDetailFragment, 2))
                }

                // Storage-viewer entries show only the delete button.
                EntrySource.STORAGE_IMAGE_VIEWER -> visibility = View.GONE
            }
        }
    }

    fun closeDetail() {
        // Pops the parent's child back stack; a storage-viewer entry pops a second entry as well,
        // so two entries are removed.
        val fragmentManager = requireParentFragment().childFragmentManager
        fragmentManager.popBackStack()
        if (isStorageViewerEntry()) fragmentManager.popBackStack()
    }

    internal fun showDeleteToast(count: Int) {
        // A count of zero or less shows nothing; a positive count is used as the format argument
        // of the toast string.
        if (count <= 0) return
        Toast.makeText(
            requireContext(),
            getString(R.string.privacy_image_delete_toast, count),
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Same guard as the delete toast, but with the store message.
     */
    internal fun showStoreToast(count: Int) {
        if (count <= 0) return
        Toast.makeText(
            requireContext(),
            getString(R.string.privacy_image_store_toast, count),
            Toast.LENGTH_SHORT,
        ).show()
    }

    fun isStorageViewerEntry(): Boolean = entrySource == EntrySource.STORAGE_IMAGE_VIEWER

    /**
     * Both whens are expressions over the enum, so adding an EntrySource constant makes them fail
     * to compile until a branch is added.
     */
    override fun getParameter(event: Event?, fragmentScreen: Annotation?): Bundle? = when (entrySource) {
        EntrySource.RESULT_PAGE -> AnalyticsEvents.INSTANCE.getParam("SV_Sd_Detail")
        EntrySource.STORAGE_IMAGE_VIEWER -> AnalyticsEvents.INSTANCE.getParam("SV_Sb_Detail")
    }

    override fun getCustomLabel(event: Event?, fragmentScreen: Annotation?): String = when (entrySource) {
        EntrySource.RESULT_PAGE -> "SV16_Sensitive_Detection"
        EntrySource.STORAGE_IMAGE_VIEWER -> "SV17_Sensitive_Box"
    }

    companion object {
        /**
         * The URI and path are put only when non-null, so onCreate reads null for an omitted one.
         * The counts are copied into a HashMap so they can be stored as a Serializable, which
         * onCreate casts back.
         */
        fun newInstance(
            source: EntrySource,
            originalUri: Uri? = null,
            imagePath: String? = null,
            detectionCounts: Map<String, Int>,
            ocrText: String = "",
        ): VallaVikDetailFragment {
            return VallaVikDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("privacy_image_detail_entry_source_ordinal", source.ordinal)
                    originalUri?.let { uri ->
                        putParcelable("privacy_image_detail_uri", uri)
                    }
                    imagePath?.let { path ->
                        putString("privacy_image_detail_path", path)
                    }
                    putSerializable("privacy_image_detail_counts", HashMap(detectionCounts))
                    putString("privacy_image_detail_ocr_text", ocrText)
                }
            }
        }

    }
}
