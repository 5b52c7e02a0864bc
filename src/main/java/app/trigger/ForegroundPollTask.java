package app.trigger;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.content.Context;

import app.log.Logger2;
import app.util4.PermissionUtils;

import java.util.List;
import java.util.TimerTask;

/**
 * Run by ForegroundAppMonitor. It updates foregroundPackageName and fires on every run, whether or
 * not the package changed.
 */
public final class ForegroundPollTask extends TimerTask {

    public final ForegroundAppMonitor monitor;

    public ForegroundPollTask(ForegroundAppMonitor target) {
        super();

        this.monitor = target;
    }

    /* TimerTask 추상 메소드 구현 */
    @Override
    public void run() {
        if (PermissionUtils.isUsageStatsEnabled(monitor.getContext())) {
            if (monitor.usageStatsManager != null) {
                long currentTime = System.currentTimeMillis();
                // Looks back 3000 ms. The loop keeps overwriting the name, so the last
                // ACTIVITY_RESUMED in the window wins. With no such event the previous name is
                // kept.
                UsageEvents usageEvents = monitor.usageStatsManager.queryEvents(currentTime - 3_000L, currentTime);

                if (usageEvents != null) {
                    while (usageEvents.hasNextEvent()) {
                        usageEvents.getNextEvent(monitor.usageEvent);
                        int eventType = monitor.usageEvent.getEventType();
                        if ((eventType == UsageEvents.Event.ACTIVITY_RESUMED)
                                && (monitor.usageEvent.getTimeStamp() >= 0L)) {
                            monitor.foregroundPackageName = monitor.usageEvent.getPackageName();
                        }
                    }
                }
                // This fires only when usageStatsManager exists. Listeners must compare package
                // names themselves to detect a change.
                ForegroundAppMonitor.getInstance().onTrigger(monitor);
            }
        } else {
            try {
                ActivityManager activityManager = (ActivityManager) monitor.getContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

                // This path is used without usage access: the first package of the first
                // foreground process is taken.
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if ((processInfo.pkgList != null && processInfo.pkgList.length > 0)) {
                            String pkgName = processInfo.pkgList[0];
                            if (!monitor.foregroundPackageName.equals(pkgName)) {
                                monitor.foregroundPackageName = pkgName;
                            }
                        }
                        // Only the first foreground process is considered.
                        break;
                    }
                }
                ForegroundAppMonitor.getInstance().onTrigger(monitor);
            } catch (Exception e) {
                // The error is logged instead of thrown, because an exception escaping a TimerTask
                // stops its Timer thread.
                Logger2.exception(e);
            }
        }

    }

}
