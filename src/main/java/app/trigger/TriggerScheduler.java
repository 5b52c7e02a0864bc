package app.trigger;

import app.core.EventBusHolder;
import app.core.TriggerListener;

import java.util.concurrent.TimeUnit;

/**
 * 주기적인 트리거 발생 작업 추상 클래스
 */
abstract class TriggerScheduler extends EventBusHolder
						  		implements    Preparable {

	/* STATIC VARIABLES */
	public static final long MIN_INTERVAL = TimeUnit.MINUTES.toMillis(15);
    /**
     * JobTriggerScheduler drops triggers that arrive within 5000 ms of the last one.
     */
    public final static long DEBOUNCE_INTERVAL = TimeUnit.SECONDS.toMillis(5);
	
	/* MEMBER VARIABLES */
	public final long interval;
	/**
	 * Not final: subclasses move it to now when it is in the past, and set it to 0 or -1 once the
	 * delayed first trigger has been handled.
	 */
	public long triggerAtMillis;
	public final int schedulerId;

	/* CONCRETE INSTANCE METHODS */
	public long getInterval() {
		return interval;
	}

	public int getSchedulerID() {
		return schedulerId;
	}

	public long getTriggerAtMillis() {
		return triggerAtMillis;
	}
	
	/* CONSTRUCTORS */
	public TriggerScheduler(TriggerListener trigger, long triggerAtMillis, long interval, int schedulerId) {
		super(trigger);

		this.interval = interval;
		this.triggerAtMillis = triggerAtMillis;
		this.schedulerId = schedulerId;
	}

	public TriggerScheduler(boolean enabled, long triggerAtMillis, long interval, int schedulerId) {
		super(enabled);

		this.interval = interval;
		this.triggerAtMillis = triggerAtMillis;
		this.schedulerId = schedulerId;
	}
	@Override
	public abstract void prepare();

	@Override
	public abstract void release();

	@Override
	public void onTrigger(EventBusHolder source) {
		super.onTrigger(source);
	}
	
}
