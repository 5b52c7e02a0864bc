/*
 * Callback that a WifiHistoryLoader holds, used to report that a history data refresh has
 * finished.
 */
package app.ui.wifigrade;

public interface HistoryRefreshListener {
	void onFinishedRefreshHistoryData();
}
