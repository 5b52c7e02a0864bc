package app.trigger;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.content.Context;

import app.log.Logger2;
import app.util4.PermissionUtils;

import java.util.HashSet;
import java.util.List;
import java.util.TimerTask;

// AppLaunchMonitor Task
public final class UsageCheckTask extends TimerTask {

    /**
     * Run by AppLaunchMonitor. It fires the trigger when a package other than the last one seen
     * comes to the foreground.
     */
    public final AppLaunchMonitor monitor;

    public UsageCheckTask(AppLaunchMonitor target) {
        super();
        monitor = target;
    }

    /*
     * {@link TimerTask} 추상 메소드 구현
     */
    @Override
    public void run() {
        if (PermissionUtils.isUsageStatsEnabled(monitor.getContext())) {
            if (monitor.usageStatsManager != null) {
                long currentTime = System.currentTimeMillis();
                // Only events from the last 1000 ms are read on each run.
                UsageEvents usageEvents = monitor.usageStatsManager.queryEvents(currentTime - 1_000, currentTime);
                // A null result means nothing is read and nothing fires on this run.
                if (usageEvents == null)
                    return;

                // The set never holds more than one name, because it is cleared before each add.
                // It acts as "last launched package".
                HashSet<String> recentlyLaunchedPackages = monitor.recentlyLaunchedPackages;
                while (usageEvents.hasNextEvent()) {
                    // monitor.usageEvent is a shared buffer, so each read overwrites the previous
                    // event.
                    usageEvents.getNextEvent(monitor.usageEvent);
                    int eventType = monitor.usageEvent.getEventType();
                    if (eventType != UsageEvents.Event.ACTIVITY_RESUMED)
                        continue;

                    // 처음 발견된 실행 이벤트만 확인한다
                    if (!recentlyLaunchedPackages.contains(monitor.usageEvent.getPackageName())) {
                        recentlyLaunchedPackages.clear();
                        recentlyLaunchedPackages.add(monitor.usageEvent.getPackageName());
                        AppLaunchMonitor.getInstance().onTrigger(monitor);
                    }
                    // The run ends at the first ACTIVITY_RESUMED event in the window, even if its
                    // package was already known, so later resumes in the window are not looked at.
                    return;
                }
            }
        } else {
            try {
                ActivityManager activityManager = (ActivityManager) monitor.getContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

                // This path is used without usage access: the first package of the first
                // foreground process stands for the launched app.
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if ((processInfo.pkgList != null && processInfo.pkgList.length > 0)) {
                            String pkgName = processInfo.pkgList[0];
                            HashSet<String> recentlyLaunchedPackages = monitor.recentlyLaunchedPackages;
                            if (!recentlyLaunchedPackages.contains(pkgName)) {
                                recentlyLaunchedPackages.clear();
                                recentlyLaunchedPackages.add(pkgName);
                                AppLaunchMonitor.getInstance().onTrigger(monitor);
                                return;
                            }
                        }

                        // Only the first foreground process is checked. The run ends whether or
                        // not it fired.
                        return;
                    }
                }
            } catch (Exception e) {
                // The error is logged instead of thrown, because an exception escaping a TimerTask
                // stops its Timer thread.
                Logger2.exception(e);
            }
        }
    }

}
