/*
 * Dialog callbacks for the owning setting item: the positive button applies applyPreference(false)
 * and the negative applies applyPreference(true), each after the base BaseRequestDialog handling.
 */
package app.settings

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

class PreferenceDialogListener(val owner: AppLockerOngoingSettingItem) : BaseRequestDialog() {
    override fun onClickPositiveButton(e: Event) {
        super.onClickPositiveButton(e)
        owner.applyPreference(false)
    }

    override fun onClickNegativeButton(e: Event?) {
        super.onClickNegativeButton(e)
        owner.applyPreference(true)
    }
}
