package app.dispatch2;

import app.ads.mediation.AdProvider;
import app.ads.mediation.LoadState;
import app.ads.mediation.PlacementLoader;
import app.home.VallaVikViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger2;
import app.util2.TraceNames;
import app.view.track.ActivityLayoutTracker;
import app.view.track.ClickListenerAttacher;
import app.view.track.ViewTextUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.work.CoroutineWorker;

import scanner.ScannerHolder;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.primary_pages.common.BaseNoticeBannerLayout;
import com.facebook.m;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.g_2;
import com.facebook.appevents.l;
import com.facebook.appevents.o;
import com.facebook.internal.r_2;
import com.facebook.internal.u;
import com.facebook.internal.y_2;
import com.facebook.internal.z0;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.journeyapps.barcodescanner.CameraPreview;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k_2$c$a;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import camera.CameraController2;
import camera.CameraHolder;
import camera.CameraState;

import crashguard.CrashGuard;

import perf.PerfSessionType;
import perf.PerfTrace;

import java.util.ArrayList;
import java.util.Objects;

import mraid.ValreLixViewModel;

import privacy.SensitiveDataChecker;

import tasks.CancelableTask;

import viewtree.ViewHierarchy;

/**
 * Runs one of several deferred actions on the target object, chosen by kind.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target must have the type that run casts it to for this kind; a mismatch only shows up
     * when run throws ClassCastException.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) target);
                break;
            case 1:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) target);
                break;
            case 2:
                PlacementLoader loader = (PlacementLoader)target;
                AdvertisementPlacementId placementId = loader.placementId;
                AdProvider provider = loader.getCurrentProvider();
                if (provider != null) {
                    provider.getAdName();
                }
                Objects.toString(placementId);
                // Always reports LoadFail; the provider is null-checked because getCurrentProvider
                // may return null.
                loader.onLoadResult(LoadState.LoadFail);
                break;
            case 3:
                UnclosedAdDetector.c((UnclosedAdDetector) target);
                break;
            case 4:
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                break;
            case 5:
                ((CameraStateRegistry.OnConfigureAvailableListener) target).onConfigureAvailable();
                break;
            case 6:
                ((CancelableTask) target).cancel(true);
                break;
            case 7:
                DefaultAudioSink.c((DefaultAudioSink) target);
                break;
            case 8:
                CoroutineWorker.a((CoroutineWorker) target);
                break;
            case 9:
                String str = MainActivity.MAIN_MOVE_TAB;
                MainActivity mainActivity = (MainActivity) target;
                try {
                    // The callback is disabled before dispatching so the dispatcher skips it and
                    // hands the back press to the next enabled handler instead of calling it
                    // again. With no callback, nothing happens.
                    final var instance = mainActivity.backPressCallback;
                    if (instance != null) {
                        instance.setEnabled(false);
                        mainActivity.getOnBackPressedDispatcher().onBackPressed();
                    }
                } catch (IllegalStateException ex) {
                    // If dispatching throws IllegalStateException, finishing all activities of the
                    // task is the fallback; a NullPointerException is only logged.
                    Logger2.exception(ex);
                    mainActivity.finishAffinity();
                } catch (NullPointerException ex) {
                    Logger2.exception(ex);
                }
                break;
            case 10:
                ((VallaVikViewModel) target).activity.view.setVisibility(View.GONE);
                break;
            case 11:
                BaseNoticeBannerLayout.advancePage((BaseNoticeBannerLayout) target);
                break;
            case 12:
                AppStartTrace instance = AppStartTrace.m;
                AppStartTrace appStartTrace = (AppStartTrace) target;
                appStartTrace.getClass();

                // The app-start trace spans f to i, and its three subtraces run f to g, g to h and
                // h to i back to back, so their durations add up to the total. Marks at 1,000,000,
                // 1,200,000, 1,250,000 and 1,400,000 µs give subtraces of 200,000, 50,000 and
                // 150,000 µs and a total of 400,000 µs.
                final var newBuilder = PerfTrace.newBuilder();
                newBuilder.setName(TraceNames.APP_START_TRACE_NAME.toString());
                newBuilder.setClientStartTimeUs(appStartTrace.f.getMicros());
                newBuilder.setDurationUs(appStartTrace.f.getDurationMicros(appStartTrace.i));
                // Sized for exactly the three subtraces added below.
                final var arrayList = new ArrayList(3);
                final var newBuilder2 = PerfTrace.newBuilder();
                newBuilder2.setName(TraceNames.ON_CREATE_TRACE_NAME.toString());
                newBuilder2.setClientStartTimeUs(appStartTrace.f.getMicros());
                newBuilder2.setDurationUs(appStartTrace.f.getDurationMicros(appStartTrace.g));
                arrayList.add((PerfTrace) newBuilder2.build());
                final var newBuilder3 = PerfTrace.newBuilder();
                newBuilder3.setName(TraceNames.ON_START_TRACE_NAME.toString());
                newBuilder3.setClientStartTimeUs(appStartTrace.g.getMicros());
                newBuilder3.setDurationUs(appStartTrace.g.getDurationMicros(appStartTrace.h));
                arrayList.add((PerfTrace) newBuilder3.build());
                final var newBuilder4 = PerfTrace.newBuilder();
                newBuilder4.setName(TraceNames.ON_RESUME_TRACE_NAME.toString());
                newBuilder4.setClientStartTimeUs(appStartTrace.h.getMicros());
                newBuilder4.setDurationUs(appStartTrace.h.getDurationMicros(appStartTrace.i));
                arrayList.add((PerfTrace) newBuilder4.build());
                newBuilder.addAllSubtraces(arrayList).addPerfSessions(appStartTrace.j.build());
                PerfTrace perfTrace = (PerfTrace) newBuilder.build();
                final var value = PerfSessionType.FOREGROUND_BACKGROUND;
                appStartTrace.b.log(perfTrace, value);
                break;
            case 13:
                CameraPreview.a(((ScannerHolder) target).preview);
                break;
            case 14:
                ValreLixViewModel.Listener.invoke((ValreLixViewModel.Listener) target);
                break;
            case 15:
                m owner = (m) target;
                m.a_2 companion = m.Companion;
                // Throws if owner is null, before owner.a() runs.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.a();
                break;
            case 16:
                o reason = (o) target;
                // When the class is already marked as crashing the flush is skipped; otherwise any
                // Throwable goes to CrashGuard instead of escaping run.
                if (!CrashGuard.isObjectCrashing(g_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(reason, "$reason");
                        g_2.flushAndWait(reason);
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, g_2.class);
                    }
                }
                break;
            case 17:
                Bundle bundle = (Bundle) target;
                if (!CrashGuard.isObjectCrashing(UserDataStore.class)) {
                    try {
                        // Initialisation runs only while the flag is unset, and always before the
                        // bundle is applied.
                        if (!UserDataStore.b.get()) {
                            UserDataStore.INSTANCE.b();
                        }
                        // The bundle is merged in before the two maps are serialised, so both
                        // persisted JSON strings include it.
                        UserDataStore.INSTANCE.d(bundle);
                        final var userDataStore = UserDataStore.INSTANCE;
                        final var mapToJsonStr = z0.mapToJsonStr(UserDataStore.c);
                        userDataStore.e("com.facebook.appevents.UserDataStore.userData", mapToJsonStr);
                        final var userDataStore2 = UserDataStore.INSTANCE;
                        final var mapToJsonStr2 = z0.mapToJsonStr(UserDataStore.d);
                        userDataStore2.e("com.facebook.appevents.UserDataStore.internalUserData", mapToJsonStr2);
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(th2, UserDataStore.class);
                    }
                }
                break;
            case 18:
                ((r_2) ((u) target)).onCompleted();
                break;
            case 19:
                ((l) ((y_2) target)).onError();
                break;
            case 20:
                com.moloco.sdk.acm.eventprocessing.m.b((com.moloco.sdk.acm.eventprocessing.m) target);
                break;
            case 21:
                k_2$c$a.a((k_2) target);
                break;
            case 22:
                ActivityLayoutTracker activityLayoutTracker = (ActivityLayoutTracker) target;

                ActivityLayoutTracker.Companion companion2 = ActivityLayoutTracker.Companion;
                if (!CrashGuard.isObjectCrashing(ActivityLayoutTracker.class)) {
                    // Exceptions while scanning views are swallowed by the inner catch; only other
                    // Throwables, such as Errors, reach CrashGuard.
                    try {
                        Intrinsics.checkNotNullParameter(activityLayoutTracker, "this$0");
                        try {
                            // The activity reference is read twice and either read may be null;
                            // the loop runs only when the root view and the activity are both
                            // present.
                            View rootView = ViewHierarchy.getRootView((Activity) activityLayoutTracker.activityRef.get());
                            Activity activity = (Activity) activityLayoutTracker.activityRef.get();
                            if (rootView != null && activity != null) {
                                for (View view : ViewTextUtils.getAllClickableViews(rootView)) {
                                    if (!SensitiveDataChecker.isSensitiveUserData(view)) {
                                        String text = ViewTextUtils.getTextOfViewRecursively(view);
                                        // Only views whose text is 1 to 300 characters long get a
                                        // listener; empty and longer texts are skipped, as are
                                        // views flagged as sensitive.
                                        if (text.length() > 0 && text.length() <= 300) {
                                            ClickListenerAttacher.Companion companion3 = ClickListenerAttacher.Companion;
                                            String className = activity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(className, "activity.localClassName");
                                            companion3.attachListener$facebook_core_release(view, rootView, className);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    } catch (Throwable th3) {
                        CrashGuard.handleThrowable(th3, ActivityLayoutTracker.class);
                    }
                }
                break;
            case 23:
                // Raises the calling thread to priority -16, the value of
                // Process.THREAD_PRIORITY_AUDIO, before running the wrapped task. Nothing restores
                // it afterwards, so the thread keeps that priority after run returns.
                android.os.Process.setThreadPriority(-16);
                ((Runnable) target).run();
                break;
            case 24:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) target);
                break;
            case 25:
                CameraState cameraStateOld = ((CameraHolder) target).state;
                // The bound flag is cleared before refresh so the refresh sees the unbound state.
                cameraStateOld.bound = false;
                cameraStateOld.refresh();
                break;
            case 26:
                ((CameraController2) target).camera.changeCameraParameters(null);
                break;
            case 27:
                com.mbridge.msdk.config.component.common.network.connect.socket.c_2.a((com.mbridge.msdk.config.component.common.network.connect.socket.c_2) target);
                break;
            case 28:
                ((StreamVolumeManager) target).b();
                break;
            // Every kind outside 0 to 28, including negative ones, ends here.
            default:
                ((com.applovin.impl.a_2) target).b();
        }
    }
}
