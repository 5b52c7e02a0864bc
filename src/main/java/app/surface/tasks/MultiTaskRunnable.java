package app.surface.tasks;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.widget.TextView;

import androidx.camera.core.Logger;
import androidx.camera.core.ProcessingException;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.applovin.impl.e3_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.o;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.bd.android.shared.crash.ICrashReporter;
import com.lantavia.scanner.Scanner;
import com.lantavia.scanner.ScannerHelper;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.BaseCircularAdLayout;
import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.DownloadItemScanService;
import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.PackageItemScanService;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.a_2$b;
import com.mmc.man.data.AdData;

import ad.mraid2.AdWebViewClient;
import ad.mraid2.MraidWebView;

import app.databinding.AdFreeBinding;
import app.dispatch4.AdFreeFragment;
import app.installer.InstallScanNotifier;
import app.notification3.PromotedIssueNotifier;
import app.scan3.EventType;
import app.feedback.DetectionReporter;
import app.toast.ToastUtils;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import billing.BillingProduct;
import billing.Feature;
import billing.NonLinearAd;

import dualsurface.DualSurfaceCleanup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import surfaceoutput.SurfaceOutputConsumer;

// Runs one of several deferred tasks, chosen by kind, on target with argument.
public final class MultiTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each kind expects its own target and argument types. Kinds not listed, including negative
     * ones, fall to the default branch.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.argument;
                SurfaceProcessorWithExecutor surfaceProcessorWithExecutor = (SurfaceProcessorWithExecutor) this.target;
                // Throws NullPointerException here if target is null, before the processor is
                // called.
                surfaceProcessorWithExecutor.getClass();
                // A ProcessingException is logged and passed to c instead of escaping to the
                // executor that runs this task.
                try {
                    surfaceProcessorWithExecutor.a.onOutputSurface(surfaceOutput);
                    return;
                } catch (ProcessingException e) {
                    Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor output.", e);
                    surfaceProcessorWithExecutor.c.accept(e);
                    return;
                }
            case 1:
                DefaultDrmSessionManager.b_2 sessionReference = (DefaultDrmSessionManager.b_2) this.target;
                DefaultDrmSessionManager defaultDrmSessionManager = sessionReference.this$0;
                // Acquires only while prepareCallsCount is nonzero and c is false. Otherwise
                // nothing is acquired or recorded.
                if (defaultDrmSessionManager.prepareCallsCount != 0 && !sessionReference.c) {
                    // checkNotNull throws if playbackLooper is still null.
                    Looper checkNotNull = Assertions.checkNotNull(defaultDrmSessionManager.playbackLooper);
                    Format format = (Format) this.argument;
                    sessionReference.b = defaultDrmSessionManager.acquireSession(checkNotNull, sessionReference.a, format, false);
                    // Added only after acquireSession returns, so a throwing acquire leaves the
                    // list unchanged.
                    defaultDrmSessionManager.preacquiredSessionReferences.add(sessionReference);
                    return;
                }
                return;
            case 2:
                AdsMediaSource adsMediaSource = ((AdsMediaSource.b_2) this.target).this$0;
                AdsLoader adsLoader = adsMediaSource.adsLoader;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.argument;
                adsLoader.handlePrepareComplete(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
                return;
            case 3:
                AdsMediaSource.c_2 componentListener = (AdsMediaSource.c_2) this.target;
                AdPlaybackState adPlaybackState = (AdPlaybackState) this.argument;
                // The state is dropped once b is set.
                if (!componentListener.b) {
                    componentListener.this$0.onAdPlaybackState(adPlaybackState);
                    return;
                }
                return;
            case 4:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.target, (ImmutableMap) this.argument);
                return;
            case 5:
                WorkForegroundRunnable workForegroundRunnable = (WorkForegroundRunnable) this.target;
                boolean isCancelled = workForegroundRunnable.a.isCancelled();
                androidx.work.impl.utils.futures.SettableFuture settableFuture = (androidx.work.impl.utils.futures.SettableFuture) this.argument;
                // If a was cancelled, the settable future is cancelled too instead of being
                // chained to the foreground-info future.
                if (!isCancelled) {
                    settableFuture.setFuture(workForegroundRunnable.d.getForegroundInfoAsync());
                    return;
                } else {
                    settableFuture.cancel(true);
                    return;
                }
            case 6:
                MaxFullscreenAdImpl.o((MaxFullscreenAdImpl) this.target, (Long) this.argument);
                return;
            case 7:
                MaxFullscreenAdImpl.b_2.c((MaxFullscreenAdImpl.b_2) this.target, (MaxAd) this.argument);
                return;
            case 8:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.target, (e3_2) this.argument);
                return;
            case 9:
                Scanner.a((Scanner) this.target, (Context) this.argument);
                return;
            case 10:
                ScannerHelper.b((Context) this.target, (ICrashReporter) this.argument);
                return;
            case 11:
                InstallScanNotifier.runNotifyTask((InstallScanNotifier) this.target, (AntiVirusOnAccessScanDetectedItem) this.argument);
                return;
            case 12:
                String str = DownloadItemScanService.EXTRA_PATH;
                DownloadItemScanService downloadItemScanService = (DownloadItemScanService) this.target;
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_DETECTED_OVERLAY);
                DetectionReporter.INSTANCE.addDetectedActionStatisticsModel((AntiVirusOnAccessScanDetectedItem) this.argument, DetectionReporter.UserAction.REAL_TIME_DETECTED);
                ToastUtils.showToast(downloadItemScanService.getApplicationContext(), R.string.overlay_antivirus_detect_toast);
                return;
            case 13:
                // Same three steps as kind 12 but in a different order: toast, then report, then
                // notification.
                String str2 = PackageItemScanService.EXTRA_PACKAGE_NAME;
                ToastUtils.showToast(((PackageItemScanService) this.target).getApplicationContext(), R.string.overlay_antivirus_detect_toast);
                DetectionReporter.INSTANCE.addDetectedActionStatisticsModel((AntiVirusOnAccessScanDetectedItem) this.argument, DetectionReporter.UserAction.REAL_TIME_DETECTED);
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_DETECTED_OVERLAY);
                return;
            case 14:
                AdFreeFragment.PurchaseExpiryPolicyCompanion purchaseExpiryPolicyCompanion = AdFreeFragment.Companion;
                AdFreeFragment adFreeFragment = (AdFreeFragment) this.target;
                // Does nothing once the binding is gone, since every step below writes to it.
                if (adFreeFragment.hasBinding()) {
                    BillingProduct product = (BillingProduct) this.argument;
                    Feature findOneTimeOffer = adFreeFragment.findOneTimeOffer(product);
                    // Falls back to the product's own one-time offer details when findOneTimeOffer
                    // finds none.
                    if (findOneTimeOffer == null) {
                        findOneTimeOffer = product.getOneTimePurchaseOfferDetails();
                    }
                    ViewBinding viewBinding = adFreeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    TextView textView = ((AdFreeBinding) viewBinding).inAppProductInfo;
                    // The dash stays when there is no offer, or when formatPrice returns null for
                    // KRW.
                    String priceText = "-";
                    if (findOneTimeOffer != null) {
                        // KRW prices are built from micros by formatPrice. Other currencies use
                        // the store's formatted string.
                        if (!Intrinsics.areEqual(findOneTimeOffer.getPriceCurrencyCode(), "KRW")) {
                            String formattedPrice = findOneTimeOffer.getFormattedPrice();
                            Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                            priceText = formattedPrice;
                        } else {
                            long priceAmountMicros = findOneTimeOffer.getPriceAmountMicros();
                            String priceCurrencyCode = findOneTimeOffer.getPriceCurrencyCode();
                            Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, "getPriceCurrencyCode(...)");
                            String formatPrice = adFreeFragment.formatPrice(priceAmountMicros, priceCurrencyCode);
                            if (formatPrice != null) {
                                priceText = formatPrice;
                            }
                        }
                    }
                    textView.setText(priceText);
                    Long fullPriceMicros = findOneTimeOffer != null ? findOneTimeOffer.getFullPriceMicros() : null;
                    // Discount and original price are hidden unless a full price exists and is
                    // strictly above the current price.
                    if (findOneTimeOffer == null || fullPriceMicros == null || findOneTimeOffer.getPriceAmountMicros() >= fullPriceMicros.longValue()) {
                        ViewBinding viewBinding2 = adFreeFragment.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        ((AdFreeBinding) viewBinding2).inAppDiscountRate.setVisibility(8);
                        ViewBinding viewBinding3 = adFreeFragment.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        ((AdFreeBinding) viewBinding3).inAppOriginalPrice.setVisibility(8);
                        return;
                    }
                    NonLinearAd discountDisplayInfo = findOneTimeOffer.getDiscountDisplayInfo();
                    Integer percentageDiscount = discountDisplayInfo != null ? discountDisplayInfo.getPercentageDiscount() : null;
                    // A supplied percentage wins. Otherwise it is derived, e.g. 7,000,000 micros
                    // against a full 10,000,000 gives (1 - 0.7) * 100 = 30, shown as "-30%".
                    int roundToInt = percentageDiscount != null ? percentageDiscount.intValue() : MathKt.roundToInt((1 - (((double) findOneTimeOffer.getPriceAmountMicros()) / ((double) fullPriceMicros.longValue()))) * 100);
                    ViewBinding viewBinding4 = adFreeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((AdFreeBinding) viewBinding4).inAppDiscountRate.setText("-" + roundToInt + "%");
                    ViewBinding viewBinding5 = adFreeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding5);
                    TextView textView2 = ((AdFreeBinding) viewBinding5).inAppOriginalPrice;
                    long longValue = fullPriceMicros.longValue();
                    String priceCurrencyCode2 = findOneTimeOffer.getPriceCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(priceCurrencyCode2, "getPriceCurrencyCode(...)");
                    // The original price always goes through formatPrice, whatever the currency.
                    textView2.setText(adFreeFragment.formatPrice(longValue, priceCurrencyCode2));
                    ViewBinding viewBinding6 = adFreeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    ((AdFreeBinding) viewBinding6).inAppDiscountRate.setVisibility(0);
                    ViewBinding viewBinding7 = adFreeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    ((AdFreeBinding) viewBinding7).inAppOriginalPrice.setVisibility(0);
                    return;
                }
                return;
            case 15:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.target;
                dualSurfaceProcessor.e++;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                boolean isPrimary = surfaceRequest.isPrimary();
                // The texture name is chosen by whether the request is primary.
                int textureName = dualSurfaceProcessor.a.getTextureName(isPrimary);
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
                // Producer buffers default to the requested resolution.
                surfaceTexture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
                Surface surface = new Surface(surfaceTexture);
                DualSurfaceCleanup cleanup = new DualSurfaceCleanup(dualSurfaceProcessor, surfaceTexture, surface);
                // cleanup is invoked through c once the request no longer uses this surface.
                surfaceRequest.provideSurface(surface, dualSurfaceProcessor.c, cleanup);
                // Only the secondary texture gets the frame listener. The primary one is just kept
                // in i.
                if (surfaceRequest.isPrimary()) {
                    dualSurfaceProcessor.i = surfaceTexture;
                    return;
                }
                dualSurfaceProcessor.j = surfaceTexture;
                surfaceTexture.setOnFrameAvailableListener(dualSurfaceProcessor, dualSurfaceProcessor.d);
                return;
            case 16:
                DualSurfaceProcessor dualSurfaceProcessor2 = (DualSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.argument;
                // The consumer (kind 2) goes to getSurface. The surface is registered with a
                // before being stored in h under its SurfaceOutput.
                SurfaceOutputConsumer outputConsumer = new SurfaceOutputConsumer(2, dualSurfaceProcessor2, surfaceOutput2);
                Surface surface2 = surfaceOutput2.getSurface(dualSurfaceProcessor2.c, outputConsumer);
                dualSurfaceProcessor2.a.registerOutputSurface(surface2);
                dualSurfaceProcessor2.h.put(surfaceOutput2, surface2);
                return;
            case 17:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.argument;
                // A null target or inner future throws here, before the lock is taken.
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Holding g keeps the check of h and the write to i together. If h is set, i is
                // marked for retry instead of following innerFuture.
                synchronized (constraintTrackingWorker.g) {
                    if (constraintTrackingWorker.h) {
                        androidx.work.impl.utils.futures.SettableFuture settableFuture2 = constraintTrackingWorker.i;
                        Intrinsics.checkNotNullExpressionValue(settableFuture2, "future");
                        ConstraintTrackingWorkerKt._access$setRetry(settableFuture2);
                    } else {
                        constraintTrackingWorker.i.setFuture(innerFuture);
                    }
                }
                return;
            case 18:
                a_2$b.c((AdFitNativeAdLoader.AdLoadListener) this.target, (com.kakao.adfit.d.a_2) this.argument);
                return;
            case 19:
                // Jumps without animation to the position equal to the ad list size. An empty list
                // gives position 0.
                int i = BaseCircularAdLayout.DEFAULT_INDEX;
                ((ViewPager2) this.target).setCurrentItem(((BaseCircularAdLayout) this.argument).getUsingAdInfoList().size(), false);
                return;
            case 20:
                com.mbridge.msdk.config.component.pipeline.a_2.c((com.mbridge.msdk.config.component.pipeline.a_2) this.target, (com.mbridge.msdk.config.component.base.b_2) this.argument);
                return;
            case 21:
                ((AdWebViewClient) this.target).openUrl((String) this.argument);
                return;
            case 22:
                ((MraidWebView) this.target).loadContents((AdData) this.argument);
                return;
            case 23:
                BasePreloadManager.a((BasePreloadManager) this.target, (androidx.media3.exoplayer.source.MediaSource) this.argument);
                return;
            case 24:
                PreloadMediaSource.e((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 25:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) this.target, (com.applovin.impl.sdk.ad.b_2) this.argument);
                return;
            case 26:
                com.applovin.impl.sdk.l.m((com.applovin.impl.sdk.l) this.target, (String) this.argument);
                return;
            case 27:
                com.applovin.impl.sdk.l.n((com.applovin.impl.sdk.l) this.target, (AppLovinSdkInitializationConfiguration) this.argument);
                return;
            case 28:
                m.d((m) this.target, (AppLovinBidTokenCollectionListener) this.argument);
                return;
            // Every kind above 28, and any unlisted kind, ends up here.
            default:
                o.b((o) this.target, (Long) this.argument);
        }
    }
}
