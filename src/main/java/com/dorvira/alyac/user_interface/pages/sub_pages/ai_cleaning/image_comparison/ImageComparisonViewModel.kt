/*
 * Drives the similar-photo cleanup screens. It holds the loaded similar-image groups, the
 * checkable images of the open group, a running size total, and one-shot events that tell the view
 * which page, dialog or toast to show. Groups come from imageManager.loadImageComparison, both at
 * construction and when the shared comparison task calls back, and either path switches to the
 * group list. showGroupImagesById opens a group, select and selectAll toggle checks, and the two
 * delete methods remove files off the main thread before updating the group, the manager's list
 * and the total. Most user actions also send an analytics action chosen by the current page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.ai_cleaning.image_comparison

import app.actions.ActionItem as ActionWithParameter
import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.home.ConsumableEvent as ContentEvent
import base.ListLiveData
import com.dorvira.alyac.event.Event
import comparison.AppSettings
import app.imagecompare4.ImageComparisonManager
import comparison.ImageComparisonThreshold
import app.event.EventType
import helper.ImageComparisonViewModelResInitializer
import helper.InquireChecker
import app.imagecompare6.ImageComparisonContainerPageFragment.ImageComparisonPage as ShowPageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.CheckableImage
import media.ImageStatistics
import media.SimilarImageGroup
import report.ErrorReporter
import app.imagecompare.ImageComparisonController as ImageComparisonTaskHolder

/**
 * The constructor arguments are kept as imageManager and inquireChecker, and the resource
 * initializer is used only for the starting values of the two sort-name fields.
 */
class ImageComparisonViewModel(imageComparisonManager: ImageComparisonManager, inquireChecker: InquireChecker, imageComparisonViewModelResInitializer: ImageComparisonViewModelResInitializer) : BaseViewModel() {

	private val imageManager = imageComparisonManager
	private val inquireChecker = inquireChecker

	/**
	 * 코루틴 작업 콜백 생성 및 등록
	 */
	init {
		// Registers onResult on the running comparison task, if there is one, so that a finished
		// task reloads the groups; onCleared removes this registration.
		ImageComparisonTaskHolder.getImageComparisonCoroutineTask()?.registerCallback { onResult() }

		// Loads any result already available. A null list leaves the page chosen by
		// _showPageEvent's initial value.
		viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
			val list = imageManager.loadImageComparison()
			list?.let {
				similarImages.value = list
				showFragment(ShowPageType.LIST_GROUP)
			}
		}
	}

	/**
	 * 초기 보여줄 데이터 및 UI 설정
	 */
	val similarImages = ListLiveData<SimilarImageGroup>()

	val selectedSortType = MutableLiveData(imageComparisonViewModelResInitializer.initializeSortName())  // 유사사진정리 정렬 UI 표시
	val folderSortType = MutableLiveData(imageComparisonViewModelResInitializer.initializeFolderName())
	/**
	 * Images of the open group. Index 0 is handled apart from the others by select,
	 * selectAllExceptAIImage and the delete analytics. Both delete methods read this with !!, so a
	 * group must be shown first.
	 */
	val currentGroup = ListLiveData<CheckableImage>()
	/**
	 * Both delete paths subtract the summed size of the removed images from this total.
	 */
	private val _fileTotalSize = MutableLiveData(0.0f)
	val fileTotalSize: LiveData<Float> get() = _fileTotalSize
	/**
	 * Holds a group id, not a list position; findGroupIndex maps it to a position in
	 * similarImages.
	 */
	private val selectedGroupIndex = MutableLiveData(0)
	/**
	 * Position of the image shown on the detail page, which deleteSingleImage deletes.
	 */
	private val _currentDetailIndex = MutableLiveData(0)
	val currentDetailIndex: LiveData<Int> get() = _currentDetailIndex


	/**
	 * The page held here also decides which analytics select, selectAllExceptAIImage and both
	 * delete methods send.
	 */
	private val _showPageEvent = MutableLiveData<ContentEvent<ShowPageType>>(
		if (ImageComparisonTaskHolder.isModelNullOrNeedRefresh() ||  // 데이터 초기화 필요한 경우 or 진행 중
			ImageComparisonTaskHolder.taskJob?.isActive == true
		) ContentEvent(ShowPageType.PROGRESS)
		else ContentEvent(ShowPageType.LIST_GROUP)
	)
	val showPageEvent: LiveData<ContentEvent<ShowPageType>> get() = _showPageEvent

	private val _showDeleteDialogEvent = MutableLiveData<ContentEvent<Unit>>()  // Dialog 출력 이벤트
	val showDeleteDialogEvent: LiveData<ContentEvent<Unit>> get() = _showDeleteDialogEvent

	private val _showDeletedInquireDialogEvent = MutableLiveData<ContentEvent<Unit>>()
	val showDeletedInquireDialogEvent: LiveData<ContentEvent<Unit>> get() = _showDeletedInquireDialogEvent

	/**
	 * Carries the number of deleted images paired with their summed size.
	 */
	private val _showToastEvent = MutableLiveData<ContentEvent<Pair<Int, Float>>>()  // Toast 출력 이벤트
	val showToastEvent: LiveData<ContentEvent<Pair<Int, Float>>> get() = _showToastEvent


	/**
	 * Deletes every checked image of the open group, and does nothing if the stored group id
	 * matches no group. State changes only when removeImages reports as many successes as URIs
	 * were passed. On a partial failure the group, the manager's list, the total, the toast and
	 * the inquire count stay as they were.
	 */
	fun delete() {
		findGroupIndex()?.let { index ->  // 그룹 index 체크

			val imgList = currentGroup.value!!  // 데이터 현재 사용중
			val imageTotalSize = imgList.size
			var checkedList = listOf<CheckableImage>()
			var checkedSize = 0f
			var remainList = mutableListOf<CheckableImage>()

			val imgUriList = mutableListOf<String>()

			// One analytics action is chosen from the check count. With 4 images, 4 checked sends
			// DeleteAllIncluded, and 3 checked with index 0 unchecked sends DeleteAllExcepted.
			// Otherwise a checked index 0 sends DeleteAiIncluded and anything else
			// DeleteAiExcepted. The action is sent before the deletion, whatever its outcome.
			if (showPageEvent.value?.peekContent() == ShowPageType.LIST) {
				imgList.count { it.isChecked }.apply {
					when {
						this == imgList.size -> DeleteAllIncludedAnalytics().startAction(Event(EventType.SendAnalytics))
						this == imgList.size-1 && !imgList[0].isChecked -> DeleteAllExceptedAnalytics().startAction(Event(EventType.SendAnalytics))
						imgList[0].isChecked -> DeleteAiIncludedAnalytics().startAction(Event(EventType.SendAnalytics))
						else -> DeleteAiExceptedAnalytics().startAction(Event(EventType.SendAnalytics))
					}
				}
			}

			viewModelScope.launch(exceptionHandler) {
				// The unchecked images become the new currentGroup on success.
				checkedList = imgList.filter { it.isChecked }
				remainList = imgList.filterNot { it.isChecked }.toMutableList()

				checkedList.forEach {
					// Sizes add up as Float; checked images of 1.5 and 2.0 give checkedSize 3.5.
					checkedSize += it.size
					imgUriList.add(it.uri.toString())
				}

				// Runs on Dispatchers.Default; the result is compared with the URI count and
				// applied only on an exact match.
				val deleteSuccessCount = withContext(Dispatchers.Default) { imageManager.removeImages(imgUriList) }

				if (deleteSuccessCount == imgUriList.size) {
					imageManager.removeSourceImagesInSimilarImageList(imgUriList, index)
					currentGroup.value = remainList
					val size = _fileTotalSize.value
					// The new total is read and then set. For example, 10.5 minus 2.5 sets
					// 8.0; a null total sets null.
					_fileTotalSize.value = size?.minus(checkedSize)
					showDeleteToast(checkedList.size, checkedSize)
					addAndCheckInquireDialog()

					// When every image was checked, for example 3 of 3, the group is empty and the
					// view returns to the group list.
					if (checkedList.size == imageTotalSize)  // 그룹에 남은 사진이 없는 경우
						showFragment(ShowPageType.LIST_GROUP)
				}
			}
		}
	}


	/**
	 * Deletes only the image at currentDetailIndex, or the first image when that index is out of
	 * range. It applies the same all-or-nothing success check as delete.
	 */
	fun deleteSingleImage() {
		findGroupIndex()?.let { index ->  // 그룹 index 체크
			val imgList = currentGroup.value!!  // 데이터 현재 사용중
			// Read before the coroutine starts, so a later setCurrentIndex does not change which
			// image is deleted.
			val detailIndex = currentDetailIndex.value
			viewModelScope.launch(exceptionHandler) {
				val imgUriList = mutableListOf<String>()
				var deletedIndex = 0
				var checkedSize = 0f

				try {  // detailIndex 0 이상 array index 범위 내인 경우
					imgUriList.add(imgList[detailIndex!!].uri.toString())
					checkedSize = imgList[detailIndex].size
					deletedIndex = detailIndex

					// The image is removed from `imgList`, the same list `currentGroup` holds,
					// only after its file has been deleted.
				}
				catch (e: IndexOutOfBoundsException) {  // 범위를 벗어난 경우 첫 번째 사진 삭제
					// deletedIndex stays 0 here, so removeAt below drops this same first image.
					imgUriList.add(imgList[0].uri.toString())
					checkedSize = imgList[0].size
				}

				// This is the size after removal, so 0 means the deleted image was the last one in
				// the group.
				val imageTotalSize = imgList.size - 1

				val deleteSuccessCount = withContext(Dispatchers.Default) { imageManager.removeImages(imgUriList) }

				if (deleteSuccessCount == imgUriList.size) {
					// Changes the list that currentGroup already holds, then sets it again so that
					// observers are notified.
					imgList.removeAt(deletedIndex)
					currentGroup.value = imgList
					imageManager.removeSourceImagesInSimilarImageList(imgUriList, index)
					val size = _fileTotalSize.value
					_fileTotalSize.value = size?.minus(checkedSize)
					showDeleteToast(imgUriList.size, checkedSize)
					// Passes deletedIndex, where 0 means the first image was the one deleted.
					sendDeleteSingleAnalytics(deletedIndex)
					addAndCheckInquireDialog()

					if (imageTotalSize == 0)  // 그룹에 남은 사진이 없는 경우
						showFragment(ShowPageType.LIST_GROUP)
				}
			}
		}
	}


	/**
	 * Counts each successful delete call once, whether it removed one image or many. The inquire
	 * dialog event is raised whenever checkDialogCount returns true.
	 */
	private fun addAndCheckInquireDialog() {
		inquireChecker.addDeleteCount()
		if (inquireChecker.checkDialogCount()) {
			_showDeletedInquireDialogEvent.value = ContentEvent(Unit)
		}
	}


	/**
	 * Performs the same reload as init, but without exceptionHandler; a null list changes nothing.
	 */
	private fun onResult() {
		viewModelScope.launch(Dispatchers.Main) {
			val list = imageManager.loadImageComparison()
			list?.let {
				similarImages.value = list
				showFragment(ShowPageType.LIST_GROUP)
			}
		}
	}


	/**
	 * Sends only from the detail page. Deleting index 0 sends DeleteEnlargeIncluded, and any other
	 * index sends DeleteEnlargeExcepted.
	 */
	private fun sendDeleteSingleAnalytics(index: Int) {
		if (showPageEvent.value?.peekContent() == ShowPageType.DETAIL) {
			if (index == 0) DeleteEnlargeIncludedAnalytics().startAction(Event(EventType.SendAnalytics))
			else DeleteEnlargeExceptedAnalytics().startAction(Event(EventType.SendAnalytics))
		}
	}


	private fun showDeleteToast(checkedCount: Int, checkedSize: Float) {
		_showToastEvent.value = ContentEvent(checkedCount to checkedSize)
	}


	/**
	 * 진행 Progress Type Return
	 */
	fun getProgressType() = ImageComparisonTaskHolder.progressType


	/**
	 * 현재 선택한 정렬 Return
	 */
	fun getSortName(): String? = selectedSortType.value


	/**
	 * Toggles one image's check and re-posts the list. An out-of-range index is reported to
	 * ErrorReporter instead of thrown, yet the analytics below are still sent. On the list page
	 * index 0 sends SelectAi and other indices send SelectList.
	 */
	fun select(index: Int) {
		val imgList = currentGroup.value!!

		try {
			imgList[index].isChecked = !imgList[index].isChecked
			currentGroup.value = imgList
		}
		catch (e: IndexOutOfBoundsException) {
			ErrorReporter.exception(e)
		}

		when (showPageEvent.value?.peekContent()) {
			ShowPageType.LIST -> if (index == 0) SelectAiAnalytics().startAction(Event(EventType.SendAnalytics)) else SelectListAnalytics().startAction(Event(EventType.SendAnalytics))
			ShowPageType.DETAIL -> SelectEnlargeAnalytics().startAction(Event(EventType.SendAnalytics))
			else -> {}
		}
	}


	/**
	 * Sets the check of each image from pivot to the end. With 5 images and pivot 1, indices 1 to
	 * 4 change and index 0 keeps its state. A pivot at or past the end makes the range empty.
	 */
	fun selectAll(isChecked: Boolean, pivot: Int = 0) {
		val imgList = currentGroup.value!!

		try {
			for (i in pivot until imgList.size) {
				imgList[i].isChecked = isChecked
			}
			currentGroup.value = imgList
		}
		catch (e: IndexOutOfBoundsException) {
			ErrorReporter.exception(e)
		}
	}


	/**
	 * Leaves index 0 as it is. SelectAll analytics is sent only from the list page.
	 */
	fun selectAllExceptAIImage(isChecked: Boolean) {
		selectAll(isChecked, 1)

		if (showPageEvent.value?.peekContent() == ShowPageType.LIST) {
			SelectAllAnalytics().startAction(Event(EventType.SendAnalytics))
		}
	}


	/**
	 * View show Please Event
	 */
	fun showFragment(type: ShowPageType) { _showPageEvent.value = ContentEvent(type) }


	fun showDeleteDialog() { _showDeleteDialogEvent.value = ContentEvent(Unit) }


	/**
	 * Maps the group's mediaStoreImages through toCheckableMediaStore into a new list. An unknown
	 * id yields an empty list, and the list page is shown either way.
	 */
	fun showGroupImagesById(groupId: Int) {

		selectedGroupIndex.value = groupId  // set the selected group data id

		// set the Image List of the size that appears in the similar image group fragment
		val imgList = findGroupIndex()?.let { index ->
			similarImages.value!![index].mediaStoreImages.map { it.toCheckableMediaStore() }.toMutableList()
		} ?: mutableListOf()

		currentGroup.value = imgList.toMutableList()
		showFragment(ShowPageType.LIST)
	}


	/**
	 * The detail page opens at position, which is the index deleteSingleImage later uses.
	 */
	fun showDetailImage(position: Int) {
		_currentDetailIndex.value = position
		showFragment(ShowPageType.DETAIL)
	}


	fun setCurrentIndex(index: Int) {
		_currentDetailIndex.value = index
	}


	fun setSortName(sortName: String) {
		selectedSortType.value = sortName
	}

	fun setFolderName(folderName: String) {
		folderSortType.value = folderName
	}


	/**
	 * Undoes the callback registration made in init before the model is cleared.
	 */
	override fun onCleared() {
		ImageComparisonTaskHolder.apply {
			imageComparisonCoroutineTask?.unRegisterCallback()
		}
		super.onCleared()
	}


	/**
	 * Get the current group data index
	 */
	private fun findGroupIndex(): Int? {

		// Compares against each group's id, and the first match wins. The !! below throws if no
		// group list has been loaded yet.
		val currentId = selectedGroupIndex.value

		similarImages.value!!.forEachIndexed { index, similarImageGroup ->
			if (currentId == similarImageGroup.id)
				return index
		}
		return null
	}

	/**
	 * Each action below carries the Photo_Clean label and returns the parameter bundle for one
	 * fixed key. The exceptions are the last three, which pick a key from current data.
	 */
	@AnalyticsLabel(label = "Photo_Clean")
	inner class SelectAiAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P08_Select_AI")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class SelectListAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P08_Select_List")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class SelectEnlargeAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P08_Select_Enlarge")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class SelectAllAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P08_Select_All")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class DeleteEnlargeIncludedAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P09_Delete_Enlarge_Included")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class DeleteEnlargeExceptedAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P09_Delete_Enlarge_Excepted")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class DeleteAllIncludedAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P09_Delete_All_Included")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class DeleteAllExceptedAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P09_Delete_All_Excepted")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class DeleteAiIncludedAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P09_Delete_AI_Included")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class DeleteAiExceptedAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("P09_Delete_AI_Excepted")
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class ImageCountAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle {

			// Buckets the total image count as 0, 1 to 4999, 5000 to 9999, 10000 to 14999, and
			// everything else. For example, 7200 picks the less-than-10000 key.
			val imageTotalCount = ImageStatistics.getTotal()
			val key = when (imageTotalCount) {
				0 -> "P02_Image_less_0"
				in 1 until 5000 -> "P02_Image_less_5000"
				in 5000 until 10000 -> "P02_Image_less_10000"
				in 10000 until 15000 -> "P02_Image_less_15000"
				else -> "P02_Image_over_15000"
			}
			return AnalyticsParams.INSTANCE.getParam(key)
		}
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class SimilarCountAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle {

			// Counts images across all groups, not groups, so 3 groups of 4 give 12 and the
			// less-than-200 key. Throws if similarImages holds no list.
			val similarTotalCount = similarImages.value!!.sumOf { it.mediaStoreImages.size }
			val key = when (similarTotalCount) {
				0 -> "P03_Similar_less_0"
				in 1 until 200 -> "P03_Similar_less_200"
				in 200 until 500 -> "P03_Similar_less_500"
				in 500 until 1000 -> "P03_Similar_less_1000"
				in 1000 until 1500 -> "P03_Similar_less_1500"
				in 1500 until 3000 -> "P03_Similar_less_3000"
				in 3000 until 10000 -> "P03_Similar_less_10000"
				else -> "P03_Similar_over_10000"
			}
			return AnalyticsParams.INSTANCE.getParam(key)
		}
	}

	@AnalyticsLabel(label = "Photo_Clean")
	inner class ThresholdSettingsAnalytics : ActionWithParameter() {
		override fun getParameter(event: Event, annotation: Annotation): Bundle? =
			when(ImageComparisonThreshold.findValue(AppSettings.getImageComparisonThreshold())) {
				ImageComparisonThreshold.HIGH ->  AnalyticsParams.INSTANCE.getParam("P12_Settings_Acc_high")
				ImageComparisonThreshold.MEDIUM -> AnalyticsParams.INSTANCE.getParam("P12_Settings_Acc_default")
				ImageComparisonThreshold.LOW -> AnalyticsParams.INSTANCE.getParam("P12_Settings_Acc_low")
				else -> null
			}
	}
}
