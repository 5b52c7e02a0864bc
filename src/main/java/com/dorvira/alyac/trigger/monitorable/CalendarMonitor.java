package com.dorvira.alyac.trigger.monitorable;

import android.os.Handler;
import android.os.Looper;

import com.dorvira.alyac.trigger.Monitorable;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/** Posts itself on the event bus when the calendar's time comes (at once if it has passed). */
public class CalendarMonitor implements Monitorable {
    private final Calendar calendar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable due = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(CalendarMonitor.this);
        }
    };

    public CalendarMonitor(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void prepare() {
        handler.removeCallbacks(due);
        handler.postDelayed(due, Math.max(0L, calendar.getTimeInMillis() - System.currentTimeMillis()));
    }

    @Override
    public void release() {
        handler.removeCallbacks(due);
    }
}
