package com.dorvira.alyac.trigger.monitorable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.dorvira.alyac.AYApp;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts itself on the event bus when the battery level (in percent) falls to the threshold or
 * below, once per crossing.
 */
public class BatteryLevelTrigger implements Trigger {
    private final float threshold;
    private boolean below;
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level < 0 || scale <= 0) {
                return;
            }
            boolean nowBelow = level * 100f / scale <= threshold;
            if (nowBelow && !below) {
                EventBus.getDefault().post(BatteryLevelTrigger.this);
            }
            below = nowBelow;
        }
    };

    public BatteryLevelTrigger(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public synchronized void prepare() {
        if (!registered) {
            AYApp.getAppContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
    }

    @Override
    public synchronized void release() {
        if (registered) {
            AYApp.getAppContext().unregisterReceiver(receiver);
            registered = false;
        }
    }
}
