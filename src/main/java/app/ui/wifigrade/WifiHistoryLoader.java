/*
 * Holds the history list adapter, a finish listener and a target BSSID and SSID.
 * refreshHistoryData hands the whole loader to a new BackgroundTask and runs it, so the task gets
 * whatever target values are set at that moment.
 */
package app.ui.wifigrade;

import app.debug.BackgroundTask;
import app.wifi.ui.WifiHistoryListAdapter;

public class WifiHistoryLoader {
	public final WifiHistoryListAdapter dataSource;
	public final HistoryRefreshListener listener;
	public String bssid;
	public String ssid;

	public WifiHistoryLoader(WifiHistoryListAdapter dataSource, HistoryRefreshListener listener) {
		this.dataSource = dataSource;
		this.listener = listener;
	}

	public void refreshHistoryData() {
		new BackgroundTask(this, 1).execute(new Void[0]);
	}

	public void setTargetBssid(String bssid) {
		this.bssid = bssid;
	}

	public void setTargetSsid(String ssid) {
		this.ssid = ssid;
	}
}
