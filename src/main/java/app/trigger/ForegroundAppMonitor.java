package app.trigger;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import app.core.SingletonTrigger;
import app.util4.PermissionUtils;

import java.util.TimerTask;

/**
 * 앱 Foreground에 응답하는 클래스
 */

@SingletonTrigger
public class ForegroundAppMonitor extends TimedTrigger implements com.dorvira.alyac.trigger.Monitorable {

    /**
     * Polling interval of 300 ms, passed to TimedTrigger.
     */
    final public static long DEFAULT_MONITORING_INTERVAL = 300L;
    public static ForegroundAppMonitor instance = null;
    public UsageStatsManager usageStatsManager;
    /**
     * Starts as "", so the fallback path in ForegroundPollTask can call equals before the first
     * package is found.
     */
    public String foregroundPackageName = "";
    public UsageEvents.Event usageEvent;

    /**
     * 초기화 작업을 실행하고 {@link ForegroundAppMonitor}의 인스턴스를 얻습니다.<br>
     *<br>
     * @return {@link ForegroundAppMonitor}의 싱글톤 객체
     */
    public static ForegroundAppMonitor getInstance() {
        if (instance == null) {
            synchronized (ForegroundAppMonitor.class) {
                if (instance == null) {
                    instance = new ForegroundAppMonitor();
                }
            }
        }

        return instance;
    }

    /* CONSTRUCTORS */
    private ForegroundAppMonitor() {
        super(DEFAULT_MONITORING_INTERVAL, ForegroundAppMonitor.class.getSimpleName());
        // Without usage stats both fields stay null. ForegroundPollTask checks usageStatsManager
        // before using either.
        if (PermissionUtils.isUsageStatsAvailable()) {
            this.usageStatsManager = (UsageStatsManager) getContext().getSystemService(Context.USAGE_STATS_SERVICE);
            this.usageEvent = new UsageEvents.Event();
        }
    }

    /* TimerTask 리턴 메소드 */
    @Override
    public final TimerTask createTask() {
        // A new task is needed on each call, because a TimerTask cannot be scheduled a second
        // time.
        return new ForegroundPollTask(this);
    }

    /* PUBLIC INTERNAL FUNCTIONS */
    public String getCurrentForegroundPackageName() {
        return foregroundPackageName;
    }

    @Override
    public void prepare() {
        // Without this check a second prepare would start TimedTrigger again.
        if (!prepared.get()) {
            super.prepare();
        }
    }

    @Override
    public void release() {
        if (prepared.get()) {
            super.release();
        }
    }

}
