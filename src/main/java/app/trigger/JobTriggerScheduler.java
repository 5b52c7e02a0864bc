package app.trigger;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.core.EventBusHolder;
import app.core.TriggerListener;
import app.util4.VersionChecks;

import com.dorvira.alyac.trigger.job_scheduler.TriggerJobService;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Periodic trigger on JobScheduler. Job starts arrive as JobParameters events on the bus, and
 * TriggerJobService runs while any instance is active.
 */
public class JobTriggerScheduler extends TriggerScheduler {
	
	/* STATIC VARIABLES */
	public static volatile int activeCount = 0;
	
	/* MEMBER VARIABLES */
	public final JobScheduler jobScheduler;
	public long lastTriggerTime;

	/* CONSTRUCTORS */
	public JobTriggerScheduler(TriggerListener trigger, long triggerAtMillis, long interval, int schedulerId) {
		super(trigger, triggerAtMillis, interval, schedulerId);

		// Intervals under 15 minutes are rejected up front, since JobScheduler does not run
		// periodic jobs more often than that.
		if (interval < MIN_INTERVAL) {
			throw new IllegalArgumentException("interval 15분 이상으로 셋팅하세요!!");
		}
		
		jobScheduler = (JobScheduler) getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
	}

	public JobTriggerScheduler(boolean enabled, long triggerAtMillis, long interval, int schedulerId) {
		super(enabled, triggerAtMillis, interval, schedulerId);

		if (interval < MIN_INTERVAL) {
			throw new IllegalArgumentException("interval 15분 이상으로 셋팅하세요!!");
		}
		
		jobScheduler = (JobScheduler) getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
	}
	
	
	/* OVERRIDDEN INSTANCE METHODS */
	@Override
	public void prepare() {
		event.register(this);

		// The first active instance starts the service, and the last release stops it.
		if (activeCount++ == 0) {
			Intent intent = new Intent(getContext(), TriggerJobService.class);
			getContext().startService(intent);
		}

		jobScheduler.cancel(getSchedulerID());

		reschedule();
	}

	@Override
	public void release() {
		event.unregister(this);

		jobScheduler.cancel(getSchedulerID());

		if (--activeCount == 0) {
			Intent intent = new Intent(getContext(), TriggerJobService.class);
			getContext().stopService(intent);
		}
	}
	
	/* METHODS */
	public final void schedulePeriodic(long interval) {
		JobInfo.Builder builder = new JobInfo.Builder(getSchedulerID(), new ComponentName(getContext(), TriggerJobService.class));
		builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
		builder.setRequiresCharging(false);
		builder.setRequiresDeviceIdle(false);
		if (VersionChecks.isOverN()) {
			// On N and later the flex window is the smallest the platform allows.
			builder.setPeriodic(interval, JobInfo.getMinFlexMillis());

		} else {
			builder.setPeriodic(interval);
		}

		jobScheduler.schedule(builder.build());
	}

	public final void reschedule() {
		jobScheduler.cancel(getSchedulerID());

		// Set before any firing, so the 5000 ms debounce in onTrigger counts from here.
		lastTriggerTime = System.currentTimeMillis();

		long current =  Calendar.getInstance().getTimeInMillis();
		// A start less than 15 minutes away, or already past, fires now and repeats every
		// interval. Otherwise the first period is the remaining delay. Example: start = now + 60
		// min gives a 60 min job. When it runs, onTrigger sets triggerAtMillis to 0, and this
		// branch fires and switches to interval.
		if (triggerAtMillis < MIN_INTERVAL + current) {
			triggerAtMillis = -1; //onTrigger event를 발생시킨 후에는 시작하는 시각(triggerAtMillis)이 필요없으므로 중복 발생방지를 위해 여기서 셋팅

			super.onTrigger(this);

			//이후에는 interval 주기로 다시 등록
			schedulePeriodic(interval);

		} else {
			schedulePeriodic(triggerAtMillis - current);
		}

	}
	
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onStartJob(JobParameters params) {
		//# 모든 trigger scheduler들이 job scheduler에 등록할 것이고, 그 이벤트를 trigger scheduler 객체가 받기 때문에 jobID가 일치하는 것만 처리해야 한다.
		if (params == null || params.getJobId() != getSchedulerID()) {
			return;
		}

		onTrigger(this);
	}
	
	@Override
	public void onTrigger(EventBusHolder source) {

		long current = System.currentTimeMillis();

		// When the clock was set back, the debounce is clamped so it does not block for the size
		// of the jump.
		if (lastTriggerTime > current) {
			lastTriggerTime = current; //current time maybe changed
		}

		// Example: last trigger at 10:00:00, call at 10:00:03, so the call is dropped.
		if (lastTriggerTime + DEBOUNCE_INTERVAL > current) {
			return;
		}

		// The first job after a delayed start only switches to the regular period. The reschedule
		// call fires the trigger itself.
		if (triggerAtMillis > 0) {
			triggerAtMillis = 0;

			reschedule();
			return;
		}

		lastTriggerTime = current;

		super.onTrigger(source);
	}
}
