package cs;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.wifi.WifiConnectionEnableDialog;

import app.wifi.control.WifiController;

/**
 * Connects to the enable dialog's network with an empty password once Wi-Fi is on, then closes
 * the dialog.
 */
public final class BlockTypeAction implements Runnable {
    public final WifiConnectionEnableDialog dialog;

    public BlockTypeAction(WifiConnectionEnableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        WifiController.INSTANCE.connectWifi(dialog.wifiInfo, "");
        dialog.dismiss();
    }
}
