package app.trigger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.EventBusHolder;
import app.core.TriggerListener;
import app.util4.PendingIntentFlags;
import app.util4.ReceiverUtilsKt;

import java.util.Calendar;

/**
 * {@link AlarmManager}의 inexact 반복 알람으로 트리거를 발생시키는 스케줄러
 *
 */
class AlarmScheduler extends TriggerScheduler {

    /* STATIC VARIABLES */
    public static volatile int activeCount = 0;
    /**
     * One receiver is shared by every AlarmScheduler. It is registered with the context only while
     * activeCount is above zero.
     */
    public static AlarmWakeLockReceiver receiver;

    /**
     * The lock keeps two schedulers built at the same time from each creating a receiver.
     */
    public static void registerReceiver() {
        if (receiver != null) return;
        synchronized (AlarmWakeLockReceiver.class) {
            if (receiver == null) {
                receiver = new AlarmWakeLockReceiver();
            }
        }
    }


    /* MEMBER VARIABLES */
    public final AlarmManager alarmManager;

    /* CONSTRUCTORS */
    public AlarmScheduler(TriggerListener trigger, long triggerAtMillis, long interval, int schedulerId) {
        super(trigger, triggerAtMillis, interval, schedulerId);

        alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        registerReceiver();
    }

    public AlarmScheduler(boolean enabled, long triggerAtMillis, long interval, int schedulerId) {
        super(enabled, triggerAtMillis, interval, schedulerId);

        alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        registerReceiver();
    }

    /* OVERRIDDEN INSTANCE METHODS */
    @Override
    public void prepare() {
        // Only the first active scheduler registers the shared receiver. Priority 1000 places it
        // early for ordered broadcasts of this action.
        if (activeCount++ == 0) {
            IntentFilter filter = new IntentFilter("ACTION_INEXACT_ALARM_SCHEDULER_TIME");
            filter.setPriority(1000);
            ReceiverUtilsKt.registerNotExportedReceiver(getContext(), receiver, filter);
        }

        PendingIntent pendingIntent = createPendingIntent(schedulerId);

        // Any alarm already set for this id is cleared before the new one, so calling prepare
        // again reschedules it rather than adding another.
        alarmManager.cancel(pendingIntent);

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A start time in the past is clamped to now, and triggerAtMillis keeps the clamped value.
        if (currentTime > triggerAtMillis) {
            triggerAtMillis = currentTime;
        }

        // 주어진 시간 후부터 inexactRepeating해서 시작(알람은 절전 등의 이유로 주어진 시간보다 더 늦어질 수 있음,
        // 또는 comment에 적힌 시간 간격으로 실행된다는 보장도 없다)
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, interval, createPendingIntent(schedulerId));

        // Registering here lets a broadcast whose REQUEST_CODE equals this schedulerId reach this
        // object.
        receiver.registerTrigger(this);
    }

    @Override
    public void release() {
        // Each release must match an earlier prepare. The count alone decides when the shared
        // receiver is unregistered.
        if (--activeCount == 0) {
            getContext().unregisterReceiver(receiver);
        }

        alarmManager.cancel(createPendingIntent(schedulerId));
        receiver.releaseTrigger(this);
    }

    /**
     * All schedulers use the same action, so schedulerId as the request code keeps their
     * PendingIntents apart. FLAG_UPDATE_CURRENT keeps the REQUEST_CODE extra current, and
     * setPackage limits delivery to this app.
     */
    public final PendingIntent createPendingIntent(int schedulerId) {
        return PendingIntent.getBroadcast(
                getContext(),
                schedulerId,
                new Intent("ACTION_INEXACT_ALARM_SCHEDULER_TIME").setPackage(getContext().getPackageName()).putExtra("REQUEST_CODE", schedulerId),
                PendingIntentFlags.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @Override
    public void onTrigger(EventBusHolder source) {
        super.onTrigger(source);
    }
}
