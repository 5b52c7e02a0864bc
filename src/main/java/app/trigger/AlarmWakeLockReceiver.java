package app.trigger;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.dorvira.alyac.trigger.monitorable.MonoStateReceiver;

/**
 * 알람 스케줄러의 ACTION을 {@link PowerManager.WakeLock}을 잡은 상태로 처리하는 Receiver
 *
 */

public final class AlarmWakeLockReceiver extends MonoStateReceiver {

    public PowerManager.WakeLock wakeLock;
    public int requestCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver's own lock keeps an overlapping delivery from replacing wakeLock or
        // requestCode while a trigger runs.
        synchronized (this) {
            if (wakeLock != null) {
                // A lock left over from an earlier delivery is released before it is replaced.
                wakeLock.release();
            }

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ALARM_SCHEDULER_WAKELOCK_TAG");
            }
            wakeLock.acquire();

            // The value is -1 when the extra is missing, and then only a scheduler whose id is -1
            // would fire.
            requestCode = intent.getIntExtra("REQUEST_CODE", -1);
            triggerAlarm();

            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    private void triggerAlarm() {
        synchronized (this) {
            for (Object trigger : triggers) {
                AlarmScheduler scheduler = (AlarmScheduler) trigger;
                // Only the first registered scheduler with a matching id fires. Any later one
                // sharing that id is skipped.
                if (requestCode == scheduler.getSchedulerID()) {
                    scheduler.onTrigger(scheduler);
                    break;
                }
            }
        }
    }
}
