/*
 * A settings item that chooses the app locker's lock type. A checked-change event carries the
 * chosen type as an Int. If that lock method is already set up, the value is stored and page
 * fragments are told to refresh. Otherwise a bottom sheet asks the user to set it up, and the
 * stored type is not changed. LockerTypeDialogCallback opens setup on its positive button and
 * calls requestRefreshSettingPage when it is dismissed.
 */
package app.settings

import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.dialog3.BottomSheetType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.prefs.AppLockerPreferences
import applock.AppLockType
import applocker2.AppLockManager
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget

class LockerTypeSettingItem : SuggestionItem() {

    override fun getItemType(): ItemProvider {
        return ActionRegistry.AppLockerUsingType
    }

    /**
     * Always reports this item as not special.
     */
    override fun isSpecialItem(): Boolean = false

    /**
     * Incoming events are ignored; only doStartAction reacts.
     */
    override fun onEvent(event: Event?) {

    }

    /**
     * Posts the same refresh to page fragments that the ready branch of doStartAction posts.
     */
    internal fun requestRefreshSettingPage() {
        EventBuses.postTo(
                EventType.RefreshPageFragment,
                ParamMap(LockerTypeSettingItem::class.java),
                EventTarget.toPageFragments
        )
    }

    override fun doStartAction(event: Event?) {
        // A null event or any other event type does nothing.
        if (event != null && event.type == EventType.OnCheckedChanged) {
            // The parameter must be present and an Int, or this cast throws.
            val lockerTypeValue = event.params.get(ParamKey.AppLockerType) as Int
            val appLockerType = AppLockType.getTypeByValue(lockerTypeValue)
            // Only a lock type that is already set up is saved as the preference.
            if (AppLockManager.INSTANCE.isLockerDoormanReady(appLockerType)) {
                AppLockerPreferences.lockerType = lockerTypeValue

                EventBuses.postTo(
                        EventType.RefreshPageFragment,
                        ParamMap(LockerTypeSettingItem::class.java),
                        EventTarget.toPageFragments
                )
            } else { // 현재 잠금 방식으로 등록되어 있지 않는 경우 등록창이 열리도록 기능을 제공함.
                val bottomSheetParams = ParamMap(LockerTypeSettingItem::class.java)
                bottomSheetParams.put(ParamKey.BottomSheetId, BottomSheetType.CUSTOM_MESSAGE_BOTTOM_SHEET)
                // PIN_CODE gets the PIN title and message; any other type gets the pattern ones.
                bottomSheetParams.put(ParamKey.CustomBottomSheetTitleResID, if (appLockerType == AppLockType.PIN_CODE) R.string.app_locker_bottom_sheet_set_pin_title else R.string.app_locker_bottom_sheet_set_pattern_title)
                bottomSheetParams.put(ParamKey.CustomBottomSheetDialogMessageResID, if (appLockerType == AppLockType.PIN_CODE) R.string.app_locker_bottom_sheet_set_pin_message else R.string.app_locker_bottom_sheet_set_pattern_message)
                bottomSheetParams.put(ParamKey.CustomBottomSheetDialogPositiveButtonResID, R.string.app_locker_bottom_sheet_set_button)

                // The preference is not written on this path; the callback opens setup when the
                // positive button is pressed and refreshes the page when the sheet is dismissed.
                LockerTypeDialogCallback(appLockerType, this@LockerTypeSettingItem).startAction(Event(EventType.OnBtnClicked, bottomSheetParams))
            }
        }
    }
}
