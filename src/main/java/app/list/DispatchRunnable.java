package app.list;

import app.bridge.p;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.kakao.adfit.image.r_2;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import mm0.o;

import app.settings.mapping.SettingsMapping.Helper;

import app.web.WebBridge;

import app.codeless.h_2;

import zk0.m;

/* Runs one of several deferred actions, chosen by caseId, on the two captured arguments. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Each branch casts target and argument to its own types, so the
     * three values must be supplied as a matched set.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is type-checked here. A caseId paired with the wrong object types fails only when
     * run() casts them, with a ClassCastException.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Unit unit = Unit.INSTANCE;
        Object packageName = this.argument;
        Object packageStatsObserver = this.target;
        // Every branch ends run(), whether by break or return. Any caseId outside 0 to 28 falls to
        // the default branch and is treated as an audio source error.
        switch (this.caseId) {
            case 0:
                ValreLixOverlay valreLixOverlay = (ValreLixOverlay) packageStatsObserver;
                LottieAnimationView lottieAnimationView = valreLixOverlay.lottieView;
                // The animation is cancelled before the view leaves the window manager.
                // overlayView is cleared afterwards.
                if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
                    LottieAnimationView lottieAnimationView2 = valreLixOverlay.lottieView;
                    if (lottieAnimationView2 != null) {
                        lottieAnimationView2.cancelAnimation();
                    }
                }
                valreLixOverlay.windowManager.removeView((ViewGroup) packageName);
                valreLixOverlay.overlayView = null;
                break;
            case 1:
                r_2.b((r_2.c_2) packageStatsObserver, (String) packageName);
                return;
            case 2:
                ((o) packageStatsObserver).trySelect((mm0.a_2) packageName, unit);
                break;
            case 3:
                View view = (View) packageStatsObserver;
                final mx.d_2 this$0 = (mx.d_2) packageName;
                mx.d_2.a_2 companion0 = mx.d_2.Companion;
                // While the crash shield marks this class as crashing, the whole branch is
                // skipped. Any throwable inside goes to the shield and run() returns without
                // rethrowing. The later crash-shielded branches follow the same pattern.
                if (!CrashShieldHandler.isObjectCrashing(mx.d_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(view, "$view");
                        Intrinsics.checkNotNullParameter(this$0, "this$0");
                        // Only EditText views are handed on; other views are ignored.
                        if (view instanceof EditText) {
                            this$0.b(view);
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, mx.d_2.class);
                        return;
                    }
                }
                break;
            case 4:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) packageStatsObserver, (AppLovinNativeAdImpl) packageName);
                return;
            case 5:
                Helper.applySelection((Integer) packageStatsObserver, (List) packageName);
                break;
            case 6:
                FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                final FragmentStrictMode.Policy this$02 = (FragmentStrictMode.Policy) packageStatsObserver;
                Intrinsics.checkNotNullParameter(this$02, "$policy");
                final Violation violation = (Violation) packageName;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                this$02.getListener$fragment_release().onViolation(violation);
                break;
            case 7:
                final String eventName = (String) packageStatsObserver;
                final Bundle parameters = (Bundle) packageName;
                if (!CrashShieldHandler.isObjectCrashing(ox.c_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventName, "$eventName");
                        Intrinsics.checkNotNullParameter(parameters, "$parameters");
                        // A new logger is created on every run from the SDK's application context.
                        Context context2 = FacebookSdk.getApplicationContext();
                        AppEventsLogger logger = AppEventsLogger.Companion.newLogger(context2);
                        logger.logEvent(eventName, parameters);
                        break;
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(th2, ox.c_2.class);
                        return;
                    }
                }
                break;
            case 8:
                h_2 this$03 = (h_2) packageStatsObserver;
                ox.i indexingTask = (ox.i) packageName;
                h_2.a_2 companion3 = h_2.Companion;
                if (!CrashShieldHandler.isObjectCrashing(h_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(this$03, "this$0");
                        Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                        try {
                            // Any earlier timer is cancelled first, so only one indexing schedule
                            // runs at a time. Clearing d makes the next tree be sent even if its
                            // hash equals the last one.
                            Timer timer = this$03.c;
                            if (timer != null) {
                                timer.cancel();
                            }
                            this$03.d = null;
                            Timer timer2 = new Timer();
                            // The first run is immediate, then it repeats every 1000 ms at a fixed
                            // rate. A TimerTask can be scheduled only once, so a reused
                            // indexingTask makes this throw. That exception is swallowed and c
                            // keeps the cancelled timer.
                            timer2.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            this$03.c = timer2;
                        } catch (Exception unused) {
                        }
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, h_2.class);
                        return;
                    }
                }
                break;
            case 9:
                final String tree = (String) packageStatsObserver;
                h_2 this$04 = (h_2) packageName;
                h_2.a_2 companion4 = h_2.Companion;
                if (!CrashShieldHandler.isObjectCrashing(h_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(tree, "$tree");
                        Intrinsics.checkNotNullParameter(this$04, "this$0");
                        // A null hash never matches d, so the request is still built and sent.
                        String strMd5hash = Utility.md5hash(tree);
                        AccessToken currentAccessToken = AccessToken.Companion.getCurrentAccessToken();
                        // skip the upload when the tree hash matches the last one sent
                        if (strMd5hash != null && Intrinsics.areEqual(strMd5hash, this$04.d)) {
                            return;
                        }
                        this$04.processRequest(h_2.Companion.buildAppIndexingRequest(tree, currentAccessToken,
                                FacebookSdk.getApplicationId(), "app_indexing"), strMd5hash);
                    } catch (Throwable th4) {
                        CrashShieldHandler.handleThrowable(th4, h_2.class);
                        return;
                    }
                }
                break;
            case 10:
                DispatchQueue this$05 = (DispatchQueue) packageStatsObserver;
                Runnable runnable = (Runnable) packageName;
                // A refused offer throws rather than dropping the runnable. drainQueue is called
                // after every successful enqueue.
                if (!this$05.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                this$05.drainQueue();
                break;
            case 11:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) packageStatsObserver,
                        (VideoSize) packageName);
                break;
            case 12:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) packageStatsObserver,
                        (Exception) packageName);
                break;
            case 13:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) packageStatsObserver,
                        (String) packageName);
                break;
            case 14:
                WeiCpt.g((WeiCpt) packageStatsObserver, (com.mbridge.msdk.config.component.wei.model.a_2) packageName);
                return;
            case 15:
                TrustedWebActivityServiceConnectionPool this$06 = (TrustedWebActivityServiceConnectionPool) packageStatsObserver;
                Uri providerPackage = (Uri) packageName;
                this$06.b.remove(providerPackage);
                break;
            case 16:
                ViewTransition transition = (ViewTransition) packageStatsObserver;
                View[] viewArr = (View[]) packageName;
                // -1 marks an unset tag id. Each view gets its own System.nanoTime() reading, so
                // the timestamps differ slightly across views.
                if (transition.p != -1) {
                    int length = viewArr.length;
                    int i11 = 0;
                    while (i11 < length) {
                        View view2 = viewArr[i11];
                        i11++;
                        view2.setTag(transition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                // The q tag is cleared on every view only when q is set.
                if (transition.q != -1) {
                    int length2 = viewArr.length;
                    int i12 = 0;
                    while (i12 < length2) {
                        viewArr[i12].setTag(transition.q, null);
                        i12++;
                    }
                    break;
                }
                break;
            case 17:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) packageStatsObserver, (SurfaceTexture) packageName);
                return;
            case 18:
                int callbackValue = MultiInstanceInvalidationClient$callback$1.b;
                MultiInstanceInvalidationClient this$07 = (MultiInstanceInvalidationClient) packageStatsObserver;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                String[] tables = (String[]) packageName;
                Intrinsics.checkNotNullParameter(tables, "$tables");
                // Arrays.copyOf hands the tracker its own array, so later writes to tables do not
                // reach it.
                this$07.getInvalidationTracker().notifyObserversByTableNames((String[]) Arrays.copyOf(tables, tables.length));
                return;
            case 19:
                Runnable command = (Runnable) packageStatsObserver;
                Intrinsics.checkNotNullParameter(command, "$command");
                TransactionExecutor this$09 = (TransactionExecutor) packageName;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // scheduleNext is called even when the command throws. The exception still leaves
                // run() afterwards.
                try {
                    command.run();
                    break;
                } finally {
                    this$09.scheduleNext();
                }
            case 20:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) packageStatsObserver, (AppLovinAd) packageName);
                return;
            case 21:
                WebBridge.Companion companion5 = WebBridge.Companion;
                WebBridge this$010 = (WebBridge) packageStatsObserver;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Ref.ObjectRef script = (Ref.ObjectRef) packageName;
                Intrinsics.checkNotNullParameter(script, "$script");
                // script.element is read when this runs, not when the task was created, so the
                // latest value in the ref is evaluated. The script result is discarded.
                this$010.webView.evaluateJavascript((String) script.element, null);
                return;
            case 22:
                WebBridge.Companion companion6 = WebBridge.Companion;
                WebBridge this$011 = (WebBridge) packageStatsObserver;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                String url = (String) packageName;
                Intrinsics.checkNotNullParameter(url, "$url");
                this$011.webView.loadUrl(url);
                return;
            case 23:
                VungleInternal.a((BidTokenCallback) packageStatsObserver, (m) packageName);
                return;
            case 24:
                Camera2CameraControlImpl this$012 = (Camera2CameraControlImpl) packageStatsObserver;
                // A fresh update id is taken. The outcome of the future built from it, success or
                // failure, is forwarded into the caller's completer.
                long updateId = this$012.j();
                Futures.propagate(CallbackToFutureAdapter.getFuture(new p(this$012, updateId)),
                        (CallbackToFutureAdapter.Completer) packageName);
                break;
            case 25:
                ((SessionConfig.ErrorListener) packageStatsObserver).onError((SessionConfig) packageName, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 26:
                Surface surface = (Surface) packageStatsObserver;
                // The Surface is released before the SurfaceTexture.
                surface.release();
                SurfaceTexture surfaceTexture = (SurfaceTexture) packageName;
                surfaceTexture.release();
                break;
            case 27:
                int capabilitiesSource = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE;
                ((Executor) packageStatsObserver).execute((Runnable) packageName);
                return;
            case 28:
                VideoCapture videoCapture = (VideoCapture) packageStatsObserver;
                DeferrableSurface deferrableSurface = videoCapture.q;
                // This is an identity comparison. Only the surface still held in q triggers p();
                // any other surface does nothing.
                if (((DeferrableSurface) packageName) == deferrableSurface) {
                    videoCapture.p();
                    break;
                }
                break;
            default:
                ((AudioSource.AudioSourceCallback) packageStatsObserver).onError((Throwable) packageName);
                break;
        }
    }
}
