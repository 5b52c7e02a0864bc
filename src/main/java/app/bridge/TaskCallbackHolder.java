/*
 * Pairs one object with one long, and each interface method reads them its own way. apply upserts
 * a transport context's next request time, and attachCompleter registers a camera session update
 * id. onComplete handles a finished remote config fetch, then chains a config fetch step, and
 * shouldEvictSample delegates bandwidth sample eviction. Each method casts target to a different
 * type, so an instance suits only one role. The two constructors differ only in argument order.
 */
package app.bridge;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import com.dorvira.alyac.event.Event;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.core2.EventLabelProvider;
import app.core2.AppConfig;
import app.prefs.AppSettings;
import analytics.AnalyticsEvents;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.callbacks2.ConsentFetchCallback;
import app.surface.tasks.MultiplexCallback;
import camera.CompleterCallback;
import priority.PriorityCodec;
import remoteconfig.ConfigCache;
import remoteconfig.ConfigFetcher;
import remoteconfig.ConfigInfo;
import remoteconfig.FetchResult;
import kotlin.jvm.internal.Intrinsics;
import textutil.BrightnessCurve;
import transport.BackendContext;

public final class TaskCallbackHolder implements DatabaseAction, OnCompleteListener, Continuation, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, CallbackToFutureAdapter.Resolver {

    public final Object target;
    public final long timestampMillis;
    public TaskCallbackHolder(long timestampMillis, Object target) {
        this.timestampMillis = timestampMillis;
        this.target = target;
    }

    public TaskCallbackHolder(Object target, long timestampMillis) {
        this.target = target;
        this.timestampMillis = timestampMillis;
    }

    @Override // app.bridge.DatabaseAction
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        ContentValues values = new ContentValues();
        // The update sets only next_request_ms. When no row matches, the key columns are added to
        // the same values, so the insert writes a complete row.
        values.put("next_request_ms", Long.valueOf(this.timestampMillis));
        String[] args = new String[2];
        BackendContext backendContext = (BackendContext) this.target;
        args[0] = backendContext.getBackendName();
        args[1] = String.valueOf(PriorityCodec.toInt(backendContext.getPriority()));
        // Insert the row when no existing row was updated
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            values.put("backend_name", backendContext.getBackendName());
            values.put("priority", Integer.valueOf(PriorityCodec.toInt(backendContext.getPriority())));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The long field serves as the session update id, and the returned text labels the future
        // for debugging.
        long updateId = this.timestampMillis;
        ((Camera2CameraControlImpl) this.target).a(new CompleterCallback(updateId, completer));
        return "waitForSessionUpdateId:" + updateId;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            long remoteUpdateInterval = AppConfig.INSTANCE.getRemoteUpdateInterval();
            // A non-positive interval falls back to 43200 seconds, which is 12 hours. The setting
            // is saved and applied only when it differs from the stored one, so an unchanged
            // interval skips both writes.
            if (remoteUpdateInterval <= 0) {
                remoteUpdateInterval = 43200;
            }
            AppSettings appSettings = AppSettings.INSTANCE;
            if (remoteUpdateInterval != appSettings.getRemoteConfigFetchIntervalSeconds()) {
                appSettings.setRemoteConfigFetchIntervalSeconds(remoteUpdateInterval);
                AppConfig.INSTANCE.applyFetchIntervalSeconds(remoteUpdateInterval);
            }
            String str = "cache";
            com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = AppConfig.mFirbaseRemoteConfig;
            if (firebaseRemoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirbaseRemoteConfig");
                firebaseRemoteConfig = null;
            }
            // timestampMillis holds the fetch time seen before this fetch. An unchanged fetch time
            // marks the values as cached, and only a changed one, marked server, logs the success
            // event.
            if (((ConfigInfo) firebaseRemoteConfig.getInfo()).getFetchTimeMillis() != this.timestampMillis) {
                str = "server";
            }
            if (Intrinsics.areEqual(str, "server")) {
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Remote_Config_Fetch_Succeed");
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                EventLabelProvider eventLabelProvider = new EventLabelProvider("FIREBASE", param);
                eventLabelProvider.startAction(new Event(EventType.OnBtnClicked));
            }
            // Listeners hear of the change after every successful task, whether the values came
            // from the server or not.
            EventBuses.postTo(EventType.RemoteConfigChanged, EventTarget.toController);
        }
        // Here target is an optional callback. It gets the success flag on failure as well as on
        // success, and a null target is skipped.
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
        if (callback != null) {
            callback.invoke(task.isSuccessful());
        }
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.timestampMillis, (Clock) this.target, deque);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        int[] table = ConfigFetcher.LOOKUP_TABLE;
        ConfigFetcher configFetcher = (ConfigFetcher) this.target;
        // Here target is the fetcher and timestampMillis is the minimum fetch interval in seconds.
        // All time checks use the fetcher's clock.
        long currentTimeMillis = configFetcher.clock.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        ConfigCache configCache = configFetcher.cache;
        if (task.isSuccessful()) {
            configCache.getClass();
            // A missing stored time reads as -1. With a 3600-second interval, a last fetch at T
            // and now at T plus 10 minutes, the local result is returned.
            Date lastFetch = new Date(configCache.prefs.getLong("last_fetch_time_in_millis", -1L));
            // Use the stored result while the minimum fetch interval has not yet passed
            if (!lastFetch.equals(ConfigCache.defaultDate) && date.before(new Date(TimeUnit.SECONDS.toMillis(this.timestampMillis) + lastFetch.getTime()))) {
                return Tasks.forResult(FetchResult.forLocalStorageUsed(date));
            }
        }
        // A throttle end still ahead of now fails the fetch, and an end at or before now is
        // cleared so the fetch proceeds.
        Date throttledUntil = (Date) configCache.getMetadata().throttleEnd;
        if (!date.before(throttledUntil)) {
            throttledUntil = null;
        }
        Executor executor = configFetcher.executor;
        Task forException;
        if (throttledUntil != null) {
            // The remaining wait is shown as elapsed time: 90000 ms is 90 seconds, which DateUtils
            // formats as 01:30.
            long remainingMillis = throttledUntil.getTime() - date.getTime();
            forException = Tasks.forException(new FirebaseRemoteConfigFetchThrottledException(BrightnessCurve.concat("Fetch is throttled. Please wait before calling fetch again: ", DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(remainingMillis))), throttledUntil.getTime()));
        } else {
            com.google.firebase.installations.FirebaseInstallationsApi installations = configFetcher.firebaseInstallations;
            // The installation id and a token without forced refresh are requested together.
            // ConsentFetchCallback runs once both finish, even if one of them failed.
            Task id = installations.getId();
            Task token = installations.getToken(false);
            forException = Tasks.whenAllComplete(id, token).continueWithTask(executor, new ConsentFetchCallback(configFetcher, id, token, date));
        }

        // Both the throttled and the network path end in MultiplexCallback on the fetcher's
        // executor, so that step sees throttle failures as well as fetch results.
        return forException.continueWithTask(executor, new MultiplexCallback(6, configFetcher, date));
    }
}
