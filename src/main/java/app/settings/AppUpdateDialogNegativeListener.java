/*
 * Dialog handler for switching off the app update alarm. Its negative button clears the
 * new-package-notify flag and refreshes the owning item's UI. Every other button keeps the base
 * behaviour and leaves the flag on.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;
import app.prefs.CommonPreferences;

class AppUpdateDialogNegativeListener extends BaseRequestDialog {
    public final AppUpdateAlarmItem alarmItem;

    public AppUpdateDialogNegativeListener(AppUpdateAlarmItem alarmItem) {
        super();
        this.alarmItem = alarmItem;
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);
        CommonPreferences.INSTANCE.setNewPackageNotiy(false);
        this.alarmItem.notifyUiStateChanged();
    }
}
