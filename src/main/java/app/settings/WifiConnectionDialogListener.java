/*
 * Dialog callbacks for switching off Wi-Fi connection alerts. The negative button clears the
 * notify flag, tells WifiController the filter options changed and refreshes the owning item. The
 * positive button only runs the base handling and leaves the flag on.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.prefs.ConnectionSettings;
import app.dialog.action.BaseRequestDialog;
import app.wifi.control.WifiController;

class WifiConnectionDialogListener extends BaseRequestDialog {
    /**
     * The item that opened the dialog, kept so its UI state can be refreshed after the flag
     * changes.
     */
    public final WifiConnectionNotifySetting owner;

    public WifiConnectionDialogListener(WifiConnectionNotifySetting owner) {

        this.owner = owner;
    }

    @Override

    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);

        // Base handling runs first; the flag is cleared and the controller updated before the
        // owner redraws.
        ConnectionSettings.INSTANCE.setNotifyConnection(false);
        WifiController.INSTANCE.notifyConnectionFilterOptionChanged();
        owner.notifyUiStateChanged();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
    }
}
