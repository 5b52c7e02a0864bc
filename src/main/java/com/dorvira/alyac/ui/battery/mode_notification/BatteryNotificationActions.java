/*
 * Maps battery-mode action strings to handlers in two tables. Setting actions take an Activity;
 * finish and apply actions take only a Context. getInstance returns an instance built at class
 * load. The run methods look up the action and execute its handler, and the has methods let
 * callers check a key first. onReceive dispatches a broadcast's action through the finish/apply
 * table.
 */
package com.dorvira.alyac.ui.battery.mode_notification;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class BatteryNotificationActions extends BroadcastReceiver {

	/**
	 * Built at class load, so the null checks in getInstance find it already set.
	 */
	private static BatteryNotificationActions INSTANCE = new BatteryNotificationActions();

	private Map<String, BatteryNotificationHandler> settingActions = new HashMap<String, BatteryNotificationHandler>();
	private Map<String, BatteryNotificationHandler> finishApplyActions = new HashMap<String, BatteryNotificationHandler>();

	/**
	 * The keys are literal strings, so the intents and callers that use them must spell them the
	 * same way.
	 */
	private BatteryNotificationActions() {
		finishApplyActions.put("ACTION_FINISH_SAVING_MODE", new FinishSavingModeAction());
		finishApplyActions.put("ACTION_FINISH_CHARGING_MODE", new FinishChargingModeAction());
		finishApplyActions.put("ACTION_FINISH_SLEEP_MODE", new FinishSleepModeAction());

		settingActions.put("ACTION_SETTING_SAVING_MODE", new SettingSavingModeAction());
		settingActions.put("ACTION_SETTING_CHARGING_MODE", new SettingChargingModeAction());
		settingActions.put("ACTION_SETTING_SLEEP_MODE", new SettingSleepModeAction());

		finishApplyActions.put("ACTION_APPLY_SAVING_MODE", new ApplySavingModeAction());
		finishApplyActions.put("ACTION_APPLY_CHARGING_MODE", new ApplyChargingModeAction());
		finishApplyActions.put("ACTION_APPLY_SLEEP_MODE", new ApplySleepModeAction());
	}

	public static BatteryNotificationActions getInstance() {
		if(INSTANCE == null) {
			synchronized (BatteryNotificationActions.class) {
				if(INSTANCE == null) {
					INSTANCE = new BatteryNotificationActions();
				}
			}
		}

		return INSTANCE;
	}

	/**
	 * Precondition: call hasSettingAction first, because for an unknown key get returns null and
	 * execute throws a NullPointerException.
	 */
	public final void runSettingAction(String action, Activity activity) {
		settingActions.get(action).execute(activity);
	}

	/**
	 * Same precondition with hasFinishApplyAction; finish and apply actions share this one table.
	 */
	public final void runFinishApplyAction(String action, Context context) {
		finishApplyActions.get(action).execute(context);
	}

	public final boolean hasSettingAction(String action) {
		return settingActions.containsKey(action);
	}

	public final boolean hasFinishApplyAction(String action) {
		return finishApplyActions.containsKey(action);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		finishApplyActions.get(intent.getAction()).execute(context);
	}
}
