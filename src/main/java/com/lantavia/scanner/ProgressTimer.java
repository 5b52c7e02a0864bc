/*
 * Drives a progress count on a java.util.Timer. start resets the count to 1 and schedules a
 * ProgressTimerTask to repeat at a fixed period. The static accessors expose the callback, the
 * count, the maximum and the main-thread handler to code outside the class.
 */
package com.lantavia.scanner;

import android.os.Handler;
import android.os.Looper;

import app.media2.ProgressTimerTask;

import java.util.Timer;

public class ProgressTimer extends Timer {

    private Callback callback;
    private Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private int currentProgress;
    private int maxProgress;
    private long interval;

    public interface Callback {
        void onProgressUpdate(int progress);
    }

    public ProgressTimer(int maxProgress, long interval, Callback callback){
        this.maxProgress = maxProgress;
        this.interval = interval;
        this.callback = callback;
    }

    public static Callback getCallback(ProgressTimer progressTimer) {
        return progressTimer.callback;
    }

    public static int getCurrentProgress(ProgressTimer progressTimer) {
        return progressTimer.currentProgress;
    }

    public static Handler getTimerHandler(ProgressTimer progressTimer) {
        return progressTimer.mTimerHandler;
    }

    public static int getMaxProgress(ProgressTimer progressTimer) {
        return progressTimer.maxProgress;
    }

    public static void setCurrentProgress(ProgressTimer progressTimer, int currentProgress) {
        progressTimer.currentProgress = currentProgress;
    }

    public int getProgress(){
        return currentProgress;
    }

    public void start(){
        currentProgress = 1;
        // The period is interval / maxProgress in long division, so 5000 ms and 100 steps give 50
        // ms. A maxProgress of 0 throws ArithmeticException, and a period under 1 ms, such as 50 /
        // 100, makes Timer.schedule throw IllegalArgumentException.
        schedule(new ProgressTimerTask(this), 0, interval / maxProgress);
    }
}
