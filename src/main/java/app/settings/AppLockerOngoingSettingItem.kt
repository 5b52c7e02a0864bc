/*
 * A settings item for the app locker's ongoing setting, which only acts while notifications are
 * enabled. Turning the setting on happens at once: the preference is flipped, the foreground
 * binding is redone and the UI is refreshed. Turning it off first goes through a confirmation
 * dialog built here and run by PreferenceDialogListener. applyPreference carries out the same
 * write, rebind and refresh steps with an explicit value. The base class's doStartAction runs
 * after the local handling in every case.
 */
package app.settings

import app.actions.ItemProvider
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.prefs.AppLockerPreferences
import applocker2.AppLockManager
import app.notification.channel.ItemCategory
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

class AppLockerOngoingSettingItem : NotificationPermissionItem() {
    override fun getItemType(): ItemProvider {
        return ActionRegistry.AppLockerOnGoingSetting
    }

    override fun isEnabledState(): Boolean {
        return AppLockerPreferences.appLockerOngoingEnable
    }

    /**
     * The write comes first, so bindForeground and the UI refresh run with the new setting already
     * in place.
     */
    internal fun applyPreference(enable: Boolean) {
        AppLockerPreferences.appLockerOngoingEnable = enable
        AppLockManager.INSTANCE.bindForeground()
        notifyUiStateChanged()
    }

    override fun doStartAction(event: Event?) {
        // When notifications are disabled, the setting is left untouched and only the base
        // handling runs.
        if (isNotificationEnabled) {
            // Switching off is not done directly; a dialog shown in the current activity asks for
            // confirmation first.
            if (AppLockerPreferences.appLockerOngoingEnable) {
                val dialogParams = ParamMap(AppLockerOngoingSettingItem::class.java)
                dialogParams.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG)
                dialogParams.put(ParamKey.CustomDialogMessage, context.getString(R.string.preference_dialog_app_locker_ongoing_off))
                dialogParams.put(ParamKey.CustomDialogNegativeButton, context.getString(R.string.preference_dialog_negative_use))
                dialogParams.put(ParamKey.CustomDialogPositiveButton, context.getString(R.string.preference_dialog_positive_un_use))
                dialogParams.put(ParamKey.DialogShowInCurrentActivity, true)
                PreferenceDialogListener(this@AppLockerOngoingSettingItem).startAction(Event(EventType.OnBtnClicked, dialogParams))
            } else {
                // This branch runs only when the value is false, so the toggle always turns it on.
                AppLockerPreferences.appLockerOngoingEnable = !AppLockerPreferences.appLockerOngoingEnable
                AppLockManager.INSTANCE.bindForeground()
                notifyUiStateChanged()
            }
        }
        // Called for every click, whether or not anything changed above.
        super.doStartAction(event)
    }

    override fun getNotificationChannel(): ItemCategory = ItemCategory.EssentialFunction
}
