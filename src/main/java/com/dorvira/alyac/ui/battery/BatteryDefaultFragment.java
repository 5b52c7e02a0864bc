package com.dorvira.alyac.ui.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.HelperFragment;

/**
 * First page of the battery screen: the battery level, whether it charges, and its temperature,
 * kept up to date while the page is shown.
 */
public class BatteryDefaultFragment extends HelperFragment {

	private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showBattery(intent);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.battery_default_fragment, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The battery broadcast is sticky: registering hands back the last one, shown at once.
		Intent last = getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (last != null) {
			showBattery(last);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(batteryReceiver);
	}

	private void showBattery(Intent intent) {
		View view = getView();
		if (view == null) {
			return;
		}
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int percent = scale > 0 ? level * 100 / scale : 0;
		((TextView) view.findViewById(R.id.battery_default_level)).setText(getString(R.string.battery_default_level, percent));
		((ProgressBar) view.findViewById(R.id.battery_default_level_bar)).setProgress(percent);

		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
		int statusText;
		if (status == BatteryManager.BATTERY_STATUS_FULL) {
			statusText = R.string.battery_default_status_full;
		} else if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
			statusText = R.string.battery_default_status_charging;
		} else {
			statusText = R.string.battery_default_status_discharging;
		}
		((TextView) view.findViewById(R.id.battery_default_status)).setText(statusText);

		// The broadcast gives tenths of a degree Celsius.
		float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
		((TextView) view.findViewById(R.id.battery_default_temperature)).setText(getString(R.string.battery_default_temperature, temperature));
	}
}
