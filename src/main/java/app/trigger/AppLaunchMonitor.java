package app.trigger;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import app.core.SingletonTrigger;
import app.util4.PermissionUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

/**
 * 앱 Launch에 응답하는 클래스
 */

@SingletonTrigger
public class AppLaunchMonitor extends TimedTrigger {

    /* PUBLIC MEMBER VARIABLES */
    public final static long DEFAULT_MONITORING_INTERVAL = 3_000L;
    public static AppLaunchMonitor instance = null;
    /* MEMBER VARIABLES */
    public UsageStatsManager usageStatsManager;
    /**
     * Holds at most the one package UsageCheckTask last reported as launched.
     */
    public final HashSet<String> recentlyLaunchedPackages = new HashSet<>();
    public UsageEvents.Event usageEvent;

    /**
     * 초기화 작업을 실행하고 {@link AppLaunchMonitor}의 인스턴스를 얻습니다.<br>
     *
     * @return {@link AppLaunchMonitor}의 싱글톤 객체
     */
    public static AppLaunchMonitor getInstance() {
        if (instance == null) {
            synchronized (AppLaunchMonitor.class) {
                if (instance == null) {
                    instance = new AppLaunchMonitor();
                }
            }
        }

        return instance;
    }

    /* CONSTRUCTORS */

    private AppLaunchMonitor() {
        // The 3000 ms interval and the class's simple name are passed to TimedTrigger.
        super(DEFAULT_MONITORING_INTERVAL, AppLaunchMonitor.class.getSimpleName());
        // Without usage stats both fields stay null. UsageCheckTask checks usageStatsManager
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
        return new UsageCheckTask(this);
    }

    public Set<String> getRecentlyLaunchedPackageNames() {
        // This returns the live set, so changes made by the task show through to callers.
        return recentlyLaunchedPackages;
    }

    @Override
    public void prepare() {
        // Without this check a second prepare would start TimedTrigger again.
        if (!prepared.get())
            super.prepare();
    }

    @Override
    public void release() {
        if (prepared.get()) {
            super.release();
        }
    }
}
