/*
 * Re-sorts the presenter's adapter by the given SortType on a background thread, then on the UI
 * thread updates the adapter data and notifies the listener.
 */
package app.ui.wifigrade;

import android.os.AsyncTask;

import wifi.SortManager.SortType;

public final class WifiSortTask extends AsyncTask<SortType, Void, Boolean> {
	public final WifiListPresenter presenter;

	public WifiSortTask(WifiListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final Boolean doInBackground(SortType[] args) {
		SortType type = args[0];
		// A null type skips the sort and, through the false result, also skips the update and the
		// callback.
		if (type == null) {
			return Boolean.FALSE;
		} else {
			WifiListPresenter target = presenter;
			target.adapter.setSortType(type);
			target.adapter.sort();
			return true;
		}
	}

	@Override
	public final void onPostExecute(Boolean aBoolean) {
		if (aBoolean) {
			WifiListPresenter target = presenter;
			target.adapter.updateData();
			WifiListCallback callback = target.listener;
			if (callback != null) {
				callback.onSortFinished();
			}
		}
	}
}
