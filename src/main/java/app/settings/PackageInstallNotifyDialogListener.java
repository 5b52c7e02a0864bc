/*
 * Dialog callbacks for turning off the app-install alarm. The negative button clears
 * CommonPreferences.packageInstallNotify and refreshes the owning AppInstallAlarmItem, while the
 * positive button does only the base handling and keeps the alarm on.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.actions.CallbackItem;
import app.dialog.action.BaseRequestDialog;
import app.prefs.CommonPreferences;

class PackageInstallNotifyDialogListener extends BaseRequestDialog {

    public final AppInstallAlarmItem owner;

    public PackageInstallNotifyDialogListener(AppInstallAlarmItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);

        final CallbackItem callback = this.owner;
        CommonPreferences.INSTANCE.setPackageInstallNotify(false);

        callback.notifyUiStateChanged();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
    }
}
