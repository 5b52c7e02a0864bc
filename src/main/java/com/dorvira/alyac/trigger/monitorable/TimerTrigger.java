package com.dorvira.alyac.trigger.monitorable;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/** Posts itself on the event bus when the delay has passed after prepare, again each delay when repeating. */
public class TimerTrigger implements Trigger {
    private final boolean repeat;
    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(TimerTrigger.this);
            if (repeat) {
                handler.postDelayed(this, delayMillis);
            }
        }
    };

    public TimerTrigger(boolean repeat, long delayMillis) {
        this.repeat = repeat;
        this.delayMillis = delayMillis;
    }

    @Override
    public void prepare() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delayMillis);
    }

    @Override
    public void release() {
        handler.removeCallbacks(tick);
    }
}
