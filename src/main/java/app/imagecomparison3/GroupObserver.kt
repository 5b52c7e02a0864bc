/*
 * Updates the image-group screen from three view model streams, picking its branch by the kind it
 * was built with. A list update sets the empty state, totals, per-folder counts, adapter contents
 * and header folder selector. A sort update sets the adapter's sort order and a folder update sets
 * the title; each reapplies the folder filter only when the adapter list is non-empty.
 */
package app.imagecomparison3

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.compare.ComparisonType
import app.event.EventType
import app.imagecompare.ImageComparisonController
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.MediaStoreImageGroup
import app.imagecomparison3.ImageComparisonGroupFragment.Companion.LIST_GROUP
import app.imagecomparison3.ImageComparisonGroupFragment.Companion.SESSION_FOLDER_SORT_FOLDER_TYPE
import app.imagecomparison3.ImageComparisonGroupFragment.Companion.SESSION_SORT_TYPE
import app.briberel.ActionClickListener
import app.storage3.OptionsMenuFunction
import app.util4.getOrDefaultLolipop
import ads.overlay.SwitchClickListener
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

class GroupObserver(
    private val fragment: ImageComparisonGroupFragment,
    private val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (this.kind) {
            LIST_GROUP -> {
                @Suppress("UNCHECKED_CAST")
                var list = value as List<MediaStoreImageGroup>
                val totalGroupCount = list.size
                val folderList = mutableMapOf<String, Int>()
                var totalSize = 0f
                var totalFileCount = 0
                // The empty layout is shown with its message and link first, and hidden below only
                // when the list has groups.
                fragment.binding.layoutEmpty.root.isVisible = true
                fragment.binding.layoutEmpty.textViewMessage.text =
                    fragment.getString(R.string.image_comparison_empty_text)
                fragment.binding.layoutEmpty.textViewGoList.apply {
                    text = fragment.getString(R.string.image_comparison_empty_go_to_storage_info)
                    setOnClickListener(ActionClickListener(20))
                }
                if (list.isNotEmpty()) {
                    // Only the first non-empty result sets the intro flag and registers the alarm
                    // trigger, so later results skip both.
                    if (ImageComparisonPreferences.imageComparisonIntroDialogShown.not()) {
                        ImageComparisonPreferences.imageComparisonIntroDialogShown = true
                        ImageComparisonController.registerImageComparisonAlarmTrigger()
                    }
                    fragment.binding.layoutEmpty.root.isGone = true
                }
                // One pass adds each group's image count and, as a side effect, its size sum;
                // groups of 3 and 2 images give 5 files and 2 groups.
                totalFileCount = list
                    .fold(0) { acc, imageGroup ->
                        totalSize += imageGroup.mediaStoreImages.fold(0f) { a, b -> a + b.fileSize }
                        acc + imageGroup.mediaStoreImages
                            .onEach {
                                // Counts images per bucket display name: Camera, Camera and
                                // Download give Camera=2 and Download=1.
                                folderList[it.bucketDisplayName] = folderList
                                    .getOrDefaultLolipop(it.bucketDisplayName, 0) + 1
                            }
                            .count()
                    }
                with(fragment.binding.layoutListInfo) {
                    // A zero size sum shows the empty texts, the second formatted with the view
                    // model's overall file size instead of the counts.
                    textViewTotalSize.text =
                        if (totalSize == 0f) fragment.getString(R.string.image_comparison_group_empty_text_top)
                        else fragment.getString(R.string.image_comparison_type_image_file_total_size)
                            .format(totalSize)
                    textViewTotalCount.text =
                        if (totalSize == 0f) fragment.getString(R.string.image_comparison_group_empty_text_total_size)
                            .format(fragment.viewModel.fileTotalSize.value)
                        else fragment.getString(R.string.image_comparison_type_image_file_total_count)
                            .format(totalFileCount, totalGroupCount)
                }
                fragment.getAdapter().addAll(list)
                val folderNameTotal = fragment.getString(R.string.image_comparison_folder_total)
                // The total label comes first, then folder names in first-seen order, since
                // mutableMapOf keeps insertion order.
                val folderNameList =
                    mutableListOf<String>(folderNameTotal) + folderList.keys
                with(fragment.binding.layoutCustomHeaderBar) {
                    val titleSelectorView = LayoutInflater.from(context)
                        .inflate(R.layout.view_title_selector, null, false)
                    // Reassigned on each list update; the folder branch below writes into this
                    // view and needs it set first, or the lateinit read throws.
                    fragment.tvCustomTitle =
                        titleSelectorView.findViewById<TextView>(R.id.text_view_title_selector)
                    titleSelectorView.setOnClickListener(SwitchClickListener(24, fragment, folderNameList))
                    addCustomTitle(titleSelectorView)
                    setOnClickClose {
                        fragment.requireActivity().finish()
                    }
                    setOnClickSort { view ->
                        OptionsMenuFunction(10, this, fragment).invoke(view)
                    }
                }
                // If the chosen folder has no images in this result and is not the total label, it
                // falls back to the total label and a toast says so.
                if (folderList[fragment.viewModel.folderSortType.value] == null
                    && folderNameTotal != fragment.viewModel.folderSortType.value
                ) {
                    fragment.viewModel.setFolderName(folderNameTotal)
                    fragment.showToast(
                        context = fragment.requireContext(),
                        messageId = R.string.image_comparison_group_empty_folder_toast
                    )
                }
            }

            SESSION_SORT_TYPE -> {
                var type = value as String
                // The stored string is mapped to an ordinal, which must be a valid index into the
                // enum values.
                fragment.getAdapter().sortType =
                    ComparisonType.values()[ComparisonType.Companion.findIndexByString(fragment.context, type)]
                if (fragment.getAdapter().list.isNotEmpty()) {
                    // A null folder choice becomes an empty string before filterFolderName maps it
                    // to the adapter filter text.
                    var folderName =
                        fragment.filterFolderName(fragment.viewModel.folderSortType.value ?: "")
                    fragment.getAdapter().filter.filter(folderName)
                }
            }

            SESSION_FOLDER_SORT_FOLDER_TYPE -> {
                var type = value as String
                fragment.tvCustomTitle.text = type
                if (fragment.getAdapter().list.isNotEmpty()) {
                    fragment.getAdapter().filter.filter(fragment.filterFolderName(type))
                }
            }
        }
    }
}
