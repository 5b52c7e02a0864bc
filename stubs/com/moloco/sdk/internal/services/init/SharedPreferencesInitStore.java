// Stand-in for the Moloco SDK's init-response cache, which is not served: the stand-in SDK receives no init response, so nothing is cached and every read finds none.
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

import com.moloco.sdk.InitResponse;
import com.moloco.sdk.acm.recorder.MetricRecorder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedPreferencesInitStore implements InitStore {
    private final SharedPreferences sharedPreferences;
    private final CoroutineDispatcher ioDispatcher;

    public SharedPreferencesInitStore(SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher) {
        this.sharedPreferences = sharedPreferences;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public Object writeCache(CacheKey cacheKey, MetricRecorder recorder, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object readCache(CacheKey cacheKey, MetricRecorder recorder, InitResponse response, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object readCacheState(CacheKey cacheKey, MetricRecorder recorder, Continuation<? super InitResponse> continuation) {
        return null;
    }

    @Override
    public Object clearCache(Continuation<? super Unit> continuation) {
        // Nothing was written, so there is nothing to clear.
        return Unit.INSTANCE;
    }
}
