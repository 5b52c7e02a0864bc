/*
 * For each checked sub-item, deletes its file, requests a media scan of the path, drops it from
 * the storage view model and sums its size. Then, on the main dispatcher, it updates the
 * fragment's list and hides the progress dialog. If asked to, it toasts the freed total. It also
 * posts a refresh event to page fragments and updates the title and bottom button. runBlocking
 * keeps invoke from returning until that main-dispatcher block has finished.
 */
package app.storage3

import app.dialog.ProgressDialog
import app.event.EventType
import app.event.ParamMap
import app.filecleaner.HasFileInfo
import app.format.FileSizeFormatter
import app.list.item.SubItem
import app.util4.BaseFileUtils
import event.bus.EventBuses
import event.bus.EventTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.dorvira.alyac.R

class DeleteSelectedItems(
    private val checkedItemList: List<SubItem>,
    private val fragment: StorageInfoDetailsFragment,
    private val showToast: Boolean
) {

    operator fun invoke() {
        var totalDeletedSize = 0L
        checkedItemList.forEach { subItem ->
            fragment.run {
                // An item without file info throws IllegalArgumentException, ending the loop with
                // earlier files already deleted.
                require(subItem is HasFileInfo) { "subItem must implement FileInfoProvider" }
                val fileInfo = subItem.fileInfo
                // The size is added before the file is deleted, so three 1 MB files report 3 MB in
                // the toast.
                totalDeletedSize += fileInfo.size
                BaseFileUtils.delete(fileInfo.path)
                BaseFileUtils.requestScanFile(context, fileInfo.path)
                getStorageViewModel().removeItem(fileInfo)
            }
        }

        runBlocking {
            launch(Dispatchers.Main) {
                fragment.run {
                    removeItem(checkedItemList)

                    ProgressDialog.hideProgressDialog()

                    if (showToast) {
                        val totalDeletedSizeString = FileSizeFormatter.formatFileSize(context, totalDeletedSize)
                        val toastMessage = getString(R.string.file_clean_toast_clean_complete, totalDeletedSizeString)
                        showDeletedToast(toastMessage)
                    }

                    // The event carries the class of the launching coroutine scope
                    EventBuses.postTo(
                        EventType.RefreshPageFragment,
                        ParamMap(this@launch::class.java),
                        EventTarget.toPageFragments
                    )

                    updateTitle()
                    updateBottomButton()

                    // Once the last item is gone, the empty state is shown and the fragment is
                    // popped from the back stack.
                    if (getItemList().isEmpty()) {
                        showEmptyState()
                        popBackStackFragment()
                    }
                }
            }
        }
    }
}
