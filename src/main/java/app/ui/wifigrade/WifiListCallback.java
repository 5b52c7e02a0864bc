/*
 * Receives completion signals: a sort or a list refresh has finished.
 */
package app.ui.wifigrade;

public interface WifiListCallback {
	void onSortFinished();

	void onRefreshFinished();
}
