/*
 * Confirmation dialog handler for the favourite-only Wi-Fi option. The positive button flips the
 * connection setting and tells WifiController that the filter option changed. Any dismissal
 * refreshes the owning item's UI.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;
import app.prefs.ConnectionSettings;
import app.wifi.control.WifiController;

class WifiFavoriteOnlyDialogListener extends BaseRequestDialog {
    public final WifiFavoriteOnlyItem wifiItem;

    public WifiFavoriteOnlyDialogListener(WifiFavoriteOnlyItem wifiItem) {
        super();
        this.wifiItem = wifiItem;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        // This is a flip, not a set. The dialog is opened only while the option is off, so on that
        // path a positive click turns it on.
        ConnectionSettings.INSTANCE.setConnectFavoriteOnly(!ConnectionSettings.INSTANCE.getConnectFavoriteOnly());
        WifiController.INSTANCE.notifyConnectionFilterOptionChanged();
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        // Covers every way the dialog closes, so the item shows the current value whether or not
        // the setting changed.
        this.wifiItem.notifyUiStateChanged();
    }
}
