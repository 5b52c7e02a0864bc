/*
 * Wraps a single interstitial ad request. loadAd first tears down any previous AdMediator, then
 * builds a new one from the context, the current ad parameters and this manager, and has it load
 * over the registered interstitial adapter classes with the current options. isLoaded,
 * isAdInvalidated, showAd and getAdProviderName reach through the mediator's provider to its
 * adapter, and answer false or null when there is no mediator or the adapter is not an
 * interstitial adapter. The mediator calls back into public methods such as successToLoad,
 * failedToShow or changedState, which log and forward to whichever listener is set at that moment.
 */
package com.naver.gfpsdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.util.StateLogCreator;
import com.naver.gfpsdk.provider.GfpInterstitialAdAdapter;
import com.naver.gfpsdk.provider.internal.Providers;

import listener.EventUrlLogListener;
import listener.StateLogListener;

@Keep
public class GfpInterstitialAdManager extends GfpInterstitialAd {

    private static final String LOG_TAG = GfpInterstitialAdManager.class.getSimpleName();
    private final Context context;
    @Nullable
    public InterstitialAdListener adListener;
    @Nullable
    private AdParam adParam;
    @Nullable
    public AdMediator adMediator;
    public GfpInterstitialAdOptions interstitialAdOptions;
    /**
     * Zero unless setTimeoutMillis is called; it is only stored and returned here, and nothing in
     * this class applies it.
     */
    public long timeoutMillis;

    @Nullable
    public StateLogListener stateLogListener;
    @Nullable
    public EventUrlLogListener eventUrlLogListener;

    public GfpInterstitialAdManager(Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
    }

    public void setAdListener(@Nullable InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void setStateLogListener(@Nullable StateLogListener stateLogListener) {
        this.stateLogListener = stateLogListener;
    }

    public void setEventUrlLogListener(@Nullable EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Only affects the next loadAd, because the current mediator was handed the earlier value when
     * it was created.
     */
    public void setAdParam(@Nullable AdParam adParam) {
        this.adParam = adParam;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public void destroy() {
        // The mediator reference is not cleared, so later calls to isLoaded, showAd or
        // getResponseInfo still go to the destroyed mediator until the next loadAd.
        if (null != adMediator) {
            adMediator.destroy();
        }
    }

    @Override
    public boolean isLoaded() {
        // All three checks must hold; a provider whose adapter is null or of another type yields
        // false instead of a ClassCastException.
        return adMediator != null &&
                adMediator.provider.getAdapter() instanceof GfpInterstitialAdAdapter &&
                ((GfpInterstitialAdAdapter) adMediator.provider.getAdapter()).isLoaded();
    }

    @NonNull
    public GfpInterstitialAdOptions getInterstitialAdOptions() {
        // Builds the default options lazily and caches them, so loadAd always passes non-null
        // options and repeated calls share one instance.
        if (null == interstitialAdOptions) {
            interstitialAdOptions = new GfpInterstitialAdOptions.Builder().build();
        }

        return interstitialAdOptions;
    }

    @Override
    public void loadAd() {
        // reset
        destroy();

        // The earlier mediator has already been released by destroy, so overwriting this reference
        // leaves no live mediator behind.
        adMediator = new AdMediator(context, adParam, this);
        adMediator.load(Providers.interstitialAdapterClasses, getInterstitialAdOptions());
    }

    @Override
    public boolean isAdInvalidated() {
        // GfpInterstitialAdManager 에서 어댑터를 가지고 있지 않는다.
        if (adMediator != null &&
                adMediator.provider.getAdapter() instanceof GfpInterstitialAdAdapter) {
            return ((GfpInterstitialAdAdapter) adMediator.provider.getAdapter()).isAdInvalidated();
        }
        return false;
    }

    @Override
    public boolean showAd(final Activity activity) {
        boolean showResult = false;

        if (adMediator != null &&
                adMediator.provider.getAdapter() instanceof GfpInterstitialAdAdapter) {
            try {
                // Returns whatever the adapter reports; showResult stays false when there is no
                // interstitial adapter to ask.
                showResult = ((GfpInterstitialAdAdapter) adMediator.provider.getAdapter()).showAd(activity);
            } catch (Exception e) {
                // An exception thrown by the adapter is not propagated; it becomes an interstitial
                // rendering error sent to failedToShow on the mediator's adManager, and showAd
                // returns false.
                adMediator.adManager.failedToShow(GfpError.invoke(GfpErrorType.INTERSTITIAL_RENDERING_ERROR,
                        "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD", e.getMessage(), EventTrackingStatType.ERROR));
            }
        }

        return showResult;
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        return adMediator != null ? adMediator.getResponseInfo() : null;
    }

    @Override
    public String getAdProviderName() {
        return adMediator != null ? adMediator.provider.getName() : null;
    }

    /**
     * State and event-URL callbacks pass straight through, and are dropped when the matching
     * listener is null.
     */
    public void changedState(StateLogCreator.StateLog stateLog) {
        if (stateLogListener != null) {
            stateLogListener.onChangedState(stateLog);
        }
    }

    public void successToLog(String url) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onSuccessToLog(url);
        }
    }

    public void failedToLog(String url, String errorCode) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onFailedToLog(url, errorCode);
        }
    }

    public void successToLoad() {
        GfpLogger.d(LOG_TAG, "successToLoad");
        if (null != adListener) {
            adListener.onAdLoaded(this);
        }
    }

    public void failedToLoad(@NonNull GfpError error) {
        GfpLogger.d(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (null != adListener) {
            adListener.onError(this, error);
        }
    }

    /**
     * Logged at error level, unlike failedToLoad, yet both end in the same onError callback, so a
     * listener tells them apart only by the GfpError it receives.
     */
    public void failedToShow(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "failedToShow: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (null != adListener) {
            adListener.onError(this, error);
        }
    }

    public void adStarted() {
        GfpLogger.d(LOG_TAG, "adStarted");
        if (null != adListener) {
            adListener.onAdStarted(this);
        }
    }

    public void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (null != adListener) {
            adListener.onAdClicked(this);
        }
    }

    public void adClosed() {
        GfpLogger.d(LOG_TAG, "adClosed");
        if (null != adListener) {
            adListener.onAdClosed(this);
        }
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }
}
