package com.dorvira.alyac.battery_optimizer.task;

import android.app.Activity;

/**
 * One optimizer of the older battery screen. Posted on the EventBus, it is applied by the battery
 * screen that is open: apply makes its setting take effect on that screen.
 */
public abstract class BatteryOptimizerTask {

	public abstract void apply(Activity activity);
}
