/*
 * Broadcast receiver that holds a partial wake lock while it fires only those registered
 * DailyAlarmTrigger instances whose requestCode matches the intent's REQUEST_CODE extra. The wake
 * lock is released once the loop ends.
 */
package app.trigger;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.dorvira.alyac.trigger.monitorable.MonoStateReceiver;

import java.util.ArrayList;

import app.core.EventBusHolder;

public final class RequestCodeReceiver extends MonoStateReceiver {
    public PowerManager.WakeLock wakeLock;
    public int requestCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Locks on the receiver, so overlapping broadcasts to this instance run one at a time over
        // the wake lock and request code.
        synchronized (this) {
            // Releases any lock left from an earlier run before a new one is created.
            if (wakeLock != null)
                wakeLock.release();

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null)
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.example.app:workerTag");

            wakeLock.acquire();

            // Without the extra the code is -1, and then only triggers whose requestCode is -1
            // fire.
            requestCode = intent.getIntExtra("REQUEST_CODE", -1);

            // Fire only the triggers registered for the received request code
            for (EventBusHolder trigger : triggers) {
                // Every inherited trigger must be a DailyAlarmTrigger for this cast to succeed.
                DailyAlarmTrigger groupListHost = (DailyAlarmTrigger) trigger;
                if (requestCode == groupListHost.requestCode) {
                    trigger.onTrigger(trigger);
                }
            }

            // Releases and clears the lock so the next broadcast starts with none held.
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }
}
