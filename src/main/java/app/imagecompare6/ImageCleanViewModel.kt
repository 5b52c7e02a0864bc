/*
 * Backs the similar-image cleanup screens. It keeps the list of similar groups, a checkable copy
 * of the chosen group, the index shown in the enlarged view, and one-shot events for page changes,
 * dialogs and toasts. On creation it hooks onto the shared comparison task and either starts or
 * loads a comparison, and the result is applied once it arrives. Picking a group stores its id and
 * copies its images into the current group. Checking and deleting then work on that copy and on
 * the source group by the same index, so the two lists must stay aligned.
 */
package app.imagecompare6

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.ActionItem
import app.event.EventType
import app.home.ConsumableEvent
import app.home.LoadingViewModel
import app.home.ObservableListLiveData
import app.imagecompare4.ImageComparisonManager
import app.imagecompare4.ImageComparisonManager.ThresholdLevel
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.CheckableMediaStoreImage
import app.imagecompare5.FilesComparingProgress
import app.imagecompare5.FilesProgress
import app.imagecompare5.MediaStoreImageGroup
import app.imagecompare.ImageComparisonController as ImageComparisonTaskStore
import app.log.Logger2 as Logger
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import com.dorvira.alyac.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.host.ImageComparisonLabels
import ui.host.ImageComparisonPrefs
import app.imagecompare6.ImageComparisonContainerPageFragment.ImageComparisonPage

/**
 * inquireChecker counts successful deletions and decides when the inquiry dialog is due; the
 * labels argument is only read here to seed the initial sort and folder names.
 */
class ImageCleanViewModel(
    private val imageComparisonManager: ImageComparisonManager,
    private val inquireChecker: ImageComparisonPrefs,
    imageComparisonViewModelResInitializer: ImageComparisonLabels
) : LoadingViewModel() {

    /**
     * Dispatchers.Main posts the body, so it reads the properties initialized further down only
     * after construction has finished.
     */
    init {
        // Receive the recorded callback when accessing Image Cleaner.
        ImageComparisonTaskStore.getImageComparisonCoroutineTask()?.registerCallback { onResult() }

        // Start Coroutine
        viewModelScope.launch(Dispatchers.Main + job) {
            // Start the comparison when the model is missing or stale, else load its result
            LoadImageComparisonCoroutine(this@ImageCleanViewModel)()
        }
    }

    // Originally loading and showing similar Images on Normal image list
    val similarImages = ObservableListLiveData<Any>()

    // Sort types of original list images
    val selectedSortType = MutableLiveData(imageComparisonViewModelResInitializer.initializeSortName())
    /**
     * Starts from the label initializer and changes only through setFolderName.
     */
    val folderSortType = MutableLiveData(imageComparisonViewModelResInitializer.initializeFolderName())

    // AI Image + Similar Image list
    val currentGroup = ObservableListLiveData<CheckableMediaStoreImage>()

    /**
     * Internal rather than private, so other code in the module can write it; this class exposes
     * it read-only through fileTotalSize.
     */
    internal val _fileTotalSize = MutableLiveData(0f)
    val fileTotalSize: LiveData<Float> get() = _fileTotalSize

    // Save group Id when user Select similar Image
    private val selectedGroupId = MutableLiveData(0)

    // Save current Index on enlarge image
    private val _currentDetailIndex = MutableLiveData(0)
    val currentDetailIndex: LiveData<Int> get() = _currentDetailIndex

    // Event to change page
    private val _showPageEvent = MutableLiveData(ConsumableEvent(initialPage()))
    /**
     * Seeded from initialPage(), which reads only the task store, so it is safe to call while the
     * remaining properties are still being initialized. Readers in this class use peekContent to
     * test the current page without consuming the event.
     */
    val showPageEvent: LiveData<ConsumableEvent<ImageComparisonPage>> get() = _showPageEvent

    // Event to show delete dialog
    private val _showDeleteDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showDeleteDialogEvent: LiveData<ConsumableEvent<Unit>> get() = _showDeleteDialogEvent

    // Event to show the inquiry dialog after deleting
    private val _showDeletedInquireDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showDeletedInquireDialogEvent: LiveData<ConsumableEvent<Unit>> get() = _showDeletedInquireDialogEvent

    // Event to show Toast
    private val _showToastEvent = MutableLiveData<ConsumableEvent<Pair<Int, Float>>>()
    /**
     * The pair carries the number of deleted images and the total freed size, summed from each
     * image's fileSize.
     */
    val showToastEvent: LiveData<ConsumableEvent<Pair<Int, Float>>> get() = _showToastEvent

    /**
     * Read straight from the task store, so every instance observes the same progress state.
     */
    val progressType: LiveData<FilesProgress> get() = ImageComparisonTaskStore.progressType

    // Where Sort Name is being saved.
    val sortName: String? get() = selectedSortType.value

    /**
     * Shows PROGRESS while a fresh comparison is needed or the task job is still active; a
     * finished job, or no job at all, leads straight to LIST_GROUP.
     */
    private fun initialPage(): ImageComparisonPage {
        // If Model is null or need to update, show progress
        return if (ImageComparisonTaskStore.isModelNullOrNeedRefresh()) ImageComparisonPage.PROGRESS
        else ImageComparisonTaskStore.getTaskJob()?.let {
            if (it.isActive) ImageComparisonPage.PROGRESS
            else ImageComparisonPage.LIST_GROUP
        } ?: ImageComparisonPage.LIST_GROUP
    }

    // Show the group list once the comparison result is ready
    internal fun onResult() {
        // Runs in viewModelScope on the main dispatcher, so applying the result is cancelled along
        // with the ViewModel.
        viewModelScope.launch(Dispatchers.Main) {
            ApplyImageComparisonResultCoroutine(this@ImageCleanViewModel)()
        }
    }

    /**
     * Unregisters the task callback before the base release, so the task store stops calling
     * onResult on this released instance.
     */
    override fun release() {
        ImageComparisonTaskStore.getImageComparisonCoroutineTask()?.unRegisterCallback()
        super.release()
    }

    /**
     * Deletes every checked image of the selected group. It does nothing when selectedGroupId
     * matches no group in similarImages.
     */
    fun delete() {
        // Written from inside the launched coroutine; they only count deletions that did not
        // return -1.
        var resultSum = 0
        var deletedCount = 0
        var freedSize = 0f

        // Find selected group index & size
        findSelectedGroupIndex()?.let { selectedGroupIndex ->
            val currentImageList = currentGroup.value
            val groupSize = currentImageList.size

            // Choose Analytics success event based on current page
            if (showPageEvent.value?.peekContent() == ImageComparisonPage.LIST) {
                // Analytics is sent on the LIST page only, and it is chosen before any deletion
                // from what is checked. Index 0 is treated as the AI image.
                val selectedCount = currentImageList.count { it.isChecked }

                when {
                    // For example, in a group of 4 with all 4 checked this sends All_Included. For
                    // an empty group, 0 == 0 also lands here, so the index 0 lookups below are
                    // never reached.
                    selectedCount == groupSize -> DeleteAllIncludedParam().startAction(Event(EventType.SendAnalytics))
                    // Example: in a group of 4 with indexes 1–3 checked and 0 unchecked, this
                    // sends All_Excepted. If indexes 0 and 2 are checked, it falls through to
                    // Ai_Included.
                    selectedCount == groupSize - 1 && !currentImageList[0].isChecked -> DeleteAllExceptedParam().startAction(Event(EventType.SendAnalytics))
                    else -> if (currentImageList[0].isChecked) DeleteAiIncludedParam().startAction(Event(EventType.SendAnalytics)) else DeleteAiExceptedParam().startAction(Event(EventType.SendAnalytics))
                }
            }

            // Delete Images which selected (isChecked = true) & calculate deleted images & deletedSize
            viewModelScope.launch(job) {
                // Indexes are added in ascending order because the loop walks the list forward.
                val deleteIndexList = ArrayList<Int>()

                currentImageList.forEachIndexed { index, checkableImageBundle ->
                    if (checkableImageBundle.isChecked) {
                        val deletedImageSize = checkableImageBundle.fileSize
                        val deleteResult = imageComparisonManager.deleteImage(checkableImageBundle.contentUri!!, checkableImageBundle.id)

                        // Only -1 counts as a failure; any other result is added to resultSum,
                        // which must equal deletedCount before the lists are touched.
                        if (deleteResult != -1) {
                            freedSize += deletedImageSize
                            resultSum += deleteResult

                            // add Index to Remove from list.
                            deleteIndexList.add(index)

                            // Counted only when the delete succeeded.
                            deletedCount++
                        }
                    }
                }

                //  - Check deleted/selected images numb matched and remove deleted images from list
                if (deletedCount > 0 && resultSum == deletedCount) {
                    // The source group's list lines up index-for-index with currentGroup, because
                    // showGroupImagesById builds currentGroup by mapping it in order.
                    val originImages = (similarImages.value[selectedGroupIndex] as MediaStoreImageGroup).mediaStoreImages

                    // Removing from the highest index first keeps the lower indexes valid. For
                    // example, with [1, 3] in a list of 5, index 3 is removed before index 1.
                    deleteIndexList.reversed().forEach { index ->
                        currentImageList.removeAt(index)
                        originImages.removeAt(index)
                    }

                    // - Show toast & Delete the current group from similar groups if one image or less remains.
                    _showToastEvent.value = ConsumableEvent(Pair(deletedCount, freedSize))

                    // groupSize was taken before removal. A group of 3 with 2 deleted leaves 1
                    // image, so the whole group is dropped from similarImages.
                    if (groupSize - deletedCount <= 1) {
                        similarImages.value.removeAt(selectedGroupIndex)
                    }

                    // Each successful batch adds one delete count, whatever the number of images
                    // it removed.
                    inquireChecker.addDeleteCount()

                    if (inquireChecker.checkDialogCount()) _showDeletedInquireDialogEvent.value = ConsumableEvent(Unit)

                    // The list was changed in place, so assigning it again is what notifies
                    // observers of the removals.
                    currentGroup.value = currentImageList
                }
            }
        }
    }

    /**
     * Deletes the image at currentDetailIndex in the selected group, then keeps both the current
     * copy and the source group in step.
     */
    fun deleteSingleImage() {
        // Find selected group index
        findSelectedGroupIndex()?.let { selectedGroupIndex ->
            val imageList = currentGroup.value
            val currentIndex = currentDetailIndex.value

            viewModelScope.launch(job) {
                // Stops early on an empty group, so imageList[index] is never read from an empty
                // list.
                if (imageList.isEmpty()) return@launch

                currentIndex?.let { index ->
                    val checkableImage = imageList[index]
                    val originalImageList = (similarImages.value[selectedGroupIndex] as MediaStoreImageGroup).mediaStoreImages

                    val deleteImageSize = checkableImage.fileSize

                    val deleteResult = imageComparisonManager.deleteImage(checkableImage.contentUri!!, checkableImage.id)

                    // Success here needs a result of exactly 1, a stricter test than delete's "not
                    // -1".
                    if (deleteResult == 1) {
                        // - Show toast & Delete the current group from similar groups if one image or less remains.
                        _showToastEvent.value = ConsumableEvent(Pair(deleteResult, deleteImageSize))

                        // Removes the image at the same index from the copy and from the source
                        // group, which keeps the two aligned.
                        imageList.removeAt(index)
                        originalImageList.removeAt(index)

                        // Checked after removal, so a group that had 2 images is dropped from
                        // similarImages once one of them is deleted.
                        if (imageList.size <= 1) {
                            similarImages.value.removeAt(selectedGroupIndex)
                        }

                        inquireChecker.addDeleteCount()

                        if (inquireChecker.checkDialogCount()) _showDeletedInquireDialogEvent.value = ConsumableEvent(Unit)

                        currentGroup.value = imageList
                    }

                    // Send Analytics event based on current page
                    if (showPageEvent.value?.peekContent() == ImageComparisonPage.DETAIL) {
                        // Sent on the DETAIL page whether or not the deletion succeeded; index 0
                        // marks the AI image as included.
                        if (index == 0) DeleteEnlargeIncludedParam().startAction(Event(EventType.SendAnalytics)) else DeleteEnlargeExceptedParam().startAction(Event(EventType.SendAnalytics))
                    }
                }
            }
        }
    }


    /**
     * Toggles one image's check flag. An out-of-range position is logged and the list is left as
     * it was, but the analytics below are still sent.
     */
    fun select(position: Int) {
        val groupImages = currentGroup.value

        try {
            groupImages[position].isChecked = !groupImages[position].isChecked
            currentGroup.value = groupImages
        } catch (e: IndexOutOfBoundsException) {
            Logger.exception(e)
        }

        when (showPageEvent.value?.peekContent()) {
            // On the LIST page, position 0 is reported as the AI image and any other position as a
            // list selection.
            ImageComparisonPage.LIST -> if (position == 0) SelectAiParam().startAction(Event(EventType.SendAnalytics)) else SelectListParam().startAction(Event(EventType.SendAnalytics))
            ImageComparisonPage.DETAIL -> SelectEnlargeParam().startAction(Event(EventType.SendAnalytics))
            else -> {
                // Nothing to do
            }
        }
    }

    /**
     * Sets every flag from startIndex to the end. A startIndex at or past the size changes no
     * flags, but the list is still reassigned.
     */
    fun selectAll(isChecked: Boolean, startIndex: Int = 0) {
        val groupImages = currentGroup.value

        try {
            // Update the check state from startIndex on (1 skips the AI Image)
            for (index in startIndex until groupImages.size) {
                groupImages[index].isChecked = isChecked
            }

            currentGroup.value = groupImages
        } catch (e: IndexOutOfBoundsException) {
            Logger.exception(e)
        }
    }

    /**
     * Starts at 1 so the first image keeps its state; analytics is sent only from the LIST page.
     */
    fun selectAllExceptAIImage(isChecked: Boolean) {
        selectAll(isChecked, startIndex = 1)

        if (showPageEvent.value?.peekContent() == ImageComparisonPage.LIST) SelectAllParam().startAction(Event(EventType.SendAnalytics))
    }

    fun setCurrentIndex(index: Int) {
        _currentDetailIndex.value = index
    }

    fun setFolderName(folderName: String) {
        folderSortType.value = folderName
    }

    fun setSortName(sortName: String) {
        selectedSortType.value = sortName
    }

    fun showDeleteDialog() {
        _showDeleteDialogEvent.value = ConsumableEvent(Unit)
    }

    // Show detailedImage for Image Detail
    fun showDetailImage(index: Int) {
        // The index is set before the page event, so the detail page reads the new index when it
        // opens.
        setCurrentIndex(index)
        showFragment(ImageComparisonPage.DETAIL)
    }

    // Show Fragment by ImageComparisonPage type.
    fun showFragment(type: ImageComparisonPage) {
        _showPageEvent.value = ConsumableEvent(type)
    }

    // Show Image Detail on Similar Image groups' Images
    fun showGroupImagesById(id: Int) {
        // Must be set before findSelectedGroupIndex, which reads this value.
        selectedGroupId.value = id

        // Builds fresh checkable wrappers from the source group in its order; when no group
        // matches, the list is empty.
        val selectedImageList = findSelectedGroupIndex()?.let { index: Int ->
            (similarImages.value[index] as MediaStoreImageGroup).mediaStoreImages.map {
                it.toCheckableMediaStore()
            }.toMutableList()
        } ?: mutableListOf()

        // The extra toMutableList gives currentGroup a list that no other reference holds.
        currentGroup.value = selectedImageList.toMutableList()

        showFragment(ImageComparisonPage.LIST)
    }

    // Find Selected Group Index based on groupId in Groups via retrieving.
    private fun findSelectedGroupIndex(): Int? {
        // Scans the groups in order and returns the first one whose id matches. It returns null
        // when there is no selection or no match, and callers then skip their work.
        val selectedGroupId = this.selectedGroupId.value

        val images = similarImages.value

        for (index in images.indices) {
            val currentGroupId = (images[index] as MediaStoreImageGroup).id

            if (selectedGroupId != null && currentGroupId == selectedGroupId) {
                return index
            }
        }
        return null
    }

    // Analytics
    @FirebaseEvent(label = "Photo_Clean")
    inner class SelectEnlargeParam : ActionItem() {
        /**
         * Each analytics class returns the bundle for one fixed key under the "Photo_Clean" label.
         * They are inner classes so they can read this ViewModel's state, as SimilarCountParam
         * does with similarImages.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P08_Select_Enlarge")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class SelectListParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P08_Select_List")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class SelectAllParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P08_Select_All")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class SelectAiParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P08_Select_AI")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class DeleteAiIncludedParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P09_Delete_AI_Included")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class DeleteAiExceptedParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P09_Delete_AI_Excepted")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class DeleteAllIncludedParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P09_Delete_All_Included")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class DeleteAllExceptedParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P09_Delete_All_Excepted")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class DeleteEnlargeExceptedParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P09_Delete_Enlarge_Excepted")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class DeleteEnlargeIncludedParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsEvents.INSTANCE.getParam("P09_Delete_Enlarge_Included")
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class TotalImageCountParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle =
                when (FilesComparingProgress.total) {
                    // FilesComparingProgress.total is bucketed into bands. For example, 5000 falls
                    // in 5000..9999 and gets the less_10000 key, and anything from 15000 up goes
                    // to the over key.
                    0 -> AnalyticsEvents.INSTANCE.getParam("P02_Image_less_0")
                    in 1..4999 -> AnalyticsEvents.INSTANCE.getParam("P02_Image_less_5000")
                    in 5000..9999 -> AnalyticsEvents.INSTANCE.getParam("P02_Image_less_10000")
                    in 10000..14999 -> AnalyticsEvents.INSTANCE.getParam("P02_Image_less_15000")
                    else -> AnalyticsEvents.INSTANCE.getParam("P02_Image_over_15000")
                }
    }


    @FirebaseEvent(label = "Photo_Clean")
    inner class SimilarCountParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {

            // Counts images across all groups. Groups of 3 and 4 give 7, which falls in 1..199 and
            // selects less_200.
            val totalSimilarCount = similarImages.value.map { (it as MediaStoreImageGroup).mediaStoreImages.size }.sum()

            return when (totalSimilarCount) {
                0 -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_less_0")
                in 1..199 -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_less_200")
                in 200..499 -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_less_500")
                in 500..999 -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_less_1000")
                in 1000..1499 -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_less_1500")
                in 1500..2999 -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_less_3000")
                in 3000..9999 -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_less_10000")
                else -> AnalyticsEvents.INSTANCE.getParam("P03_Similar_over_10000")
            }
        }
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class SettingsAccuracyParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle? =
                when (ThresholdLevel.findValue(ImageComparisonPreferences.imageComparisonThreshold)) {
                    ThresholdLevel.HIGH -> AnalyticsEvents.INSTANCE.getParam("P12_Settings_Acc_high")
                    ThresholdLevel.MEDIUM -> AnalyticsEvents.INSTANCE.getParam("P12_Settings_Acc_default")
                    ThresholdLevel.LOW -> AnalyticsEvents.INSTANCE.getParam("P12_Settings_Acc_low")
                    else -> null
                }
    }
}
