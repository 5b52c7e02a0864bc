/*
 * A bottom-sheet action for picking a lock type that has not been set up yet. The positive button
 * opens the app locker setup for that type, and each dismissal asks the parent item to refresh the
 * settings page.
 */
package app.settings

import app.action2.DismissableBottomSheetAction
import app.locker2.LockerBasePage
import applock.AppLockType
import applocker2.AppLockManager
import com.dorvira.alyac.event.Event
import intents.ActionType

class LockerTypeDialogCallback constructor(private val lockerType: AppLockType, private val parentItem: LockerTypeSettingItem) : DismissableBottomSheetAction() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)

        // The base positive handling runs first; then the locker is shown in SETTING mode for the
        // chosen type.
        AppLockManager.INSTANCE.showAppLocker(lockerType, LockerBasePage.BinderType.SETTING, ActionType.ShowAppLockerNewTypeAddedToast)
    }

    override fun onDismiss(event: Event?) {
        // Every call refreshes the page through the parent item.
        parentItem.requestRefreshSettingPage()
    }

}
