/*
 * Schedules a once-a-day alarm through AlarmManager, fires when it goes off, then reschedules
 * itself for the same time on the next day. All instances share one static RequestCodeReceiver
 * registered for the "ACTION_DAILY_ALARM" broadcast. prepare registers it on the first call,
 * counted by registrationCount, and adds this trigger; release cancels this trigger's alarm and
 * unregisters the receiver when the count returns to zero. Each alarm's PendingIntent is keyed by
 * requestCode, which also goes into the intent as the REQUEST_CODE extra. calendar holds the next
 * firing time and is moved forward by triggerIfPast, advanceToNextDay and onTrigger.
 */
package app.trigger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.EventBusHolder;
import app.core.TriggerListener;
import app.model.TimeValue;
import app.util4.PendingIntentFlags;
import app.util4.ReceiverUtilsKt;
import app.util4.VersionChecks;

import java.util.Calendar;

public class DailyAlarmTrigger
extends EventBusHolder
implements Preparable {

    public final AlarmManager alarmManager;
    /**
     * Next firing time. When it is null, scheduleAlarm, advanceToNextDay and triggerIfPast return
     * without acting.
     */
    public Calendar calendar;
    public static RequestCodeReceiver alarmReceiver;
    /**
     * Keys this trigger's PendingIntent; two triggers with the same code would share one
     * PendingIntent and so one alarm.
     */
    public final int requestCode;
    /**
     * When set, scheduleAlarm asks for an exact alarm on platform levels that allow one; otherwise
     * the alarm is inexact.
     */
    public boolean exactMode;

    public DailyAlarmTrigger(
    	final Calendar calendar,
    	final int requestCode
    ) {
        this(
            false,
            calendar, requestCode
        );
    }

    public DailyAlarmTrigger(
        final boolean enabled,
        final Calendar calendar,
        final int requestCode
    ) {
        super(enabled);
        this.alarmManager = (
        	AlarmManager
    	) this.getContext().getSystemService(Context.ALARM_SERVICE);
        this.calendar = calendar;
        this.requestCode = requestCode;
        DailyAlarmTrigger.ensureAlarmReceiver();
    }
    public DailyAlarmTrigger(
        final TriggerListener group,
        final Calendar calendar,
        final int requestCode
    ) {
        super(group);
        this.alarmManager = (
        	AlarmManager
    	) this.getContext().getSystemService(Context.ALARM_SERVICE);
        this.calendar = calendar;
        this.requestCode = requestCode;
        DailyAlarmTrigger.ensureAlarmReceiver();
    }

    public static volatile int registrationCount;

    /**
     * Creates the shared receiver once, checking again inside a class lock. Both main constructors
     * call it, so the receiver exists before prepare uses it.
     */
    public static void ensureAlarmReceiver() {
        if(DailyAlarmTrigger.alarmReceiver == null) {
            synchronized(RequestCodeReceiver.class) {
                if(DailyAlarmTrigger.alarmReceiver == null) {
                    DailyAlarmTrigger.alarmReceiver = new RequestCodeReceiver();
                }
            }
        }
    }

    /**
     * Chooses the alarm API by platform level. From S, it uses exact while-idle only when
     * exactMode is on and canScheduleExactAlarms allows it, and plain set otherwise. From M with
     * exactMode it uses exact while-idle; from Lollipop with exactMode, setAlarmClock with the
     * same PendingIntent as the show intent; from KitKat with exactMode, setExact; otherwise set.
     * Every path uses RTC_WAKEUP at the calendar's wall-clock time.
     */
    public final void scheduleAlarm() {
        if(this.calendar == null) return;

        final int _requestCode = this.requestCode;
        final PendingIntent rec = this.createPendingIntent(_requestCode);
        if (VersionChecks.isOverS()) {
            if(this.exactMode && this.alarmManager.canScheduleExactAlarms()) {
                this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.calendar.getTimeInMillis(), rec);
                return;
            }
            this.alarmManager.set(AlarmManager.RTC_WAKEUP, this.calendar.getTimeInMillis(), rec);
        } else if(VersionChecks.isOverMashmallow() && this.exactMode){
            this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.calendar.getTimeInMillis(), rec);
        } else if(VersionChecks.isOverLollipop() && this.exactMode){
            this.alarmManager.setAlarmClock(
                    new AlarmManager.AlarmClockInfo(this.calendar.getTimeInMillis(), rec)
                    ,rec
            );
        } else if(VersionChecks.isOverKitkat() && this.exactMode){
            this.alarmManager.setExact(AlarmManager.RTC_WAKEUP, this.calendar.getTimeInMillis(), this.createPendingIntent(_requestCode));
        } else{
            this.alarmManager.set(AlarmManager.RTC_WAKEUP, this.calendar.getTimeInMillis(), this.createPendingIntent(_requestCode));
        }

    }
    /**
     * Rebuilds the time from today's date with the stored hour and minute and seconds zeroed, then
     * adds one day. A stored 07:30 therefore becomes tomorrow at 07:30:00.000, whatever date the
     * old calendar held.
     */
    public final void advanceToNextDay() {
        if(this.calendar == null) return;
        CalendarBuilder builder = new CalendarBuilder();

        calendar = builder.setHourOfDay(this.calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(this.calendar.get(Calendar.MINUTE))
                .build();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
    }
    /**
     * PendingIntent.getBroadcast returns the existing PendingIntent for the same request code and
     * intent action, so a freshly created one can be passed to cancel to drop the scheduled alarm;
     * FLAG_UPDATE_CURRENT refreshes its extras. setPackage limits delivery of the broadcast to
     * this app's package.
     */
    public final PendingIntent createPendingIntent(final int __requestCode) {
        return (
            PendingIntent.getBroadcast(
                this.getContext(),
                __requestCode,
                new Intent("ACTION_DAILY_ALARM")
                .setPackage(this.getContext().getPackageName())
                .putExtra("REQUEST_CODE", __requestCode)
                ,PendingIntentFlags.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT))
        );
    }
    // Moves the alarm to the next day when its time of day has already passed.
    public final void triggerIfPast() {
        // Compares TimeValue.getValue of the stored calendar against the current moment; equal
        // values count as past.
        if(this.calendar != null) {
            final Calendar currentCal = Calendar.getInstance();
            currentCal.setTimeInMillis(System.currentTimeMillis());
            if(
                TimeValue.getValue(this.calendar) <= TimeValue.getValue(currentCal)
            ) {
                this.advanceToNextDay();
            }
        }
    }
    /**
     * Cancels the old alarm and moves the new time forward if it has passed, but schedules
     * nothing; scheduling happens only in scheduleAlarm, setExactMode and onTrigger.
     */
    public void changeAlarm(
    	final Calendar calendar
	) {
        this.calendar = calendar;
        final PendingIntent sender = this.createPendingIntent(this.requestCode);
        this.alarmManager.cancel(sender);
        this.triggerIfPast();
    }
    /**
     * Cancels, then reschedules, so the pending alarm is set again under the new mode.
     */
    public void setExactMode(boolean exactMode) {
        this.exactMode = exactMode;
        final PendingIntent sender = this.createPendingIntent(this.requestCode);
        this.alarmManager.cancel(sender);
        this.scheduleAlarm();
    }
    public final Calendar getCalendar() {
        return (
            this.calendar
        );
    }
    public int getRequestCode() {
        return (
            this.requestCode
        );
    }
    public static class CalendarBuilder {
        /**
         * Starts at the current moment with seconds and milliseconds cleared; the setters change
         * this instance, and build returns it, not a copy.
         */
        public final Calendar calendar;
        public CalendarBuilder() {
            this.calendar = Calendar.getInstance();
            this.calendar.setTimeInMillis(System.currentTimeMillis());
            this.calendar.set(Calendar.SECOND, 0);
            this.calendar.set(Calendar.MILLISECOND, 0);
        }

        public CalendarBuilder setHourOfDay(int hour) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            return this;
        }

        public CalendarBuilder setMinute(int minute) {
            calendar.set(Calendar.MINUTE, minute);
            return this;
        }

        public Calendar build() {
            return calendar;
        }
    }

    /**
     * After listeners have run, the fired alarm is cancelled, moved one day ahead and scheduled
     * again, which keeps the trigger repeating daily.
     */
    @Override
    public void onTrigger(EventBusHolder trigger) {
        super.onTrigger(trigger);
        final PendingIntent sender = this.createPendingIntent(this.requestCode);
        this.alarmManager.cancel(sender      );
        this.advanceToNextDay();
        scheduleAlarm();
    }

    @Override
    public void prepare() {
        // Only the call that moves the count from 0 to 1 registers the shared receiver, through
        // the not-exported registration helper.
        if(DailyAlarmTrigger.registrationCount++ == 0) {
            final IntentFilter intentFilter = new IntentFilter("ACTION_DAILY_ALARM");
            intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            ReceiverUtilsKt.registerNotExportedReceiver(this.getContext(), DailyAlarmTrigger.alarmReceiver, intentFilter);
        }
        // Moves a passed time to tomorrow before the trigger joins the receiver; prepare itself
        // does not call scheduleAlarm.
        this.triggerIfPast();
        DailyAlarmTrigger.alarmReceiver.registerTrigger(this) ;
    }

    @Override
    public void release() {
        // The alarm is cancelled first, so releasing one trigger drops its alarm even while other
        // triggers keep the receiver registered.
        final PendingIntent sender = this.createPendingIntent(this.requestCode);
        this.alarmManager.cancel(sender);
        if(--DailyAlarmTrigger.registrationCount == 0) {
            this.getContext().unregisterReceiver(DailyAlarmTrigger.alarmReceiver);
        }
        DailyAlarmTrigger.alarmReceiver.releaseTrigger(this);
    }
}
