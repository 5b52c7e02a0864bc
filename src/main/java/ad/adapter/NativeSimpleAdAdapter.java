/*
 * Bridges a native simple ad and the mediation layer. It receives callbacks from the ad as
 * NativeSimpleAdCallback and turns each into a state log entry, an event report and, for some
 * events, a call on the owner's NativeSimpleAdListener. requestAd stores the options, click
 * handler and listener and then starts the request. The ad later calls onPrepared, which records
 * the rich media result before the load is reported. Most event methods do nothing unless
 * isActive() is true, and error paths report and notify without that check.
 */
package ad.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporterQueries;

import ad.provider.AdCreativeType;
import ad.provider.EventSender;
import ads.mediation2.AdParam;
import ads.mediation2.AdResultType;
import app.log.Logger2;
import app.common.util.Preconditions;

public abstract class NativeSimpleAdAdapter extends GfpAdAdapter
    implements NativeSimpleAdCallback
{
    public static final String TAG;
    /**
     * Read directly by preRequestAd and cleared by destroy; the other paths go through
     * getAdapterListener, so after destroy they reach a no-op listener.
     */
    @VisibleForTesting
    public NativeSimpleAdListener adapterListener;
    public GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    /**
     * Unset until onPrepared copies it from the ad unless a subclass assigns it, so errors
     * reported before preparation pass whatever value it holds, possibly null.
     */
    public NativeSimpleAd.RichMediaFetchResult richMediaFetchResult;

    public NativeSimpleAdAdapter(@NonNull Context context, @NonNull AdParam controlParams, @NonNull Ad ad, 
            @NonNull EventSender eventSender, @NonNull Bundle extraParameters) {
        super(context, controlParams, ad, eventSender, extraParameters);
    }

    public final void adRequested() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "adRequested");
        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    /**
     * Reports the start error with timing, the rich media result and the ad call response time
     * from extraParameters, then notifies the listener. It runs regardless of isActive().
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.reportStartError(
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setRichMediaFetchResult(richMediaFetchResult)
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build()
        );
        getAdapterListener().onStartError(this, error);
    }

    /**
     * Same report shape as start errors but uses load error timing and onLoadError.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        eventReporter.reportLoadError(
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setRichMediaFetchResult(richMediaFetchResult)
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build()
        );
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Logs the major LOADED state and reports an ack impression tagged as a normal native result,
     * then hands the ad to the listener. It is reached from onPrepared after the rich media result
     * has been copied, so the report carries the ad's value.
     */
    public final void adLoaded(@NonNull NativeSimpleAd nasAd) {
        Logger2.d(NativeSimpleAdAdapter.TAG, "adLoaded");
        if (isActive()) {
            saveMajorStateLog("LOADED");
            eventReporter.reportAckImpression(
                new EventReporterQueries.Builder()
                    .setResponseTimeMillis(getAckImpressionTimeMillis())
                    .setCreativeType(AdCreativeType.NATIVE)
                    .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                    .setEventTrackingStatType(AdResultType.NORMAL)
                    .setRichMediaFetchResult(richMediaFetchResult)
                    .build()
            );
            getAdapterListener().onAdLoaded(this, nasAd);
        }
    }

    /**
     * Mute reports carry only the creative type, unlike clicks and impressions, which also include
     * the rich media result.
     */
    public final void adMuted() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "adMuted");
        if (isActive()) {
            saveStateLog("MUTED");
            eventReporter.reportMuted(
                new EventReporterQueries.Builder()
                    .setCreativeType(AdCreativeType.NATIVE)
                    .build()
            );
            getAdapterListener().onAdMuted(this);
        }
    }

    public final void adClicked() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "adClicked");
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.reportClicked(
                new EventReporterQueries.Builder()
                    .setCreativeType(AdCreativeType.NATIVE)
                    .setRichMediaFetchResult(richMediaFetchResult)
                    .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Reached from onImpress1px. It is only logged and reported; the listener gets no callback
     * here.
     */
    @VisibleForTesting
    public void adRenderedImpression() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "adRenderedImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.reportRenderedImpression(
                new EventReporterQueries.Builder()
                    .setCreativeType(AdCreativeType.NATIVE)
                    .setRichMediaFetchResult(richMediaFetchResult)
                    .build()
            );
        }
    }

    /**
     * Reached from onActiveView. This is the only path that calls the listener's onAdImpression,
     * so owners see an impression on viewability, not on first render.
     */
    @VisibleForTesting
    public void adViewableImpression() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "adViewableImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.reportViewableImpression(
                new EventReporterQueries.Builder()
                    .setCreativeType(AdCreativeType.NATIVE)
                    .setRichMediaFetchResult(richMediaFetchResult)
                    .build()
            );
            getAdapterListener().onAdImpression(this);
        }
    }

    /**
     * Reached from onAttached; it reports the attachment but never calls the listener.
     */
    @VisibleForTesting
    public void adAttached() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "adAttached");
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.reportAttached(
                new EventReporterQueries.Builder()
                    .setCreativeType(AdCreativeType.NATIVE)
                    .setRichMediaFetchResult(richMediaFetchResult)
                    .build()
            );
        }
    }

    /** Returns the adapter listener, falling back to a no-op listener when none is set. */
    public NativeSimpleAdListener getAdapterListener() {
        // The created fallback is stored in the field, so later reads, including preRequestAd's
        // null check, see it as set.
        if (adapterListener == null) {
            adapterListener = new NativeSimpleAdListener() {
                @Override
                public void onAdLoaded(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter, 
                        @NonNull NativeSimpleAd nativeSimpleAd) {
                }

                @Override
                public void onLoadError(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter,
                        @NonNull GfpError gfpError) {
                }

                @Override
                public void onAdImpression(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter) {
                }

                @Override
                public void onAdMuted(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter) {
                }

                @Override
                public void onAdClicked(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter) {
                }

                @Override
                public void onStartError(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter, 
                        @NonNull GfpError gfpError) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * Overrides must call this. It checks the fields directly, so it passes only after requestAd
     * or a prior getAdapterListener call has filled adapterListener.
     */
    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Preconditions.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Takes the options and click handler from param and keeps the listener, all before
     * internalRequestAd so that whatever it triggers can read them.
     */
    public final void requestAd(@NonNull NativeSimpleAdMutableParam param, 
            @NonNull NativeSimpleAdListener adapterListener) {
        nativeSimpleAdOptions = param.getNativeSimpleAdOptions();
        clickHandler = param.getClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
        // Dropping the listener makes any later callback reach a fresh no-op listener rather than
        // the old owner.
        adapterListener = null;
    }

    /**
     * Marks the major RENDERED state when the ad begins tracking its view, before the tracker has
     * attached.
     */
    public void startTrackingView() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "startTrackingView");
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    public void trackViewSuccess(@NonNull View view) {
        Logger2.d(NativeSimpleAdAdapter.TAG, "trackViewSuccess");
        if (isActive()) {
            saveStateLog("TRACKED_VIEW");
            // The view observer starts only after the tracker attached successfully.
            startViewObserver(view);
        }
    }

    @VisibleForTesting
    public void untrackView() {
        Logger2.d(NativeSimpleAdAdapter.TAG, "untrackView");
        if (isActive()) {
            // Pauses the observer before logging, so no view events follow an untrack.
            pauseViewObserver();
            saveStateLog("UNTRACKED_VIEW");
        }
    }

    /**
     * Logs the error code, sub code and message, then passes the error on to adError.
     */
    @Override
    public void onApiError(@NonNull GfpError error) {
        Logger2.e(NativeSimpleAdAdapter.TAG, 
            "onTrackViewFailed: code[%d] subCode[%s] message[%s]", 
            error.getErrorCode(), 
            error.getErrorSubCode(), 
            error.getErrorMessage());
        adError(error);
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public final void onImpress1px() {
        adRenderedImpression();
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    /**
     * The copy must come before adLoaded, because the ack impression report reads
     * richMediaFetchResult.
     */
    @Override
    public void onPrepared(@NonNull NativeSimpleAd nativeSimpleAd) {
        richMediaFetchResult = nativeSimpleAd.getRichMediaFetchResult();
        adLoaded(nativeSimpleAd);
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(@NonNull View view) {
        trackViewSuccess(view);
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }

    static {
        TAG = "GfpNativeSimpleAdAdapter";
    }
}
