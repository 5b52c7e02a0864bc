/*
 * Handles the positive button of a dismissable bottom sheet by deleting through the list
 * fragment's view model, choosing whole-selection or single-image delete from the page that view
 * model is showing.
 */
package app.imagecomparison2

import app.action2.DismissableBottomSheetAction
import app.imagecompare6.ImageComparisonContainerPageFragment
import com.dorvira.alyac.event.Event

class DeleteDialogListener(private val fragment: ImageComparisonListFragment) :
    DismissableBottomSheetAction() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        // If the event value is null or names any other page, neither delete runs.
        if (fragment.viewModel.showPageEvent.value?.peekContent() == ImageComparisonContainerPageFragment.ImageComparisonPage.LIST)
            fragment.viewModel.delete()
        else if (fragment.viewModel.showPageEvent.value?.peekContent() == ImageComparisonContainerPageFragment.ImageComparisonPage.DETAIL) {
            fragment.viewModel.deleteSingleImage()
        }
    }
}
