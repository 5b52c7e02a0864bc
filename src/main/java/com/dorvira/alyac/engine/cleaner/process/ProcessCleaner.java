package com.dorvira.alyac.engine.cleaner.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the other apps' running processes and their memory, and ends background ones. Both run
 * on a worker thread and report to the listener.
 */
public class ProcessCleaner {

    /** Told the processes found by scan and those ended by kill, with their memory in KB. */
    public interface Listener {
        void onScanned(List<ProcessInfo> processes, long memoryKB);

        void onKilled(List<ProcessInfo> processes, long memoryKB);
    }

    private final Context context;
    private ActivityManager activityManager;
    private Listener listener;
    private volatile boolean running;
    private final List<ProcessInfo> scanned = new ArrayList<>();

    public ProcessCleaner(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initialize() {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void scan() {
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ProcessInfo> found = findProcesses();
                synchronized (scanned) {
                    scanned.clear();
                    scanned.addAll(found);
                }
                running = false;
                if (listener != null) {
                    listener.onScanned(found, totalMemory(found));
                }
            }
        }).start();
    }

    /** Ends the given processes' apps in the background; null ends every one found now. */
    public void kill(final List<ProcessInfo> processes) {
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ProcessInfo> targets = new ArrayList<>();
                for (ProcessInfo found : processes != null ? processes : findProcesses()) {
                    if (processes != null || found.isBackground) {
                        targets.add(found);
                    }
                }
                for (ProcessInfo process : targets) {
                    activityManager.killBackgroundProcesses(process.packageName);
                }
                running = false;
                if (listener != null) {
                    listener.onKilled(targets, totalMemory(targets));
                }
            }
        }).start();
    }

    private List<ProcessInfo> findProcesses() {
        List<ProcessInfo> found = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        if (running == null) {
            return found;
        }
        for (ActivityManager.RunningAppProcessInfo info : running) {
            if (info.pkgList == null || info.pkgList.length == 0 || context.getPackageName().equals(info.pkgList[0])) {
                continue;
            }
            ProcessInfo process = new ProcessInfo();
            process.packageName = info.pkgList[0];
            process.isBackground = info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            Debug.MemoryInfo[] memory = activityManager.getProcessMemoryInfo(new int[]{info.pid});
            process.useMemoryKB = memory != null && memory.length > 0 ? memory[0].getTotalPss() : 0;
            found.add(process);
        }
        return found;
    }

    private static long totalMemory(List<ProcessInfo> processes) {
        long total = 0;
        for (ProcessInfo process : processes) {
            total += process.useMemoryKB;
        }
        return total;
    }
}
