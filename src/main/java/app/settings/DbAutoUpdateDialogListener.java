/*
 * Dialog callbacks for turning off database auto update. The negative button clears
 * CommonPreferences.p_dbAutoUpdate and refreshes the owning DbAutoUpdateItem, while the positive
 * button does only the base handling and leaves the setting on.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.actions.CallbackItem;
import app.dialog.action.BaseRequestDialog;
import app.prefs.CommonPreferences;

class DbAutoUpdateDialogListener extends BaseRequestDialog {

    public final DbAutoUpdateItem owner;

    public DbAutoUpdateDialogListener(DbAutoUpdateItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);

        final CallbackItem callback = this.owner;
        CommonPreferences.INSTANCE.setP_dbAutoUpdate(false);

        callback.notifyUiStateChanged();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
    }
}
