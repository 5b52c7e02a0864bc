package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;

import cb0.l;
import cb0.n_2;

import mraid.i;
import mraid.p;
import mraid.r_2;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.primary_pages.common.BaseNoticeBannerLayout;
import com.facebook.appevents.g_2;
import com.facebook.appevents.h_2;
import com.facebook.appevents.j;
import com.facebook.appevents.o;
import com.facebook.appevents.x;
import com.facebook.b0_2;
import com.facebook.internal.w;
import com.facebook.internal.y_2;
import com.facebook.k0;
import com.facebook.l0_2;
import com.facebook.m0;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.internal.unity_bridge.internal.c_2$b;
import com.moloco.sdk.publisher.MolocoAdError;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import v40.q2;
import v40.y1;

import app.analytics2.AppNotifier;
import app.notification.channel.ItemCategory;
import notification2.Notification2;

/**
 * Runs one of several callbacks, chosen by {@code action}, on {@code target} with {@code argument}.
 */
public final class CallbackDispatcher implements Runnable {
    /**
     * Actions 0 to 28 have their own cases; any other value runs the default. target and argument
     * must have the types the chosen case casts to, or run() throws ClassCastException.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is action, target, argument, unlike IntCallbackDispatcher.
     */
    public CallbackDispatcher(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        String imagePath = null;
        // Used only by case 4. hasInMemoryCallback starts false and is set; hasOnDiskCallback
        // starts true and is cleared. imagePath is used only by case 20.
        boolean hasInMemoryCallback = false;
        boolean hasOnDiskCallback = true;
        switch (this.action) {
            case 0:
                ((TakePictureManager) this.target).e.remove((RequestWithCallback) this.argument);
                return;
            case 1:
                ImageCapture.OnImageCapturedCallback inMemoryCallback = ((TakePictureRequest) this.target).getInMemoryCallback();
                // This case needs an in-memory callback. A request made for on-disk output throws
                // NullPointerException here.
                Objects.requireNonNull(inMemoryCallback);
                ImageProxy imageProxy = (ImageProxy) this.argument;
                Objects.requireNonNull(imageProxy);
                inMemoryCallback.onCaptureSuccess(imageProxy);
                return;
            case 2:
                TakePictureRequest takePictureRequest = (TakePictureRequest) this.target;
                ImageCapture.OnImageSavedCallback onDiskCallback = takePictureRequest.getOnDiskCallback();
                Bitmap bitmap = (Bitmap) this.argument;
                // The on-disk callback takes precedence. With neither callback set, the bitmap is
                // dropped.
                if (onDiskCallback != null) {
                    takePictureRequest.getOnDiskCallback().onPostviewBitmapAvailable(bitmap);
                    return;
                } else if (takePictureRequest.getInMemoryCallback() != null) {
                    takePictureRequest.getInMemoryCallback().onPostviewBitmapAvailable(bitmap);
                    return;
                } else {
                    return;
                }
            case 3:
                ImageCapture.OnImageSavedCallback onDiskCallback2 = ((TakePictureRequest) this.target).getOnDiskCallback();
                // This case needs an on-disk callback and non-null results.
                Objects.requireNonNull(onDiskCallback2);
                ImageCapture.OutputFileResults outputFileResults = (ImageCapture.OutputFileResults) this.argument;
                Objects.requireNonNull(outputFileResults);
                onDiskCallback2.onImageSaved(outputFileResults);
                return;
            case 4:
                TakePictureRequest takePictureRequest2 = (TakePictureRequest) this.target;
                if (takePictureRequest2.getInMemoryCallback() != null) {
                    hasInMemoryCallback = true;
                }
                if (takePictureRequest2.getOnDiskCallback() == null) {
                    hasOnDiskCallback = false;
                }
                ImageCaptureException imageCaptureException = (ImageCaptureException) this.argument;
                // The two flags give four cases. Only in-memory goes to the in-memory onError
                // below. Only on-disk goes to the on-disk onError. Both or neither throws
                // IllegalStateException, so the exception is never dropped silently.
                if (!hasInMemoryCallback || hasOnDiskCallback) {
                    if (!hasOnDiskCallback || hasInMemoryCallback) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    ImageCapture.OnImageSavedCallback onDiskCallback3 = takePictureRequest2.getOnDiskCallback();
                    Objects.requireNonNull(onDiskCallback3);
                    onDiskCallback3.onError(imageCaptureException);
                    return;
                }
                ImageCapture.OnImageCapturedCallback inMemoryCallback2 = takePictureRequest2.getInMemoryCallback();
                Objects.requireNonNull(inMemoryCallback2);
                inMemoryCallback2.onError(imageCaptureException);
                return;
            case 5:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 6:
                UnclosedAdDetector.a((UnclosedAdDetector) this.target, (String) this.argument);
                return;
            case 7:
                CameraRepository cameraRepository = (CameraRepository) this.target;
                CameraInternal cameraInternal = (CameraInternal) this.argument;
                // The removal and the empty check run under one monitor, so no other holder of
                // cameraRepository.a observes c between them.
                synchronized (cameraRepository.a) {
                    cameraRepository.c.remove(cameraInternal);
                    if (cameraRepository.c.isEmpty()) {
                        // Removing the last camera requires e to be non-null, or checkNotNull
                        // throws. e.set(null) is called before the field is cleared, because
                        // clearing first would lose the reference.
                        Preconditions.checkNotNull(cameraRepository.e);
                        cameraRepository.e.set(null);
                        cameraRepository.e = null;
                        cameraRepository.d = null;
                    }
                }
                return;
            case 8:
                Observable.Observer observer = (Observable.Observer) this.argument;
                ConstantObservable constantObservable = ConstantObservable.b;
                ConstantObservable constantObservable2 = (ConstantObservable) this.target;
                // getClass() throws NullPointerException when target is null.
                constantObservable2.getClass();
                try {
                    // Checked failures of a.get() are delivered to onError instead of escaping
                    // run().
                    observer.onNewData(constantObservable2.a.get());
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    observer.onError(e);
                    return;
                }
            case 9:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                String stackTrace = (String) this.argument;
                Size size = DeferrableSurface.SIZE_UNDEFINED;
                try {
                    // Blocks until e completes. On normal completion, m is decremented first, so a
                    // receives the new value.
                    deferrableSurface.e.get();
                    deferrableSurface.a(DeferrableSurface.m.decrementAndGet(), DeferrableSurface.l.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    // Any failure of e.get() is logged with the stack trace passed in as argument,
                    // then rethrown as IllegalArgumentException. c and b are read under the a_5
                    // monitor, so the message shows a consistent pair.
                    Logger.e("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (deferrableSurface.a_5) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{deferrableSurface, deferrableSurface.c, Integer.valueOf(deferrableSurface.b)}), e);
                    }
                }
            case 10:
                LiveDataObservable liveDataObservable = (LiveDataObservable) this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.argument;
                // A null result means no value was ever posted and fails the future. Otherwise the
                // future gets the value, or the error, which must be non-null.
                LiveDataObservable.Result result = (LiveDataObservable.Result) liveDataObservable.a.getValue();
                if (result == null) {
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else if (result.completedSuccessfully()) {
                    completer.set(result.getValue());
                    return;
                } else {
                    Preconditions.checkNotNull(result.getError());
                    completer.setException(result.getError());
                    return;
                }
            case 11:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 12:
                DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 13:
                Context activityContext = (MainActivity) this.target;
                TextView textView = (TextView) this.argument;
                String moveTab = MainActivity.MAIN_MOVE_TAB;
                activityContext.getClass();
                // A null view is ignored. A count of 0 or less hides it (8 is View.GONE). 100 or
                // more shows the over-limit string; 7 shows "7". 0 is View.VISIBLE.
                if (textView != null) {
                    int channelNotificationCount = AppNotifier.INSTANCE.getChannelNotificationCount(ItemCategory.NoticeRegisterPush.name());
                    if (channelNotificationCount <= 0) {
                        textView.setVisibility(8);
                        return;
                    }
                    if (channelNotificationCount >= 100) {
                        textView.setText(activityContext.getString(R.string.badge_count_over_limit));
                    } else {
                        textView.setText(String.valueOf(channelNotificationCount));
                    }
                    textView.setVisibility(0);
                    return;
                }
                return;
            case 14:
                BaseNoticeBannerLayout.BannerCompanion bannerCompanion = BaseNoticeBannerLayout.Companion;
                // Jumps without animation to the page whose index equals the number of notices in
                // use. With 3 notices, that is page 3.
                int noticeCount = ((BaseNoticeBannerLayout) this.argument).getUsingNoticeInfoList().size();
                ((ViewPager2) this.target).setCurrentItem(noticeCount, false);
                return;
            case 15:
                AppNotifier.INSTANCE.notify((Notification2) this.target, (Event) this.argument);
                return;
            case 16:
                Runnable runnable = (Runnable) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    // Counting down in finally releases anyone waiting on the latch even when the
                    // runnable throws. The exception still propagates.
                    countDownLatch.countDown();
                }
            case 17:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (q2) this.argument);
                return;
            case 18:
                Processor processor = (Processor) this.target;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) this.argument;
                // Every listener is told the work did not reschedule (false). The calls run while
                // k's monitor is held, so a blocking listener holds it too.
                synchronized (processor.k) {
                    Iterator it = ((ArrayList<ExecutionListener>) processor.j).iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workGenerationalId, false);
                    }
                }
                return;
            case 19:
                // The argument is cancelled, with interruption allowed, only when q is already
                // cancelled; otherwise nothing happens.
                if (((WorkerWrapper) this.target).q.isCancelled()) {
                    ((y1) this.argument).cancel(true);
                    return;
                }
                return;
            case 20:
                n_2 owner = ((l) this.target).a;
                // When d is set, the bitmap is written as a JPEG at quality 100 to a temp file in
                // the cache directory. On IOException, imagePath stays null.
                boolean returnImagePath = owner.d;
                Activity activity = owner.a;
                cb0.b_2 scanResult = (cb0.b_2) this.argument;
                if (returnImagePath) {
                    Bitmap barcodeBitmap = scanResult.getBitmap();
                    try {
                        File imageFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        barcodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = imageFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.toString();
                    }
                }
                // -1 is Activity.RESULT_OK. It is sent even when no image file was written; the
                // intent then gets a null path. The result is set before owner.a() runs.
                activity.setResult(-1, n_2.resultIntent(scanResult, imagePath));
                owner.a();
                return;
            case 21:
                i.a((i) this.target, (r_2) this.argument);
                return;
            case 22:
                p.a_2.a((View[]) this.target, (p.a_2) this.argument);
                return;
            case 23:
                ArrayList callbacks = (ArrayList) this.target;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                l0_2 requests = (l0_2) this.argument;
                Intrinsics.checkNotNullParameter(requests, "$requests");
                // Per-request completions run first, then batch completion. A batch callback that
                // is not a com.facebook.l throws ClassCastException at the cast.
                Iterator it2 = callbacks.iterator();
                while (it2.hasNext()) {
                    Pair pair = (Pair) it2.next();
                    ((b0_2) pair.first).onCompleted((m0) pair.second);
                }
                for (k0 callback : requests.getCallbacks()) {
                    ((com.facebook.l) callback).onBatchCompleted(requests);
                }
                return;
            case 24:
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) this.target;
                com.facebook.appevents.c_2 appEvent = (com.facebook.appevents.c_2) this.argument;
                // The whole step is skipped when the class is marked as crashing. Any Throwable
                // goes to handleThrowable and never propagates to the caller.
                if (!hy.b_2.isObjectCrashing(g_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                        g_2.a.addEvent(accessTokenAppId, appEvent);
                        // Flushes at once when more than 100 events are queued, unless flush
                        // behavior is EXPLICIT_ONLY. The 101st event triggers it and the 100th
                        // does not. Otherwise a flush is scheduled 15 seconds out, but only if
                        // g_2.c holds no pending one.
                        if (com.facebook.appevents.i.Companion.getFlushBehavior() != com.facebook.appevents.i.b_2.EXPLICIT_ONLY && g_2.a.getEventCount() > 100) {
                            g_2.flushAndWait(o.EVENT_THRESHOLD);
                        } else if (g_2.c == null) {
                            g_2.c = g_2.b.schedule(g_2.d, 15, TimeUnit.SECONDS);
                        }
                    } catch (Throwable t) {
                        hy.b_2.handleThrowable(t, g_2.class);
                    }
                }
                return;
            case 25:
                com.facebook.appevents.a_2 eventsTokenAppId = (com.facebook.appevents.a_2) this.target;
                x appEvents = (x) this.argument;
                if (!hy.b_2.isObjectCrashing(g_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventsTokenAppId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                        h_2.persistEvents(eventsTokenAppId, appEvents);
                        return;
                    } catch (Throwable t) {
                        hy.b_2.handleThrowable(t, g_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 26:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                j logger = (j) this.argument;
                Intrinsics.checkNotNullParameter(logger, "$logger");
                Bundle bundle = new Bundle();
                // classNames, keys and the bit position are parallel by index. Entry i sets
                // keys[i] to 1 and bit i of bitmask. The loop bound 11 must match both array
                // lengths. If only the first two classes load, the bitmask is 0b11 = 3.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"};
                int bitmask = 0;
                for (int index = 0; index < 11; index++) {
                    String className = classNames[index];
                    String key = keys[index];
                    try {
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException unused) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // Logs only when the set of loaded classes differs from the stored mask, which
                // defaults to 0. A run that finds none of the classes and has nothing stored logs
                // nothing. Mode 0 is Context.MODE_PRIVATE.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.logEventImplicitly("fb_sdk_initialize", null, bundle);
                }
                return;
            case 27:
                ((com.facebook.appevents.l) (y_2) this.target).onSuccess((w) this.argument);
                return;
            case 28:
                com.moloco.sdk.internal.unity_bridge.internal.c_2.a((MolocoUnityShowCallback) this.target, (String) this.argument);
                return;
            default:
                // Reached for every action outside 0 to 28.
                c_2$b.a((MolocoUnityShowCallback) this.target, (MolocoAdError) this.argument);
                return;
        }
    }
}
