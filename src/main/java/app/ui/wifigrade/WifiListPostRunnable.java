package app.ui.wifigrade;

/**
 * Posted from onCreateView so the first list load runs after the presenter is initialized.
 */
public final class WifiListPostRunnable implements Runnable {
	public final WifiListFragment fragment;

	public WifiListPostRunnable(WifiListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.presenter.refreshWifiList();
	}
}
