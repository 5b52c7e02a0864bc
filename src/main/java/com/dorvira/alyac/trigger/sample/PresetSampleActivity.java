/*
 * Demonstrates the trigger framework. A timer trigger and a shared composite group (foreground-app
 * and picture-folder file monitors) are registered with TriggerManager, and the manager is
 * started. When a condition is met, the listener runs an intent action, and a receiver logs the
 * broadcast that action sends. onDestroy undoes the registrations in the same pairing before
 * stopping the manager.
 */
package com.dorvira.alyac.trigger.sample;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.dorvira.alyac.trigger.MonitorGroup;
import com.dorvira.alyac.trigger.Monitorable;
import com.dorvira.alyac.trigger.TriggerListener;
import com.dorvira.alyac.trigger.TriggerManager;
import com.dorvira.alyac.trigger.action.Action;
import com.dorvira.alyac.trigger.action.IntentAction;
import com.dorvira.alyac.trigger.monitorable.BatteryLevelTrigger;
import app.trigger.DailyAlarmTrigger.CalendarBuilder;
import com.dorvira.alyac.trigger.monitorable.CalendarMonitor;
import com.dorvira.alyac.trigger.monitorable.CompositeTrigger;
import com.dorvira.alyac.trigger.monitorable.FileMonitor;
import app.trigger.ForegroundAppMonitor;
import com.dorvira.alyac.trigger.monitorable.TimerTrigger;
import com.dorvira.alyac.trigger.monitorable.Trigger;
import com.dorvira.alyac.trigger.preset.types.Place;
import com.dorvira.alyac.trigger.preset.types.TimeOfDay;

import java.util.Calendar;

public class PresetSampleActivity extends Activity {
    private Trigger monitorSource;

    private CalendarMonitor calendarMonitor;
    private Trigger timeTrigger;

    private Monitorable stateMonitor;
    private Monitorable fileMonitor;
    private Trigger batteryLevel;

    /**
     * Both callbacks run the same action, so any met condition or notification fires it.
     */
    private TriggerListener monitorListener = new TriggerListener() {
        @Override
        public void onConditionMet(Monitorable source) {
            Log.d("TEST", "Condition Met");
            runAction();
        }

        @Override
        public void onNotifyMet(Monitorable source) {
            Log.d("TEST", "Notify Met");
            runAction();

        }

        private void runAction() {
            // intentAction is only assigned in onCreate, so callbacks must not arrive before that
            // point.
            intentAction.execute(PresetSampleActivity.this);
        }
    };

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast matching the action string is logged; the action itself broadcasts
            // this string, so it is not run again from here.
            Log.d("TEST", "Action broadcast received");
        }
    };

    Action intentAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CalendarBuilder calendarTrigger = new CalendarBuilder();
        TimeOfDay timeOfDay = TimeOfDay.Afternoon;
        // Takes the hour from the Afternoon preset. Other calendar fields keep whatever
        // CalendarBuilder set.
        calendarTrigger.calendar.set(Calendar.HOUR_OF_DAY, timeOfDay.getHour());

        int[] dayOfWeeks = {7, 1};
        if (dayOfWeeks.length != 0) {
            for (int dayOfWeek : dayOfWeeks) {
                calendarTrigger.calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            }
        }

        Calendar calendar = calendarTrigger.calendar;

        // The file monitor watches the public Pictures directory on external storage.
        String coverPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();

        timeTrigger = new TimerTrigger(false, 5000L);
        calendarMonitor = new CalendarMonitor(calendar);

        intentAction = new IntentAction(Place.Home);
        stateMonitor = ForegroundAppMonitor.getInstance();
        fileMonitor = new FileMonitor(coverPath);
        // A shared singleton group, used through its MonitorGroup interface. Monitors added here
        // join whatever that instance already holds.
        monitorSource = CompositeTrigger.getInstance();
        batteryLevel = new BatteryLevelTrigger(67.89f);

        ((MonitorGroup) monitorSource).addMonitor(stateMonitor);
        ((MonitorGroup) monitorSource).addMonitor(fileMonitor);

        // Triggers are registered before start() so the manager has them from the first run.
        TriggerManager.INSTANCE.register(timeTrigger);
        TriggerManager.INSTANCE.register(monitorSource);

        TriggerManager.INSTANCE.start();

        IntentFilter actionFilter = new IntentFilter();
        // The filter takes its action string from the IntentAction, so the receiver hears exactly
        // what the action sends.
        actionFilter.addAction(((IntentAction) intentAction).getAction());
        registerReceiver(actionReceiver, actionFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same two triggers registered in onCreate, then stops the manager.
        TriggerManager.INSTANCE.unregister(timeTrigger);
        TriggerManager.INSTANCE.unregister(monitorSource);

        TriggerManager.INSTANCE.stop();

        // Pairs with registerReceiver in onCreate. Skipping it would leak the receiver past the
        // activity.
        unregisterReceiver(actionReceiver);

        super.onDestroy();
    }

    /**
     * On a file event, releases the watcher held by that monitor.
     */
    public void onEvent(FileMonitor fileShowUpEvent) {
        fileShowUpEvent.watcher.release();
    }

    public void onEventMainThread(TimerTrigger timeElapsedEvent) {

    }

    public void onEvent(ForegroundAppMonitor monitorStateEvent) {

    }
}
