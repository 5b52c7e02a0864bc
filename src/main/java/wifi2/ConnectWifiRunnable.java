/*
 * Runs deferred from the enable-wait dialog: connects to that dialog's network with an empty
 * password, then dismisses it.
 */
package wifi2;

import app.wifi.control.WifiController;

public final class ConnectWifiRunnable implements Runnable {
	public final WifiEnableWaitDialog dialog;

	// Construction
	public ConnectWifiRunnable(WifiEnableWaitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		WifiController.INSTANCE.connectWifi(dialog.wifiInfo, "");
		dialog.dismiss();
	}
}
