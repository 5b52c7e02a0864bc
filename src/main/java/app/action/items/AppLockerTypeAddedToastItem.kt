/*
 * Shows a toast naming the app-locker type that was just added when this suggestion item's action
 * starts. Events passed to onEvent are ignored, and the item is never special.
 */
package app.action.items

import app.actions.SuggestionItem
import app.actions.ItemProvider
import applock.AppLockType
import applocker2.AppLockManager
import app.toast.ToastUtils
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType

class AppLockerTypeAddedToastItem: SuggestionItem() {

    override fun getItemType(): ItemProvider {
        return ActionType.ShowAppLockerNewTypeAddedToast
    }

    override fun doStartAction(event: Event?) {

        // Any type other than PIN_CODE gets the pattern message, so a new locker type would show
        // the pattern text.
        ToastUtils.showToast(MainApplication.getInstance().baseContext,
                if (AppLockManager.INSTANCE.currentLockerType == AppLockType.PIN_CODE)
                    R.string.toast_app_locker_type_pin_code_added
                else R.string.toast_app_locker_type_pattern_added)
    }

    override fun onEvent(event: Event?) {

    }

    override fun isSpecialItem(): Boolean {

        return false
    }
}
