/*
 * Runs one ad-mediation cycle: a MediationProcessor picks adapters and an AdAdapterController
 * drives the picked one, and this object is passed to both as their listener. A subclass supplies
 * the product type, the request timeout, the handling of picked adapters and the final failure
 * report. The start methods clear the state log, store the mutable parameter and hand the request
 * to the processor. Adapter events pile up in stateLogList for buildStateLog to replay. A failed
 * load or pick clears the adapter and advances the queue, while a failed mediation cancels
 * everything before onFailed.
 */
package ads.mediation2;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ad.adapter.GfpAdAdapter;
import ad.provider.AdCallListener;
import ad.provider.AdEvent;
import ad.provider.AdType;
import ad.provider.EventLogListener;
import ad.provider.MediationProcessor;
import ad.provider.SdkInitializer;
import app.log.Logger2;

public abstract class AdMediator implements AdCallListener, EventLogListener, AdapterProcessorListener {
    public static final String TAG = "AdMediator";
    public Object mutableParam;
    public final AdParam adParam;
    public final Context context;
    public final List<AdEvent.BaseEvent> stateLogList;
    public final AdAdapterController adapterProcessor;
    public final MediationProcessor mediationProcessor;

    public AdMediator(@NonNull Context context, @NonNull AdParam adParam) {
        // Initializes the shared SDK on first construction, so a mediator can be created before
        // any explicit SDK setup.
        if (!SdkFacade.isInitialized())
            SdkFacade.initialize(context);

        this.context = context;
        this.adParam = adParam;
        mediationProcessor = new MediationProcessor(context, adParam);
        adapterProcessor = new AdAdapterController(this);
        stateLogList = new ArrayList<>();
    }

    public abstract AdType getProductType();

    public abstract long getRequestTimeout();

    @Override
    public abstract void onSuccessToLogEvent(String adUnitId);

    @Override
    public abstract void onFailedToLogEvent(String adUnitId, String adError);

    public abstract void onFailed(@NonNull GfpError gfpError);

    @Override
    public abstract void onChangedMediationState(@NonNull AdEvent.BaseEvent baseEvent);

    @Override
    public abstract void onPickedAdapter(@NonNull GfpAdAdapter gfpAdAdapter);

    @CallSuper
    public void start(@NonNull Set<Class<GfpAdAdapter>> sortedAdapterSet, @NonNull Object mutableParam) {
        // Clearing first keeps events from an earlier run out of the next buildStateLog result;
        // mutableParam is stored before the request because subclasses read it when an adapter is
        // picked.
        stateLogList.clear();
        this.mutableParam = mutableParam;
        mediationProcessor.setAdInfo(this);
        mediationProcessor.requestAds(getProductType(), sortedAdapterSet, getRequestTimeout(), this);
    }

    @CallSuper
    public void startWithAdCall(@NonNull com.naver.gfpsdk.internal.AdCallResponse adCallResponse,
                                @NonNull Set<Class<GfpAdAdapter>> sortedAdapterSet, @NonNull Object mutableParam) {
        stateLogList.clear();
        this.mutableParam = mutableParam;
        mediationProcessor.setAdInfo(this);
        mediationProcessor.requestAdsWithResponse(getProductType(), adCallResponse, sortedAdapterSet, getRequestTimeout(), this);
    }

    @Nullable
    public final String getAdapterName() {
        return adapterProcessor.getAdapterName();
    }

    /**
     * Builds a fresh AdResponseInfo on each call by replaying logged events in arrival order; an
     * empty log yields an info with no state changes applied.
     */
    public final AdResponseInfo buildStateLog() {
        AdResponseInfo stateInfo = new AdResponseInfo();
        for (AdEvent.BaseEvent baseEvent : stateLogList) {
            stateInfo.onStateChanged(baseEvent);
        }

        return stateInfo;
    }

    /**
     * The current adapter is dropped before the processor moves on through its ad queue.
     */
    public final void releaseMediation() {
        adapterProcessor.clearAdapter();
        mediationProcessor.processAdQueue();
    }

    @CallSuper
    public void destroy() {
        mediationProcessor.cancelMediation();
        adapterProcessor.clearAdapter();
    }

    @CallSuper
    @Override
    public void onChangedAdapterState(@NonNull AdEvent.BaseEvent baseEvent) {
        stateLogList.add(baseEvent);
    }

    @Override
    public final void onErrorDuringAdapterPick(@NonNull GfpError gfpError) {
        Logger2.e(TAG, "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        // A pick error only abandons the current adapter; the queue continues rather than failing
        // the whole mediation.
        releaseMediation();
    }

    @Override
    public final void onFailedToMediate(@NonNull GfpError gfpError) {
        Logger2.e(TAG, "onFailedToMediate: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        // Cancellation and cleanup happen before the subclass is told, so code reacting to
        // onFailed finds no adapter still attached.
        destroy();
        onFailed(gfpError);
    }

    @CallSuper
    @Override
    public void onSuccessToLoad(@NonNull AdInfo adInfo) {
        // Once an ad has loaded, the remaining queue and the pending request timeout are both
        // cleared.
        mediationProcessor.clearAdQueue();
        mediationProcessor.stopRequestTimeout();
    }

    @CallSuper
    @Override
    public void onFailedToLoad(@NonNull GfpError gfpError) {
        releaseMediation();
    }
}
