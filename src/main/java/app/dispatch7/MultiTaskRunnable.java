package app.dispatch7;

import android.content.Context;
import android.content.Intent;

import androidx.camera.core.CameraExecutor;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import components.LazySet;
import components.OptionalProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ads.targetpick.TargetPickAdListener;

import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.Uk;
import com.inmobi.media.V2;
import com.inmobi.media.W1;
import com.inmobi.media.ak_2;
import com.inmobi.media.m3;
import com.inmobi.media.nh_2;
import com.inmobi.media.oh_2;
import com.inmobi.media.pi_2;
import com.inmobi.media.xk_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;

import deferred.impl.CompleteCallback;
import deferred.impl.ContinueWithCallback;

import events.Event;
import events.EventHandler;

import inject.DeferredHandler;
import injection.contracts.Provider;

import perf.PerfPreferences;

import app.tasks3.Task2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs one of many unrelated actions chosen by type. first and second are cast to whatever that
 * case needs, so a mismatched pair fails with ClassCastException only when run.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(int n, Object object, Object object2) {
        this.type = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Covers every type outside 0 to 28. Type 0 is not the default: it falls out of the
            // switch to Uk.a with an xk_2.
            default: {
                ContinueWithCallback.runContinuation((Task2)this.first, (ContinueWithCallback)this.second);
                return;
            }
            case 28: {
                CompleteCallback.notifyComplete((CompleteCallback)this.first, (Task2)this.second);
                return;
            }
            case 27: {
                com.mbridge.msdk.setting.i.a((String)this.second, (com.mbridge.msdk.setting.i)this.first);
                return;
            }
            case 26: {
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)this.first, (Exception)this.second);
                return;
            }
            case 25: {
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher)this.first, (String)this.second);
                return;
            }
            case 24: {
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher)this.first, (VideoSize)this.second);
                return;
            }
            case 23: {
                Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
                ((Preview.SurfaceProvider)this.first).onSurfaceRequested((SurfaceRequest)this.second);
                return;
            }
            case 22: {
                Preview preview = (Preview)this.first;
                SurfaceEdge surfaceEdge = preview.u;
                // checkMainThread throws unless called on the main thread, so this case must run
                // there.
                Threads.checkMainThread();
                CameraInternal cameraInternal = preview.getCamera();
                // The edge is invalidated only if the preview is still bound to the camera this
                // task was created with. Otherwise nothing happens.
                if (((CameraInternal)this.second) == cameraInternal) {
                    surfaceEdge.invalidate();
                }
                return;
            }
            case 21: {
                MetadataImageReader metadataImageReader = (MetadataImageReader)this.first;
                ((ImageReaderProxy.OnImageAvailableListener)this.second).onImageAvailable(metadataImageReader);
                return;
            }
            case 20: {
                int n = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
                ((SafeCloseImageReaderProxy)this.first).safeClose();
                // The second reader may be null. The first one is always closed.
                if (((SafeCloseImageReaderProxy)this.second) != null) {
                    ((SafeCloseImageReaderProxy)this.second).safeClose();
                }
                return;
            }
            case 19: {
                CameraX cameraX = (CameraX)this.first;
                CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer)this.second;
                // When cameraX.f is set, the camera executor is shut down, checking isShutdown
                // under its lock, before f.quit() is called.
                if (cameraX.f != null) {
                    Executor executor = cameraX.d;
                    if (executor instanceof CameraExecutor) {
                        CameraExecutor cameraExecutor = (CameraExecutor)executor;
                        Object object = cameraExecutor.a;
                        synchronized (object) {
                            if (!cameraExecutor.b.isShutdown()) {
                                cameraExecutor.b.shutdown();
                            }
                        }
                    }
                    cameraX.f.quit();
                }
                // Completes with null whether or not anything was shut down, so waiters are always
                // released.
                completer2.set((Object)null);
                return;
            }
            case 18: {
                AndroidPlatform.a((AndroidPlatform)this.first, (Consumer)this.second);
                return;
            }
            case 17: {
                InMobiSdk.b((SdkInitializationListener)this.first, (String)this.second);
                return;
            }
            case 16: {
                PerfPreferences perfPreferences = (PerfPreferences)this.first;
                Context context = (Context)this.second;
                // Prefs are opened only once. A null context leaves them unset, so a later run can
                // retry.
                if (perfPreferences.sharedPreferences == null && context != null) {
                    perfPreferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            case 15: {
                ((EventHandler)((Map.Entry)this.first).getKey()).handle((Event)this.second);
                return;
            }
            case 14: {
                LazySet lazySet = (LazySet)this.first;
                Provider provider = (Provider)this.second;
                // Under the set's lock: before values exist, providers are queued. After that,
                // each provider is resolved at once with get().
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            }
            case 13: {
                OptionalProvider optionalProvider = (OptionalProvider)this.first;
                Provider provider = (Provider)this.second;
                // A second provide() throws, because only the first call replaces EMPTY_PROVIDER.
                if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler handler;
                // The handler is taken and cleared under the lock but called outside it, so
                // handler code runs without holding the provider's monitor.
                synchronized (optionalProvider) {
                    handler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                handler.handle(provider);
                return;
            }
            case 12: {
                NetworkTypeObserver.a((NetworkTypeObserver)this.first, (NetworkTypeObserver.Listener)this.second);
                return;
            }
            case 11: {
                // Only the exact string "200" sets the banner. Any other value does nothing.
                if (Intrinsics.areEqual("200", (String)this.first)) {
                    ((TargetPickAdListener)this.second).getLayout().setAdBanner();
                }
                return;
            }
            case 10: {
                FilePreferences.a((FilePreferences)this.first, (HashMap)this.second);
                return;
            }
            case 9: {
                pi_2.d((pi_2)this.first, (String)this.second);
                return;
            }
            case 8: {
                oh_2.a((Function1)this.first, (nh_2)this.second);
                return;
            }
            case 7: {
                m3.a((V2)this.first, (m3)this.second);
                return;
            }
            case 6: {
                // Cases 5 and 6 pick different l1.a overloads through the cast type of second.
                com.inmobi.media.l1.a((com.inmobi.media.l1)this.first, (xk_2)this.second);
                return;
            }
            case 5: {
                com.inmobi.media.l1.a((com.inmobi.media.l1)this.first, (pi_2)this.second);
                return;
            }
            case 4: {
                ak_2.a((Intent)this.first, (Context)this.second);
                return;
            }
            case 3: {
                W1.a((W1)this.first, (InMobiAudio)this.second);
                return;
            }
            case 2: {
                // Cases 0, 1 and 2 pick different Uk.a overloads through the cast type of second.
                Uk.a((Uk)this.first, (String)this.second);
                return;
            }
            case 1: {
                Uk.a((Uk)this.first, (InMobiAdRequestStatus)this.second);
                return;
            }
            case 0: 
        }
        Uk.a((Uk)this.first, (xk_2)this.second);
    }
}
