/*
 * When the positive button is pressed in edit mode, this removes the group at groupingPosition
 * from the store, saves the shortened list, and then navigates back.
 */
package app.quanevia

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

class QuaneViaDeleteConfirm(val fragment: QuaneViaGroupingDetailFragment) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        fragment.apply {
            if (isEditMode()) {
                // When quaneViaStore is null, nothing is removed, but back navigation still runs.
                quaneViaStore?.let {
                    it.quaneViaGroup.removeAt(groupingPosition)
                    it.updateQuaneViaGroup(it.quaneViaGroup)
                }
            }
            activity?.apply {
                this.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
