package com.dorvira.alyac.battery_optimizer.task;

/**
 * The optimizers of the older battery screen, each with the one task that applies it.
 */
public enum BatteryOptimizerType {
	/** The screen brightness: the open screen shows the brightness setting at once. */
	BRIGHTNESS(new BrightnessOptimizerTask());

	private final BatteryOptimizerTask optimizer;

	BatteryOptimizerType(BatteryOptimizerTask optimizer) {
		this.optimizer = optimizer;
	}

	public BatteryOptimizerTask getOptimizer() {
		return optimizer;
	}
}
