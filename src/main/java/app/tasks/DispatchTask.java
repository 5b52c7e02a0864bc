/*
 * Packs one deferred call into a Runnable: an int selector plus four untyped argument slots. run
 * switches on the selector, casts each slot to the type that branch needs, and makes one call.
 * Because nothing is checked when the task is built, a slot of the wrong type fails with
 * ClassCastException only when run executes, usually on whatever executor the task was posted to.
 * RescheduleListener builds selector 0 to re-run WorkManager scheduling, and the two camera
 * constructors fix selectors 15 and 19.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.e3_2;
import com.applovin.impl.f2_2;
import com.applovin.impl.g1;
import com.applovin.impl.g2;
import com.applovin.impl.i;
import com.applovin.impl.j;
import com.applovin.impl.m0;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.h_2;
import com.applovin.impl.p2;
import com.applovin.impl.s1_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.v2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.bd.android.shared.crash.ICrashReporter;
import com.lantavia.scanner.ScannerHelper;
import com.facebook.FacebookSdk;
import com.facebook.internal.z0;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.ump.FormError;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;

import app.dorrivan.BenefitFragment;
import app.dorrivan.DorriVanFragment;
import app.databinding.DorriVanBinding;
import app.navigation.BasePageFragment;
import app.view.track.ClickListenerAttacher;
import app.view.track.FeatureExtractor;
import app.view.track.PredictionStore;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import model.ModelRunner;
import model.ModelType;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Deferred action; {@code kind} selects which call runs with the stored arguments.
 */
public final class DispatchTask implements Runnable {
    /**
     * Values 0 through 28 have their own branches in run, and every other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Argument slots whose types depend entirely on kind, so a caller must fill them in the order
     * the matching case reads them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor with no validation, so any combination of kind and slot values is
     * accepted here and only checked by the casts in run.
     */
    public DispatchTask(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 15 and stores an immutable empty map as the overrides later given to init, with
     * the completer in the last slot to report the outcome.
     */
    public DispatchTask(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange dynamicRange, CallbackToFutureAdapter.Completer completer) {
        this.kind = 15;
        Map emptyMap = Collections.emptyMap();
        this.first = defaultSurfaceProcessor;
        this.second = dynamicRange;
        this.third = emptyMap;
        this.fourth = completer;
    }

    /**
     * Counterpart of the previous constructor for the dual processor, fixing kind 19 and using the
     * same empty overrides map and completer slot.
     */
    public DispatchTask(DualSurfaceProcessor dualSurfaceProcessor, DynamicRange dynamicRange, CallbackToFutureAdapter.Completer completer) {
        this.kind = 19;
        Map emptyMap = Collections.emptyMap();
        this.first = dualSurfaceProcessor;
        this.second = dynamicRange;
        this.third = emptyMap;
        this.fourth = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The slots are read into locals once, so every case works from the same four values.
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (this.kind) {
            // Kind 0: the work spec id is cancelled in every scheduler in the list before
            // Schedulers.schedule runs with the stored configuration and database. The same list
            // is passed to both steps, so all of its schedulers are cancelled and then offered
            // work again.
            case 0:
                String gcmScheduler = Schedulers.GCM_SCHEDULER;
                List<Scheduler> list = (List) first;
                for (Scheduler scheduler : list) {
                    scheduler.cancel(((WorkGenerationalId) second).getWorkSpecId());
                }
                Schedulers.schedule((Configuration) third, (WorkDatabase) fourth, list);
                return;
            // Kind 1 switches the sub-tab named by the string, then optionally opens a deep link
            // in that tab.
            case 1:
                String tabValue = (String) first;
                DorriVanBinding dorriVanBinding = (DorriVanBinding) second;
                Map params = (Map) third;
                int indexTypefromValue = BenefitFragment.SubTabType.Companion.getIndexTypefromValue(tabValue);
                // A negative index means the value named no tab. In that case the pager is left
                // alone and the parameters are never read.
                if (indexTypefromValue >= 0) {
                    dorriVanBinding.viewPagerSub.setCurrentItem(indexTypefromValue);
                    // A missing key yields null and an empty string is treated the same way, so in
                    // both cases selecting the tab is the whole effect.
                    String moveUrl = (String) params.get("move_url");
                    if (moveUrl != null && moveUrl.length() != 0) {
                        BasePageFragment fragmentAt = ((BenefitFragment) fourth).fragmentAt(indexTypefromValue);
                        // The deep link is loaded only when the tab is a web view tab and its
                        // fragment is a DorriVanFragment. Otherwise the tab switch is the only
                        // effect.
                        if (BenefitFragment.SubTabType.Companion.isWebViewFragment(indexTypefromValue) && (fragmentAt instanceof DorriVanFragment)) {
                            ((DorriVanFragment) fragmentAt).loadDeeplinkUrl(moveUrl);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Kind 2 runs on-device event prediction for a clicked view. The slots hold the view
            // JSON, the button text, the attacher and the path id.
            case 2:
                JSONObject viewData = (JSONObject) first;
                String buttonText = (String) second;
                ClickListenerAttacher clickListenerAttacher = (ClickListenerAttacher) third;
                String pathId = (String) fourth;
                ClickListenerAttacher.Companion companion = ClickListenerAttacher.Companion;
                // Classes already flagged by CrashShieldHandler skip prediction entirely.
                boolean isObjectCrashing = CrashShieldHandler.isObjectCrashing(ClickListenerAttacher.class);
                if (isObjectCrashing) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(viewData, "$viewData");
                    Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                    Intrinsics.checkNotNullParameter(clickListenerAttacher, "this$0");
                    Intrinsics.checkNotNullParameter(pathId, "$pathID");
                    // Any Exception during feature extraction or inference is silently dropped.
                    // Other throwables reach the outer catch and go to CrashShieldHandler.
                    try {
                        String appName = z0.getAppName(FacebookSdk.getApplicationContext()).toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(appName, "this as java.lang.String).toLowerCase()");
                        // When extraction returns null for the dense features, no prediction is
                        // made and nothing is stored for this path.
                        float[] denseFeatures = FeatureExtractor.getDenseFeatures(viewData, appName);
                        String textFeature = FeatureExtractor.getTextFeature(buttonText, clickListenerAttacher.elementId, appName);
                        if (denseFeatures != null) {
                            // One row of dense features and one text feature go in, so the single
                            // result is read from index 0.
                            String[] predictions = ModelRunner.predict(ModelType.MTML_APP_EVENT_PREDICTION, new float[][]{denseFeatures}, new String[]{textFeature});
                            if (predictions != null) {
                                String predictedEvent = predictions[0];
                                // Every prediction is recorded against the path, including
                                // "other", but only results other than "other" are processed
                                // further.
                                PredictionStore.addPrediction(pathId, predictedEvent);
                                if (!Intrinsics.areEqual(predictedEvent, "other")) {
                                    ClickListenerAttacher.Companion.access$processPredictedResult(ClickListenerAttacher.Companion, predictedEvent, buttonText, denseFeatures);
                                }
                            }
                        }
                    } catch (Exception unused) {
                        return;
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, ClickListenerAttacher.class);
                    return;
                }
                return;
            // Cases 3 through 14 each cast all four slots and forward them to one static method.
            // The order of the call's parameters is set per case and need not match the slot
            // order.
            case 3:
                g1.c((g1) first, (AppLovinNativeAdImpl) second, (Activity) third, (Uri) fourth);
                return;
            case 4:
                g1.d((g1) first, (com.applovin.impl.adview.a_2) second, (Activity) third, (Uri) fourth);
                return;
            case 5:
                g2.a((g2) first, (String) second, (f2_2) third, (JSONObject) fourth);
                return;
            case 6:
                j.a((j) first, (j.b_2) second, (String) third, (String) fourth);
                return;
            case 7:
                // The slots are passed as first, third, fourth, second, so the view group stored
                // in the second slot is the last argument.
                p2.d((p2) first, (Activity) third, (AppLovinFullscreenAdViewObserver) fourth, (ViewGroup) second);
                return;
            case 8:
                s1_2.e((s1_2) first, (String) second, (String) third, (Throwable) fourth);
                return;
            case 9:
                v2.y((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third, (AppLovinAdViewDisplayErrorCode) fourth);
                return;
            case 10:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) first, (MediaSourceEventListener) second, (MediaSource.MediaPeriodId) third, (MediaLoadData) fourth);
                return;
            case 11:
                androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.b((androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) first, (androidx.media3.exoplayer.source.MediaSourceEventListener) second, (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) third, (androidx.media3.exoplayer.source.MediaLoadData) fourth);
                return;
            case 12:
                MediationServiceImpl.g((MediationServiceImpl) first, (e3_2) second, (Long) third, (MaxAdListener) fourth);
                return;
            case 13:
                h_2.p((h_2) first, (MaxAdapter.OnCompletionListener) second, (MaxAdapterInitializationParameters) third, (Activity) fourth);
                return;
            case 14:
                h_2.g((h_2) first, (MaxAdapterResponseParameters) second, (MaxAdFormat) third, (Activity) fourth);
                return;
            // Kind 15 initializes the processor with the stored dynamic range and the empty
            // overrides, then completes the future. It completes with null on success, or with the
            // exception if init throws a RuntimeException.
            case 15:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) first;
                DynamicRange dynamicRange = (DynamicRange) second;
                Map defaultOverrides = (Map) third;
                // Dereferencing the processor makes a null one fail with NullPointerException
                // before init. That failure happens outside the try, so the completer is not
                // touched.
                defaultSurfaceProcessor.getClass();
                try {
                    defaultSurfaceProcessor.a.init(dynamicRange, defaultOverrides);
                    ((CallbackToFutureAdapter.Completer) fourth).set(null);
                    return;
                } catch (RuntimeException e) {
                    ((CallbackToFutureAdapter.Completer) fourth).setException(e);
                    return;
                }
            case 16:
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) first, (Activity) second, (Context) third, (i) fourth);
                return;
            case 17:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) first, (String) second, (String) third, (Activity) fourth);
                return;
            case 18:
                ScannerHelper.a((Context) first, (Throwable) second, (String) third, (ICrashReporter) fourth);
                return;
            // Kind 19 mirrors kind 15 for the dual processor, with the same null check before the
            // try and the same completion rules.
            case 19:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) first;
                DynamicRange dualDynamicRange = (DynamicRange) second;
                Map dualOverrides = (Map) third;
                dualSurfaceProcessor.getClass();
                try {
                    dualSurfaceProcessor.a.init(dualDynamicRange, dualOverrides);
                    ((CallbackToFutureAdapter.Completer) fourth).set(null);
                    return;
                } catch (RuntimeException e) {
                    ((CallbackToFutureAdapter.Completer) fourth).setException(e);
                    return;
                }
            case 20:
                com.kakao.adfit.ads.na.a_2.b((com.kakao.adfit.ads.na.a_2) first, (Context) second, (AdFitNativeAdRequest) third, (AdFitNativeAdLoader.AdLoadListener) fourth);
                return;
            case 21:
                // The slots are passed as third, fourth, first, second, so the object stored in
                // the first slot is the third argument here.
                com.applovin.impl.privacy.cmp.a_2.f((m0) third, (com.applovin.impl.privacy.cmp.a_2.a_3) fourth, (com.applovin.impl.privacy.cmp.a_2) first, (FormError) second);
                return;
            case 22:
                EventServiceImpl.b((EventServiceImpl) first, (String) second, (Map) third, (Map) fourth);
                return;
            case 23:
                com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) first, (File) second, (com.applovin.impl.sdk.d_2.c_2) third, (com.applovin.impl.sdk.d_2.a_2) fourth);
                return;
            case 24:
                ImageViewUtils.b((String) first, (l) second, (ImageView) third, (Uri) fourth);
                return;
            case 25:
                com.kakao.adfit.k.i.b((AtomicReference) first, (Context) second, (WebView) third, (CountDownLatch) fourth);
                return;
            case 26:
                VungleInitializer.a((VungleInitializer) first, (Context) second, (String) third, (Lazy) fourth);
                return;
            case 27:
                BaseAdLoader$assetDownloadListener$1.a((File) first, (BaseAdLoader$assetDownloadListener$1) second, (DownloadRequest) third, (BaseAdLoader) fourth);
                return;
            case 28:
                BaseAdLoader$assetDownloadListener$1.c((DownloadRequest) first, (BaseAdLoader) second, (BaseAdLoader$assetDownloadListener$1) third, (AssetDownloadListener.DownloadError) fourth);
                return;
            // Reached for any kind without an explicit case. The four slots are still cast, so a
            // task built with an unknown kind and mismatched slots throws ClassCastException here.
            default:
                com.mbridge.msdk.config.manager.a_2.a((com.mbridge.msdk.config.manager.a_2) first, (String) second, (Context) third, (String) fourth);
                return;
        }
    }
}
