/*
 * Carries two objects and a long whose meaning depends on the interface method called. apply
 * upserts a dropped-event counter row, attachCompleter ties a future to a timeout, execute stores
 * a backend's next call time, and invoke forwards an analytics event. Each method casts source and
 * extra to the types its role needs, so an instance built for one role fails with
 * ClassCastException in another. mode matters only to invoke.
 */
package app.bridge;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import ads.vast.ExceptionLogger;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import transport.BackendContext;

import tasks.CancelableTask;
import eventlog.EventReason;
import timeout.FutureCancelTask;
import timeout.TimeoutTask;
import delivery.DeliveryTask;
import sync.GuardedAction;

public final class EventDropWriter implements DatabaseAction, ListenerSet.Event, CallbackToFutureAdapter.Resolver, com.google.android.exoplayer2.util.ListenerSet.Event, GuardedAction {
    public final int mode;
    public final Object source, extra;
    public final long count;

    public EventDropWriter(Object obj, Object playbackParams, long samplesPerSecond, int mode) {
        this.mode = mode;
        this.source = obj;
        this.extra = playbackParams;
        this.count = samplesPerSecond;
    }

    @Override // app.bridge.DatabaseAction
    public Object apply(Object variant) {
        SQLiteDatabase db = (SQLiteDatabase)variant;
        String[] args = new String[2];
        EventReason reason = (EventReason)this.extra;
        args[0] = (String)this.source;
        args[1] = Integer.toString(reason.getNumber());
        // Looks for a row with this source and reason, using the row-exists check of CaseRouter
        // variant 0. The reason is matched by its numeric code.
        boolean exists = (Boolean) EventStore.withCursor(db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), new CaseRouter(0));
        long count = this.count;
        // A new source and reason pair starts at count, and an existing one adds count. For
        // example, a row holding 5 with count 3 ends at 8.
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", (String)this.source);
            values.put("reason", Integer.valueOf(reason.getNumber()));
            values.put("events_dropped_count", Long.valueOf(count));
            db.insert("log_event_dropped", null, values);
        } else {
            // The increment enters the SQL text from count, while source and reason stay bound
            // arguments.
            db.execSQL(ExceptionLogger.concatLong(count, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"), new String[]{(String)this.source, Integer.toString(reason.getNumber())});
        }
        return null;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CancelableTask future = (CancelableTask)this.source;
        // The future's result or failure goes to the completer first, so a future that is already
        // done completes the adapter without any timer.
        Futures.propagate(future, completer);
        if (!future.isDone()) {
            TimeoutTask timeoutTask = new TimeoutTask(completer, future, this.count);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Schedules a TimeoutTask to run after count milliseconds on the executor held in
            // extra. The FutureCancelTask holding that scheduled handle is added as a listener on
            // the direct executor, so it runs on whichever thread finishes the future.
            FutureCancelTask futureCancelTask = new FutureCancelTask(((ScheduledExecutorService)this.extra).schedule(timeoutTask, this.count, timeUnit), 1);
            Executor directExecutor = CameraXExecutors.directExecutor();
            future.addListener(futureCancelTask, directExecutor);
        }
        // The returned text only labels the adapter's future for debugging.
        return "TimeoutFuture[" + future + "]";
    }

    @Override // sync.GuardedAction
    public Object execute() {
        DeliveryTask deliveryTask = (DeliveryTask)this.source;
        // The next call time is the clock's current time plus count, so 1000 plus 500 gives 1500.
        // It is stored for the backend context held in extra.
        long nextCallTime = deliveryTask.clock.getTime() + this.count;
        ((EventStore)deliveryTask.recorder).recordNextCallTime((BackendContext)this.extra, nextCallTime);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        // mode 1 targets the media3 listener, every other mode the ExoPlayer 2 listener
        switch (this.mode) {
            case 1: {
                AnalyticsListener l = (AnalyticsListener)listener;
                // Passes source, extra and count to the collector's static helper together with
                // the listener.
                DefaultAnalyticsCollector.u((AnalyticsListener.EventTime)this.source, this.extra, this.count, l);
                break;
            }
            default: {
                com.google.android.exoplayer2.analytics.AnalyticsListener l2 = (com.google.android.exoplayer2.analytics.AnalyticsListener)listener;
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.O((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)this.source, this.extra, this.count, l2);
                break;
            }
        }
    }
}
