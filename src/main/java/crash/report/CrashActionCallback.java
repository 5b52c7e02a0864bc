/*
 * Routes callbacks from many libraries through one class. Each instance keeps a target object and
 * an integer kind, and every interface method casts target to the type that callback needs and
 * forwards the call to it. Methods with more than one case switch on kind to pick the target type
 * and the call; the other methods ignore kind. Both fields are final and set once, so an instance
 * stays bound to a single use. A target whose runtime type does not match the method invoked and
 * its kind fails with ClassCastException only when the callback fires, not at construction.
 */
package crash.report;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;

import app.briberel.BribeRelKeywordFragment;

import ads.vast.AdPlaybackController;

import app.home.ConsentDismissListener;

import app.prefs.AppSettings;

import app.prefs.AdTimePreferences;

import app.notify.AppUtils;

import app.pages.migration.PageSettings;

import vallavik.VallaVikResultFragment;

import app.privacy.imagefilter.VallaVikFilterSelectFragment;

import app.privacy.imagefilter.DetectionFilterPanel;

import app.beltalor.BeltaLorProgressFragment;

import app.ads.mediation.AdStateListener;

import app.ads.mediation.LoadState;

import app.request.BaseRequest;

import app.tasks3.DeferredContinuation;

import app.tasks3.Task2;

import app.common.util.ActionCallback;

import camera.CameraRunnable;

import crash.send.SessionReport;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import mraid.MraidController;

import mraid.MraidListener;

import com.applovin.impl.e6_2;
import com.applovin.impl.r2;
import com.applovin.impl.u4_2;
import com.dorvira.alyac.user_interface.MainActivity;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.collect.ImmutableList;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.view.AdVideoView;
import com.vungle.ads.internal.ui.view.VideoContentView;

import java.io.File;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Shared callback that forwards to one of several targets, chosen by {@link #kind}.
 */
public final class CrashActionCallback implements DeferredHandler, OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver, Consumer, ActionCallback,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, MraidListener, AdVideoView.VideoTransformCallback,
        ActivityResultCallback, Continuation, DeferredContinuation, AdStateListener, FragmentResultListener, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent, u4_2.b_2 {
    /**
     * Selects the branch in methods that switch on it: 1 for the keyword fragment's insets, 11 for
     * MraidActivity results, 13 for the report send task, 18 to 24 for player events, and 27 and
     * 28 in a(). Any unmatched value takes each switch's default branch.
     */
    public final int kind;
    /**
     * Object the callback forwards to. For invoke(Object) it is the event payload itself. Its
     * required type depends on the method called and on kind.
     */
    public final Object target;

    public CrashActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind. The target must be an MraidController, which is passed to the static
     * dispatchEvent.
     */
    @Override
    public void onEvent() {
        MraidController.dispatchEvent((MraidController) target);
    }

    @Override
    public void accept(Object o) {
        // Every kind casts target to ImmutableList.Builder.
        switch (kind) {
            default:
                {
                    ((ImmutableList.Builder) target).add((CuesWithTiming) o);
                    return;
                }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            default:
                {
                    LiveDataObservable observable = (LiveDataObservable) target;
                    // Posts a CameraRunnable holding the observable and the completer to the
                    // main-thread executor, then returns at once. The future is completed later
                    // through that completer, not here.
                    CameraXExecutors.mainThreadExecutor().execute(new CameraRunnable(10, observable, completer));
                    // The returned string is the debug label the adapter attaches to the future.
                    // For example, with an uptime of 5200 ms it is the observable's text followed
                    // by " [fetch@5200]".
                    return observable + " [fetch@" + SystemClock.uptimeMillis() + "]";
                }
        }
    }

    @Override
    public void doAction() {
        AdPlaybackController.performAction((AdPlaybackController) target);
    }

    /**
     * Runs when the deferred provider becomes available. It logs that the component is available,
     * then hands provider.get(), cast to CrashSessionBridge, to the proxy's nativeComponent. The
     * target must be a NativeComponentProxy.
     */
    @Override
    public void handle(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        CrashLogger.getLogger().d("Crashlytics native component now available.");
        proxy.nativeComponent.set((CrashSessionBridge) provider.get());
    }

    /**
     * Called after a listener iteration finishes. It wraps the collected flags in Player.Events
     * and reports them to listener o, with target as the player.
     */
    @Override
    public void invoke(Object o, FlagSet set) {
        ((Player.Listener) o).onEvents((SimpleBasePlayer) target, new Player.Events(set));
    }

    /**
     * Kind 11 treats target as MraidActivity, and every other kind treats it as VastActivity. In
     * both cases o must be an ActivityResult.
     */
    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 11:
                MraidActivity.a((MraidActivity) target, (ActivityResult) o);
                return;
            default:
                VastActivity.a((VastActivity) target, (ActivityResult) o);
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        Object owner = target;
        // Kind 1 adjusts the keyword fragment's ad area. Any other kind hands the view and insets
        // to AdActivity.b and returns whatever it returns.
        switch (kind) {
            case 1:
                {
                    // Hide the footer while the keyboard is shown
                    boolean visible = compat.isVisible(WindowInsetsCompat.Type.ime());
                    // The ad area is null until the fragment's view is built. The insets are then
                    // returned untouched.
                    View footer = ((BribeRelKeywordFragment) owner).layoutAdvertisementArea;
                    if (footer != null) {
                        // 8 and 0 are View.GONE and View.VISIBLE. While the keyboard is up the
                        // area is removed from layout, and it comes back once the keyboard closes.
                        footer.setVisibility(visible ? 8 : 0);
                    }
                    // The same insets come back whether or not the footer exists, so this branch
                    // consumes nothing.
                    return compat;
                }
            default:
                return AdActivity.b((AdActivity) owner, view, compat);
        }
    }

    /**
     * Reacts to the full-screen ad's load state. A finished load shows the ad right away, a
     * successful show is recorded, and every other state is ignored.
     */
    @Override
    public void onChanged(LoadState state) {
        BeltaLorProgressFragment fragment = (BeltaLorProgressFragment) target;
        if (state == LoadState.LoadSuccess) {
            fragment.fullAdLoader.show();
            return;
        }
        if (state == LoadState.ShowSuccess) {
            // Stores the next show count from AppUtils, then the current wall-clock time in epoch
            // milliseconds, so both values are updated on each successful show.
            AppSettings.INSTANCE.setShowFullAdCount(AppUtils.Companion.getNextShowFullAdCount());
            AdTimePreferences.INSTANCE.setFileCleanInterstitialAdTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        MainActivity activity = (MainActivity) target;
        // Only REQUIRED saves true. Every other status, including an unknown one, saves false.
        boolean required = activity.consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        PageSettings.INSTANCE.setPrivacyOptionRequired(required);
        activity.consentInformation.canRequestAds();
        // UMP shows the form only when consent is required. Dismissal is reported to a new
        // ConsentDismissListener.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(0));
    }

    /**
     * requestKey is not checked, so any result delivered to this listener is read as a filter
     * selection and pushed into the result fragment's filter bar.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        Set<String> selectedKeys = VallaVikFilterSelectFragment.Companion.readSelectedKeys(bundle);
        DetectionFilterPanel filterBarController = ((VallaVikResultFragment) target).filterBarController;
        filterBarController.setSelectionFromExternal((Collection) selectedKeys);
    }

    @Override
    public void onVideoTransformed(float f, float f1) {
        VideoContentView.b((VideoContentView) target, f, f1);
    }

    @Override
    public Object then(Task2 task) {
        // Passes the finished task to BaseRequest.handleTaskResult with target as the request, and
        // returns that result unchanged.
        return BaseRequest.handleTaskResult((BaseRequest) target, task);
    }

    @Override
    public void a(boolean z, Object o, Object o1) {
        // Kind 27 casts o to r2 and o1 to Exception. Kind 28 passes target as a Runnable. Every
        // other kind treats target as u4_2.a_2.
        switch (kind) {
            case 27:
                {
                    r2 r = (r2) o;
                    Exception exception = (Exception) o1;
                    e6_2.e((e6_2) target, z, r, exception);
                    return;
                }
            case 28:
                u4_2.b((Runnable) target, z, o, o1);
                return;
            default:
                u4_2.c((u4_2.a_2) target, z, o, o1);
                return;
        }
    }

    /**
     * Delivers one player event: o is the listener and target is the payload, typed by kind. For
     * example, kind 21 passes target as a CueGroup to onCues. Kind 22 reads the metadata from the
     * target's field a.P. Any kind outside 18 to 24 reports target as a VideoSize.
     */
    @Override
    public void invoke(Object o) {
        Object value = target;
        Player.Listener listener = (Player.Listener) o;
        switch (kind) {
            case 18:
                listener.onMediaMetadataChanged((MediaMetadata) value);
                return;
            case 19:
                listener.onAudioAttributesChanged((AudioAttributes) value);
                return;
            case 20:
                listener.onTrackSelectionParametersChanged((TrackSelectionParameters) value);
                return;
            case 21:
                listener.onCues((CueGroup) value);
                return;
            case 22:
                listener.onMediaMetadataChanged(((com.google.android.exoplayer2.a_2) value).a.P);
                return;
            case 23:
                listener.onMetadata((Metadata) value);
                return;
            case 24:
                listener.onDeviceInfoChanged((DeviceInfo) value);
                return;
            default:
                listener.onVideoSizeChanged((VideoSize) value);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        // Kind 13 turns the report send task into a Boolean. Any other kind counts down the target
        // latch and returns null whether or not the task succeeded, so a waiting thread is
        // released on failure as well.
        switch (kind) {
            case 13:
                {
                    boolean enqueued;
                    if (task.isSuccessful()) {
                        SessionReport result = (SessionReport) task.getResult();
                        CrashLogger.getLogger()
                                .d("Crashlytics report successfully enqueued to DataTransport: " + result.getSessionId());
                        File reportFile = result.getReportFile();
                        // A failed delete only logs a warning. The result stays true because the
                        // report was already enqueued.
                        if (reportFile.delete()) {
                            CrashLogger.getLogger().d("Deleted report file: " + reportFile.getPath());
                        } else {
                            CrashLogger.getLogger().w("Crashlytics could not delete report file: " + reportFile.getPath());
                        }
                        enqueued = true;
                    } else {
                        CrashLogger.getLogger()
                                .w("Crashlytics report could not be enqueued to DataTransport", task.getException());
                        enqueued = false;
                    }
                    // Autoboxed to Boolean: true after a successful enqueue, false otherwise, with
                    // the task's exception logged.
                    return enqueued;
                }
            default:
                ((CountDownLatch) target).countDown();
                return null;
        }
    }
}
