package app.trigger;

import app.core.EventBusHolder;
import app.core.TriggerListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 주기적으로 trigger를 발생시키는 클래스
 */
public class AlarmTriggerSource extends EventBusHolder
        implements Preparable {

    /**
     * Wraps one AlarmScheduler and re-fires its triggers with this object as the source.
     */
    public final AlarmScheduler alarmScheduler;

    /**
     * 알람의 주기를 확인하는 메소드
     *
     * @return 알람 주기
     */
    public long getInterval() {
        return alarmScheduler.getInterval();
    }

    /**
     * 알람 스케줄러 ID 확인하는 메소드
     *
     * @return 알람 스케줄러 ID
     */
    public int getSchedulerID() {
        return alarmScheduler.getSchedulerID();
    }

    /**
     * {@link AlarmTriggerSource}의 인스턴스를 초기화 및 생성하는 생성자<br>
     */
    public AlarmTriggerSource(TriggerListener trigger, long triggerAtMillis, long interval, int schedulerId) {
        super(trigger);

        alarmScheduler = new AlarmScheduler(trigger, triggerAtMillis, interval, schedulerId);
    }

    public AlarmTriggerSource(boolean enabled, long triggerAtMillis, long interval, int schedulerId) {
        super(enabled);

        alarmScheduler = new AlarmScheduler(enabled, triggerAtMillis, interval, schedulerId);
    }

    /**
     * POSTING runs the handler on the thread that posted the event, with no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAlarmSchedulerTrigger(AlarmScheduler source) {
        // The bus delivers every AlarmScheduler event to every subscriber, so only this source's
        // own scheduler is accepted.
        if (source != alarmScheduler) {
            return;
        }

        onTrigger(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJobSchedulerTrigger(JobTriggerScheduler source) {
        if (source != (TriggerScheduler) alarmScheduler) {
            return;
        }

        onTrigger(this);
    }

    @Override
    public void prepare() {
        // Subscribing comes before the alarm is set. release undoes both steps in the same order.
        event.register(this);

        alarmScheduler.prepare();
    }

    @Override
    public void release() {
        event.unregister(this);

        alarmScheduler.release();
    }

    @Override
    public void onTrigger(EventBusHolder source) {
        super.onTrigger(source);
    }
}
