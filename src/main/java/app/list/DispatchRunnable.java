/*
 * Packs a deferred action as a Runnable made of a case number and two captured objects, which
 * run() casts to the types that case expects and then acts on. The cases cover removing a
 * ValreLixOverlay view, forwarding fragment strict-mode violations, logging a Facebook app event,
 * serial execution for Room's TransactionExecutor, CameraX session and surface work, and audio
 * errors. The caller must pair each case with objects of the right types, because a mismatch
 * throws ClassCastException only when run() executes, not at construction.
 */
package app.list;

import app.codeless.CodelessEvents;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.TransactionExecutor;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/* Runs one of several deferred actions, chosen by caseId, on the two captured arguments. */
public final class DispatchRunnable implements Runnable {
    public final int caseId;
    public final Object target;
    public final Object argument;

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
        // Every branch ends run(), whether by break or return. Any caseId not listed falls to
        // the default branch and is treated as an audio source error.
        switch (this.caseId) {
            case 0:
                // Stops a running animation before the view leaves the window, then clears
                // overlayView so the overlay keeps no reference to the removed view.
                ValreLixOverlay valreLixOverlay = (ValreLixOverlay) packageStatsObserver;
                LottieAnimationView lottieAnimationView = valreLixOverlay.lottieView;
                if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
                    LottieAnimationView lottieAnimationView2 = valreLixOverlay.lottieView;
                    if (lottieAnimationView2 != null) {
                        lottieAnimationView2.cancelAnimation();
                    }
                }
                // WindowManager.removeView throws if the argument ViewGroup isn't attached to this
                // window manager.
                valreLixOverlay.windowManager.removeView((ViewGroup) packageName);
                valreLixOverlay.overlayView = null;
                break;
            case 6:
                FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                final FragmentStrictMode.Policy this$02 = (FragmentStrictMode.Policy) packageStatsObserver;
                Intrinsics.checkNotNullParameter(this$02, "$policy");
                final Violation violation = (Violation) packageName;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Delivers the violation to the listener stored on the policy.
                this$02.getListener$fragment_release().onViolation(violation);
                break;
            case 7:
                final String eventName = (String) packageStatsObserver;
                final Bundle parameters = (Bundle) packageName;
                // While CrashShieldHandler marks CodelessEvents as crashing, the event is dropped
                // without being logged.
                if (!CrashShieldHandler.isObjectCrashing(CodelessEvents.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventName, "$eventName");
                        Intrinsics.checkNotNullParameter(parameters, "$parameters");
                        Context context2 = FacebookSdk.getApplicationContext();
                        AppEventsLogger logger = AppEventsLogger.Companion.newLogger(context2);
                        logger.logEvent(eventName, parameters);
                        break;
                    } catch (Throwable th2) {
                        // Any failure, including from the null checks, goes to CrashShieldHandler
                        // and is not thrown to the caller.
                        CrashShieldHandler.handleThrowable(th2, CodelessEvents.class);
                        return;
                    }
                }
                break;
            case 19:
                Runnable command = (Runnable) packageStatsObserver;
                Intrinsics.checkNotNullParameter(command, "$command");
                TransactionExecutor this$09 = (TransactionExecutor) packageName;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                try {
                    // scheduleNext runs in finally, so the next queued command starts even when
                    // this one throws, and the exception still propagates out of run().
                    command.run();
                    break;
                } finally {
                    this$09.scheduleNext();
                }
            case 24:
                Camera2CameraControlImpl this$012 = (Camera2CameraControlImpl) packageStatsObserver;
                // The session config is updated, and its outcome, success or failure, is forwarded
                // into the caller's completer.
                Futures.propagate(this$012.updateSessionConfigAsync(), (CallbackToFutureAdapter.Completer) packageName);
                break;
            case 25:
                ((SessionConfig.ErrorListener) packageStatsObserver).onError((SessionConfig) packageName, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 26:
                Surface surface = (Surface) packageStatsObserver;
                // Both objects are released, the Surface first and then the SurfaceTexture.
                surface.release();
                SurfaceTexture surfaceTexture = (SurfaceTexture) packageName;
                surfaceTexture.release();
                break;
            case 27:
                ((Executor) packageStatsObserver).execute((Runnable) packageName);
                return;
            default:
                ((AudioSource.AudioSourceCallback) packageStatsObserver).onError((Throwable) packageName);
                break;
        }
    }
}
