/*
 * Forwards a click on the refresh icon to onWifiRefreshClick, which starts a scan and sends an
 * analytics action.
 */
package app.ui.wifigrade;

import android.view.View;

public final class WifiRefreshClickListener implements View.OnClickListener {
	public final WifiListFragment fragment;

	public WifiRefreshClickListener(WifiListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onWifiRefreshClick();
	}
}
