/*
 * Runs widget optimization requests one after another on a worker thread. onStart checks the
 * intent, the settings and the license, stores a per-start silence flag and queues a (start ID,
 * action code) pair. It starts a RequestProcessor thread only when that pair is the only entry and
 * no earlier worker is still alive. pollRequest and isSilence are public for that worker, and the
 * queue and the silence map are only touched while holding the service's lock. getWidgetInfo,
 * killTasks, clearCache and toggleWifi hand the work on to a listener, a task or a thread, or else
 * release the shared semaphore themselves.
 */
package com.dorvira.alyac;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import com.dorvira.alyac.common_utils.android.pkg.PackageSizeReader;
import com.dorvira.alyac.engine.cleaner.process.ProcessCleaner;
import com.dorvira.alyac.engine.cleaner.process.ProcessStateChecker;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.util.AppUtils;
import com.dorvira.alyac.util.SemaphoreUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AYOptimizationService extends Service{
    /**
     * Holds the caller's EXTRA_IS_SILENCE value for each start ID. Entries are written in onStart
     * and never removed here.
     */
    Map<Integer, Boolean> silenceByStartId = new HashMap<>();
    /**
     * A LinkedList is not thread-safe, so every access goes through the synchronized helpers
     * below.
     */
    Queue<Pair<Integer, Integer>> requestQueue = new LinkedList<>();
    Handler handler;
    /**
     * Each request path that finishes inside this class releases this through SemaphoreUtils,
     * whether it succeeded or was refused.
     */
    Semaphore semaphore;
    SharedPreferences widgetPreferences;
    private PackageSizeReader packageSizeReader;
    /**
     * Reset to zero at the start of every clear-cache request; totalSize is the value logged after
     * readCacheSizes.
     */
    long totalSize;
    int progress;
    ProcessCleaner processCleaner;
    private Thread actionThread;
    /**
     * -1 means no widget request is in progress; it is set back to -1 whenever a request is
     * refused.
     */
    int currentWidgetId = -1;
    private OptimizationCacheTask cacheTask;

    /**
     * Called from onStart while the worker may be polling the same queue at the same moment.
     */
    private void enqueueRequest(int startId, int action) {
        synchronized (this) {
            this.requestQueue.add(Pair.create(startId, action));
        }
    }

    private int getQueueSize() {
        int size;
        synchronized (this) {
            size = this.requestQueue.size();
        }
        return size;
    }

    /**
     * Returns null once the queue is empty, because Queue.poll does not throw.
     */
    public final Pair<Integer, Integer> pollRequest() {
        Pair<Integer, Integer> queueData;
        synchronized (this) {
            queueData = this.requestQueue.poll();
        }
        return queueData;
    }

    /**
     * Starts one size query per package and blocks until the latch reaches zero or the timeout
     * passes. For 5 packages the latch starts at 5 and the wait lasts at most 5 seconds; an empty
     * list gives a zero latch, and the method returns at once.
     */
    protected final void readCacheSizes(List<String> packageNames) {
        if (this.packageSizeReader == null) {
            try {
                this.packageSizeReader = new PackageSizeReader(this);
            } catch (NoSuchMethodException e) {
                // If the reader cannot be built, no query runs and the method returns without
                // waiting.
                return;
            }
        }
        final CountDownLatch countDownLatch = new CountDownLatch(packageNames.size());
        Log.w(getClass().getName(), "First size - " + countDownLatch.getCount());
        for (String packageName2 : packageNames) {
            try {
                // Each callback receives the same latch, so all packages share one wait.
                this.packageSizeReader.getPackageSize(packageName2, new AYOptimizationCacheSizeReadCallback(this, countDownLatch));
            } catch (Exception e2) {
                // Counts down for the package that failed, so it does not keep the wait open until
                // the timeout.
                countDownLatch.countDown();
                Log.w(getClass().getName(), "getPacakgeCacheSize() failed" + e2.toString());
            }
        }
        try {
            // Waits at most one second per package.
            countDownLatch.await(packageNames.size() * 1, TimeUnit.SECONDS);
        } catch (InterruptedException e3) {
            Log.w(getClass().getName(), "getPacakgeCacheSize() failed" + e3.toString());
        }
        // A nonzero remaining count here means some packages did not answer before the timeout.
        Log.w(getClass().getName(), "Last size - " + countDownLatch.getCount() + "(" + this.totalSize + ")");
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Returns false for a start ID that was never recorded.
     */
    public final boolean isSilence(int startId) {
        boolean isSilence = false;
        synchronized (this) {
            Boolean isSilenceFromMap = this.silenceByStartId.get(startId);
            if (isSilenceFromMap != null) {
                isSilence = isSilenceFromMap.booleanValue();
            }
        }
        return isSilence;
    }

    /**
     * Asks for the opposite of the current state. If the request is accepted, a WifiToggleTask
     * thread takes over with the target state; if it is refused, the semaphore is released here
     * straight away.
     */
    public final void toggleWifi() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        boolean isEnabledOld = wifiManager.isWifiEnabled();
        if (wifiManager.setWifiEnabled(!isEnabledOld)) {
            new Thread(new WifiToggleTask(this, wifiManager, !isEnabledOld)).start();
        } else {
            SemaphoreUtils.release(semaphore);
        }
    }

    /**
     * Releases the semaphore right after sending, because nothing further waits on this request.
     */
    public final void sendUpdateBroadcast() {
        Intent intent = new Intent("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_UPDATE");
        sendBroadcast(intent);
        SemaphoreUtils.release(semaphore);
    }

    /**
     * Creates and initializes one ProcessCleaner on first use and shares it with killTasks. A new
     * listener bound to this widget is installed before the scan, so the results go to this
     * request.
     */
    public final void getWidgetInfo(int widgetId) {
        this.currentWidgetId = widgetId;
        if (this.processCleaner == null) {
            this.processCleaner = new ProcessCleaner(this);
            this.processCleaner.initialize();
        }
        this.processCleaner.setListener(new WidgetInfoListener(this, widgetId));
        this.processCleaner.scan();
    }

    public final void killTasks(int widgetId) {
        Context context;
        if (!AppUtils.isProcessAccessRestricted() || ProcessStateChecker.canAccessProcesses(this)) {
            this.currentWidgetId = widgetId;
            if (this.processCleaner == null) {
                this.processCleaner = new ProcessCleaner(this);
                this.processCleaner.initialize();
            }
            this.processCleaner.setListener(new TaskKillListener(this, widgetId));
            // Refuses a second kill while the shared cleaner is busy, releasing the semaphore and
            // clearing the widget ID so the worker is not left waiting.
            if (this.processCleaner.isRunning()) {
                SemaphoreUtils.release(this.semaphore);
                this.currentWidgetId = -1;
                return;
            }
            this.processCleaner.kill((List) null);
            return;
        }
        // Without process access the cleaning is handed over to the app's main screen.
        context = getApplicationContext();
        Intent intent = new Intent(context, AYApp.getApp().createMainScreen().getActivityClass());
        intent.setFlags(872415232);
        intent.setAction("ACTION_PROCESS_CLEAN_BY_WIDGET");
        intent.putExtra("from_widget", true);
        intent.putExtra("EXTRA_TASK_MEMORY", -1L);
        intent.putExtra("EXTRA_TASK_CNT", -1);
        context.startActivity(intent);
        SemaphoreUtils.release(semaphore);
    }

    /**
     * Allows only one OptimizationCacheTask at a time. A new task starts when none exists or the
     * last one has finished; otherwise the request is refused and the semaphore is released.
     */
    public final void clearCache(int widgetId) {
        this.currentWidgetId = widgetId;
        this.totalSize = 0;
        this.progress = 0;
        if (this.cacheTask == null || this.cacheTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.cacheTask = new OptimizationCacheTask(this, widgetId);
            this.cacheTask.execute(new Void[0]);
            return;
        }
        this.currentWidgetId = -1;
        SemaphoreUtils.release(this.semaphore);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent carries no action, so the service stops itself.
        if (intent == null) {
            stopSelf();
            return;
        }
        if (this.widgetPreferences == null) {
            this.widgetPreferences = getSharedPreferences("ALYacWidget", 0);
        }
        // A new Handler is made on every start, bound to the thread that calls onStart.
        this.handler = new Handler();
        String action = intent.getAction();
        if (action != null && AYApp.getApp().getSettings() != null && LicenseManager.getInstance(this).checkLicense(this, true)) {
            boolean isSilence = intent.getBooleanExtra("EXTRA_IS_SILENCE", false);
            synchronized (this) {
                this.silenceByStartId.put(startId, isSilence);
            }
            // Request codes: 0 widget info, 1 task kill, 2 clear cache, 3 toggle Wi-Fi
            if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO")) {
                enqueueRequest(startId, 0);
            } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_TASK_KILL")) {
                enqueueRequest(startId, 1);
            } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CLEAR_CACHE")) {
                enqueueRequest(startId, 2);
            } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CHANGE_WIFI_STATE")) {
                enqueueRequest(startId, 3);
            } else {
                // An unknown action queues nothing, but its silence flag has already been stored.
                new StringBuilder("AYOptimizationService Action : ").append(action);
            }
            // A new worker starts only when this request is the only one queued. For example, the
            // first intent gives size 1 and starts a thread, while a second intent arriving before
            // the first is polled gives size 2 and starts none. The TERMINATED check lets a new
            // worker start after the previous one has exited.
            if (getQueueSize() == 1 && (this.actionThread == null || this.actionThread.getState() == Thread.State.TERMINATED)) {
                this.actionThread = new Thread(new RequestProcessor(this));
                this.actionThread.start();
            }
            return;
        }
        // Reached when the action, the settings or the license check fails.
        stopSelf();
    }
}
