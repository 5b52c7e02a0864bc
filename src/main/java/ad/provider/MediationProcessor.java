package ad.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.internal.CancellationToken;
import com.naver.gfpsdk.internal.deferred.DeferredCompletionSource;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ad.adapter.AdSpec;
import ad.adapter.GfpAdAdapter;
import ads.mediation2.AdErrorCode;
import ads.mediation2.AdParam;
import app.log.Logger2;
import app.request.RequestCall;
import app.request.RequestCallback;
import app.request.RequestResponse;

/**
 * Runs the waterfall of one ad request: makes the ad call (or takes a given response), queues the
 * response's ads that one of the requested adapter classes can render, and hands the listener one
 * adapter at a time. A request timeout fails the whole mediation.
 */
public final class MediationProcessor {
    public static final String TAG = "MediationProcessor";

    @NonNull
    private final Context context;
    @NonNull
    private final AdParam adParam;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<Ad> adQueue = new ArrayDeque<>();
    private final Runnable timeoutRunnable = this::onRequestTimeout;

    @Nullable
    private EventLogListener eventLogListener;
    @Nullable
    private AdCallListener adCallListener;
    @Nullable
    private CancellationToken cancellationToken;
    @Nullable
    private AdCallResponse adCallResponse;
    private AdType productType = AdType.BANNER;
    private Set<Class<GfpAdAdapter>> adapterClasses = Collections.emptySet();

    public MediationProcessor(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
    }

    /** Mediation state changes and event logs go to this listener. */
    public void setAdInfo(@Nullable EventLogListener eventLogListener) {
        this.eventLogListener = eventLogListener;
    }

    /**
     * Collects the providers' signals, makes the ad call, and starts the waterfall on its response.
     */
    public void requestAds(@NonNull AdType productType, @NonNull Set<Class<GfpAdAdapter>> adapterClasses,
                           long timeoutMillis, @NonNull AdCallListener listener) {
        prepare(productType, adapterClasses, timeoutMillis, listener);
        final CancellationToken token = new CancellationToken();
        cancellationToken = token;
        DeferredCompletionSource<Bundle> signals = new DeferredCompletionSource<>(token);
        // Collecting signals blocks for up to its timeout, so it runs off the caller's thread.
        ExecutorService signalsExecutor = Executors.newSingleThreadExecutor();
        signalsExecutor.execute(() -> {
            try {
                signals.trySetResult(AdProviderManager.collectSignals(context, (Set) adapterClasses));
            } catch (Exception e) {
                signals.trySetException(e);
            }
        });
        signalsExecutor.shutdown();
        changeState(new AdEvent.AdCallRequestEvent(AdEvent.REQUESTED_AD_CALL,
                new HashMap<>(), (Set) adapterClasses));
        AdRequests.createAdRequest(adParam, signals.getDeferred(), token, Collections.emptyMap())
                .enqueue(new RequestCallback() {
                    @Override
                    public void onFailure(@NonNull RequestCall call, @NonNull Exception exception) {
                        handler.post(() -> {
                            if (token.isCancellationRequested()) return;
                            fail(GfpError.invoke(AdErrorCode.LOAD_REQUEST_WF_ERROR, "GFP_AD_CALL_FAILED",
                                    String.valueOf(exception.getMessage())));
                        });
                    }

                    @Override
                    public void onResponse(@NonNull RequestCall call, @NonNull RequestResponse response) {
                        handler.post(() -> {
                            if (token.isCancellationRequested()) return;
                            Object body = response.getBody();
                            if (!(body instanceof AdCallResponse)) {
                                fail(GfpError.invoke(AdErrorCode.LOAD_PARSE_WF_ERROR, "GFP_AD_CALL_PARSE_FAILED",
                                        "The ad call response can't be read."));
                                return;
                            }
                            if (adCallListener != null) {
                                adCallListener.onReceivedAdCallResponse((AdCallResponse) body);
                            }
                            startWaterfall((AdCallResponse) body);
                        });
                    }
                });
    }

    /** Starts the waterfall on a response the caller already holds, without an ad call. */
    public void requestAdsWithResponse(@NonNull AdType productType, @NonNull AdCallResponse response,
                                       @NonNull Set<Class<GfpAdAdapter>> adapterClasses, long timeoutMillis,
                                       @NonNull AdCallListener listener) {
        prepare(productType, adapterClasses, timeoutMillis, listener);
        startWaterfall(response);
    }

    /**
     * Picks the next queued ad whose render type a requested adapter handles, builds that adapter
     * and hands it to the listener; an empty queue fails the mediation with no fill.
     */
    public void processAdQueue() {
        AdCallListener listener = adCallListener;
        if (listener == null) return;
        Ad ad = adQueue.poll();
        if (ad == null) {
            fail(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "No ads found."));
            return;
        }
        changeState(new AdEvent.AdapterTriedEvent(AdEvent.TRIED_TO_PICK_ADAPTER, ad));
        Class<GfpAdAdapter> adapterClass = findAdapterClass(ad);
        if (adapterClass == null) {
            listener.onErrorDuringAdapterPick(GfpError.invoke(AdErrorCode.LOAD_NOT_SUPPORTED_RENDERING_TYPE,
                    "GFP_NOT_SUPPORTED_RENDERING_TYPE", "No adapter renders " + ad.getRenderType() + "."));
            return;
        }
        try {
            listener.onPickedAdapter(createAdapter(adapterClass, ad));
        } catch (Exception e) {
            Logger2.e(TAG, "Failed to create %s: %s", adapterClass.getSimpleName(), e.getMessage());
            listener.onErrorDuringAdapterPick(GfpError.invoke(AdErrorCode.LOAD_AD_SELECTION_ERROR,
                    "GFP_FAILED_TO_CREATE_ADAPTER", String.valueOf(e.getMessage())));
        }
    }

    /** Cancels the ad call in flight, drops the queue and stops the timeout. */
    public void cancelMediation() {
        if (cancellationToken != null) {
            cancellationToken.cancel();
            cancellationToken = null;
            if (adCallListener != null && adCallResponse == null) {
                adCallListener.onCancelledAdCall();
            }
        }
        clearAdQueue();
        stopRequestTimeout();
    }

    public void clearAdQueue() {
        adQueue.clear();
    }

    public void stopRequestTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }

    private void prepare(AdType productType, Set<Class<GfpAdAdapter>> adapterClasses, long timeoutMillis,
                         AdCallListener listener) {
        cancelMediation();
        this.productType = productType;
        this.adapterClasses = adapterClasses;
        this.adCallListener = listener;
        this.adCallResponse = null;
        if (timeoutMillis > 0L) {
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }

    private void startWaterfall(@NonNull AdCallResponse response) {
        adCallResponse = response;
        changeState(new AdEvent.AdCallResponseEvent(AdEvent.RECEIVED_AD_CALL_RESPONSE, response));
        adQueue.clear();
        adQueue.addAll(response.getAds());
        processAdQueue();
    }

    @Nullable
    private Class<GfpAdAdapter> findAdapterClass(@NonNull Ad ad) {
        AdProvider adRenderType = AdProvider.fromCode(ad.getRenderType());
        for (Class<GfpAdAdapter> adapterClass : adapterClasses) {
            AdSpec spec = adapterClass.getAnnotation(AdSpec.class);
            if (spec == null || spec.productType() != productType) continue;
            for (AdProvider renderType : spec.renderType()) {
                if (renderType == adRenderType) {
                    return adapterClass;
                }
            }
        }
        return null;
    }

    @NonNull
    private GfpAdAdapter createAdapter(@NonNull Class<GfpAdAdapter> adapterClass, @NonNull Ad ad) throws Exception {
        EventTrackerMap gfpTrackers = ad.getEventTracking() != null
                ? ad.getEventTracking().getEventMap() : new EventTrackerMap();
        EventTrackerMap responseTrackers = adCallResponse != null && adCallResponse.getEventTracking() != null
                ? adCallResponse.getEventTracking().getEventMap() : new EventTrackerMap();
        EventSender eventSender = new EventSender(gfpTrackers, responseTrackers, eventLogListener);
        Constructor<GfpAdAdapter> constructor = adapterClass.getConstructor(Context.class, AdParam.class,
                Ad.class, EventSender.class, Bundle.class);
        Bundle extraParameters = new Bundle();
        if (adCallResponse != null) {
            extraParameters.putInt(GfpAdAdapter.VIDEO_SKIP_MIN, adCallResponse.getVideoSkipMin());
            extraParameters.putInt(GfpAdAdapter.VIDEO_SKIP_AFTER, adCallResponse.getVideoSkipAfter());
        }
        return constructor.newInstance(context, adParam, ad, eventSender, extraParameters);
    }

    private void onRequestTimeout() {
        fail(GfpError.invoke(AdErrorCode.LOAD_REQUEST_TIMEOUT_ERROR, "GFP_REQUEST_TIMEOUT",
                "Network failed to respond in a timely manner."));
    }

    private void fail(@NonNull GfpError error) {
        AdCallListener listener = adCallListener;
        changeState(new AdEvent.ErrorEvent(AdEvent.OCCURRED_MEDIATION_ERROR, error));
        clearAdQueue();
        stopRequestTimeout();
        if (listener != null) {
            listener.onFailedToMediate(error);
        }
    }

    private void changeState(@NonNull AdEvent.BaseEvent event) {
        if (eventLogListener != null) {
            eventLogListener.onChangedMediationState(event);
        }
    }
}
