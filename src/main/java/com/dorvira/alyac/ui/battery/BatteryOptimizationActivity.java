/*
 * Shows helper fragments on request from any code. startFragment launches this activity with the
 * fragment class as an extra when it is not in the foreground, and it always posts the class on
 * the EventBus. The class arrives in onStart from the extra, which is then removed, or in onEvent
 * while the activity is registered. Both paths defer the switch through a Handler to
 * StartFragmentRunnable. Optimizer tasks posted on the bus are applied to this activity, and a
 * posted MonitorableTrigger applies the brightness optimizer.
 */
package com.dorvira.alyac.ui.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import de.greenrobot.event.EventBus;
import com.dorvira.alyac.battery_optimizer.task.BatteryOptimizerTask;
import com.dorvira.alyac.battery_optimizer.task.BatteryOptimizerType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.trigger.monitorable.MonitorableTrigger;
import com.dorvira.alyac.ui.cleaner.process.ProcessCleanerModelFragment;
import com.dorvira.alyac.ui.helper.AdBannerActivity;
import com.dorvira.alyac.ui.helper.HelperFragment;

import java.io.Serializable;

/**
 * Hosts the battery fragments and applies optimizer tasks as they arrive through the EventBus events.
 */
public class BatteryOptimizationActivity extends AdBannerActivity {

	/**
	 * Static, so it is shared by all instances. When one is resumed, startFragment sends no
	 * intent, and only the EventBus post carries the class.
	 */
	private static boolean inForeground;
	/**
	 * Monitoring runs from onCreate to onDestroy, the same span as the EventBus registration.
	 */
	private MonitorableTrigger monitorable = new MonitorableTrigger();

	@Override
	protected final void onAdViewReady(final View view) {
		BatteryViewUtil.bindView(4, view);
	}

	@Override
	protected final boolean hasMenu() {
		return true;
	}

	@Override
	protected final void onBackAction() {
		// Back pops one fragment and closes the activity only when the back stack is empty.
		if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
			finish();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	protected final int getHelpAnchor() {
		return R.string.help_function_anchor_battery;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only on a fresh start; after recreation the fragment manager restores the fragments
		// itself.
		if(savedInstanceState == null) {
			setFragment(ProcessCleanerModelFragment.class);
			setTabFragment(new BatteryDefaultFragment());
		}

		monitorable.startMonitoring();
		// Paired with onDestroy, which stops the monitoring and unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		monitorable.stopMonitoring();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		inForeground = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		inForeground = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The extra is removed after use, so a later onStart on the same intent does not show the
		// fragment again.
		if(getIntent().getSerializableExtra("ACTION_START_FRAGMENT") != null) {
			handleStartFragment(getIntent().getSerializableExtra("ACTION_START_FRAGMENT"));
			getIntent().removeExtra("ACTION_START_FRAGMENT");
		}
	}

	/**
	 * EventBus delivers every posted Class here on the posting thread; the isFinishing check skips
	 * switching in an activity that is closing.
	 */
	public void onEvent(Class<? extends HelperFragment> clazz) {
		if(!isFinishing()) {
			handleStartFragment(clazz);
		}
	}

	public void onEventMainThread(MonitorableTrigger task) {
		// Whichever trigger is posted, the response is the brightness optimizer applied to this
		// activity.
		BatteryOptimizerTask brightnessTask = BatteryOptimizerType.BRIGHTNESS.getOptimizer();
		brightnessTask.apply(this);
	}

	public void onEventMainThread(BatteryOptimizerTask task) {
		task.apply(this);
	}

	/**
	 * A non-Activity context such as a service or receiver needs NEW_TASK to start an activity.
	 */
	public static void startFragment(Context context, Class<? extends HelperFragment> clazz) {
		if(!inForeground) {
			Intent intent = new Intent(context, BatteryOptimizationActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			if(!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			intent.putExtra("ACTION_START_FRAGMENT", clazz);
			context.startActivity(intent);
		}
		EventBus.getDefault().post(clazz);
	}

	/**
	 * Any Serializable is accepted so the intent extra can be passed straight in, and values that
	 * are not a Class are ignored; the Handler runs the switch after the current callback returns.
	 */
	private void handleStartFragment(Serializable clazz) {
		if(clazz != null && clazz instanceof Class) {
			new Handler().post(new StartFragmentRunnable(this, clazz));
		}
	}


}
