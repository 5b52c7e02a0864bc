/*
 * Packs one deferred call into a Runnable: index picks which of 30 branches run takes, and target,
 * first and second are the arguments that branch casts to the types it expects. The branches cover
 * placement ad loading, bottom sheet and dialog display, media event dispatch, WorkManager
 * completion and update futures, ad controller dispatch and helper calls into bundled SDKs.
 * Nothing is checked at construction, so a mismatch between index and the stored objects only
 * shows up when run is called, as a ClassCastException or a failing call on whatever thread runs
 * it.
 */
package app.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.WorkRequest;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.futures.SettableFuture;

import app.adcontrol.AdController;
import app.adcontrol.callback.AdControllerCallback;
import app.callbacks.IndexedCallback;
import app.concurrent.CancelableTask;
import app.di.DialogManager;
import app.dialog.DialogInfo;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.BottomSheetInfo;
import app.bottomsheet.BottomSheetManager;

import com.applovin.impl.a1;
import com.applovin.impl.e5_2;
import com.applovin.impl.f2_2;
import com.applovin.impl.f5;
import com.applovin.impl.g1;
import com.applovin.impl.g2;
import com.applovin.impl.h1;
import com.applovin.impl.h4_2;
import com.applovin.impl.mediation.h_2;
import com.applovin.impl.n7_2;
import com.applovin.impl.n8_2;
import com.applovin.impl.p8_2;
import com.applovin.impl.r5;
import com.applovin.impl.sdk.l;
import com.applovin.impl.u4;
import com.applovin.impl.v2;
import com.applovin.impl.w0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.internal.unity_bridge.internal.c_2$a;
import com.moloco.sdk.publisher.MolocoAdError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

// Runs one of several deferred calls, chosen by index, on the stored target and arguments.
public final class DelegatingRunnable implements Runnable {
    /**
     * Branch selector for run; 0 through 28 have their own cases, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int index;
    /**
     * Receiver or leading argument of the chosen call; in case 6 it is the future that receives
     * the result.
     */
    public final Object target;
    /**
     * Slot whose expected type depends on index; the second constructor always puts its Activity
     * here.
     */
    public final Object first;
    /**
     * The two constructors take this slot in different parameter positions, so callers must follow
     * the order each one declares.
     */
    public final Object second;

    /**
     * Stores the slots as given, for branches whose first slot is not an Activity, such as case 1,
     * where first is the BottomSheetInfo and second is the FragmentActivity.
     */
    public DelegatingRunnable(Object target, int index, Object first, Object second) {
        this.index = index;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before the Activity but stores the Activity in first, the layout that cases 0,
     * 3 and 11 cast to; for example new DelegatingRunnable(provider, loader, activity, 0) leaves
     * first = activity and second = loader.
     */
    public DelegatingRunnable(Object target, Object second, Activity activity, int index) {
        this.index = index;
        this.target = target;
        this.second = second;
        this.first = activity;
    }

    /**
     * Each case casts the slots and forwards them; a wrong type in any slot throws
     * ClassCastException out of run instead of being skipped.
     */
    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // The provider in target loads on the Activity in first for the placement held by
                // the loader in second; the listener it receives is an IndexedCallback built from
                // 12, the provider and the loader, not the loader's own index-checking lambda.
                PlacementLoader placementLoader = (PlacementLoader) this.second;
                ((AdProvider) this.target).load((Activity) this.first, placementLoader.placementId, new IndexedCallback(12, (AdProvider) this.target, placementLoader));
                return;

            case 1:
                // Here first is the sheet info and second is the activity, the reverse of case 3.
                BottomSheetManager.showBottomSheetInActivity((BottomSheetManager) this.target, (BottomSheetInfo) this.first, (FragmentActivity) this.second);
                return;

            case 2:
                // media3 audio types, with the Format in first and the reuse evaluation in second;
                // case 26 makes the same call on exoplayer2 types.
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.first, (DecoderReuseEvaluation) this.second);
                return;

            case 3:
                // The dialog info comes from second and the Activity from first, the layout the
                // second constructor produces.
                DialogManager.showDialogOnActivity((DialogManager) this.target, (DialogInfo) this.second, (Activity) this.first);
                return;

            case 4:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.first, (Exception) this.second);
                return;

            case 5:
                Processor processor = (Processor) this.target;
                CancelableTask cancelableTask = (CancelableTask) this.first;
                WorkerWrapper wrapper = (WorkerWrapper) this.second;
                String processorTag = Processor.l;
                // Starts as true so that, if get() throws InterruptedException or
                // ExecutionException, listeners still receive true as the reschedule flag.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) cancelableTask.get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                // The comparison, the call to a and the listener loop all run under the
                // processor's k monitor, so they cannot interleave with other code that locks k.
                synchronized (((Processor) processor).k) {
                    WorkGenerationalId generationalId = wrapper.getWorkGenerationalId();
                    String workSpecId = generationalId.getWorkSpecId();
                    // The check is by reference: a is called only when b returns this very
                    // wrapper, and is skipped when b yields a different one for the same id.
                    if (((Processor) processor).b(workSpecId) == wrapper) {
                        ((Processor) processor).a(workSpecId);
                    }
                    Logger.get().debug(Processor.l, ((Processor) processor).getClass().getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
                    // Every ExecutionListener in j receives the generational id and the flag in
                    // list order, while the lock is still held.
                    for (ExecutionListener executionListener : (ArrayList<ExecutionListener>) ((Processor) processor).j) {
                        executionListener.onExecuted(generationalId, needsReschedule);
                    }
                }
                return;

            case 6:
                WorkManagerImpl workImplResult = (WorkManagerImpl) this.first;
                // These null checks run before the cancellation check and outside the try, so a
                // null first or second throws out of run instead of failing the future.
                Intrinsics.checkNotNullParameter(workImplResult, "$this_updateWorkImpl");
                WorkRequest workRequest = (WorkRequest) this.second;
                Intrinsics.checkNotNullParameter(workRequest, "$workRequest");
                SettableFuture future = (SettableFuture) this.target;
                // A cancelled future is left untouched and no update is attempted.
                if (!future.isCancelled()) {
                    try {
                        Processor processor2 = workImplResult.getProcessor();
                        Intrinsics.checkNotNullExpressionValue(processor2, "processor");
                        WorkDatabase workDatabase = workImplResult.getWorkDatabase();
                        Intrinsics.checkNotNullExpressionValue(workDatabase, "workDatabase");
                        Configuration configuration = workImplResult.getConfiguration();
                        Intrinsics.checkNotNullExpressionValue(configuration, "configuration");
                        List<Scheduler> schedulers = workImplResult.getSchedulers();
                        Intrinsics.checkNotNullExpressionValue(schedulers, "schedulers");
                        // WorkerUpdater.a receives the manager's processor, database,
                        // configuration and schedulers together with the request's spec and tags,
                        // and whatever it returns is set on the future.
                        future.set(WorkerUpdater.a(processor2, workDatabase, configuration, schedulers, workRequest.getWorkSpec(), workRequest.getTags()));
                        return;
                    } catch (Throwable th) {
                        // Any Throwable raised while gathering the parts or inside
                        // WorkerUpdater.a, errors included, is stored on the future rather than
                        // thrown out of run.
                        future.setException(th);
                        return;
                    }
                }
                return;

            case 7:
                // The callback comes from first and the Runnable from second.
                AdController.dispatch((AdController) this.target, (AdControllerCallback) this.first, (Runnable) this.second);
                return;

            case 8:
                // Cases 8 and 9 share the target and String slots but cast second differently:
                // case 8 needs a MolocoAdError.AdCreateError, while case 9 takes a MolocoAdError.
                com.moloco.sdk.internal.unity_bridge.internal.c_2.a((MolocoUnityLoadCallback) this.target, (String) this.first, (MolocoAdError.AdCreateError) this.second);
                return;

            case 9:
                c_2$a.a((MolocoUnityLoadCallback) this.target, (String) this.first, (MolocoAdError) this.second);
                return;

            case 10:
                ((g_2) this.target).c.updateMediaPeriodQueueInfo(((com.google.common.collect.n_2.a_2) this.first).build(), (MediaSource.MediaPeriodId) this.second);
                return;

            case 11:
                // The Activity is read from first and the w0_2 value from second, matching the
                // second constructor.
                a1.b((a1) this.target, (w0_2) this.second, (Activity) this.first);
                return;

            case 12:
                // Cases 12 through 24 forward the three slots unchanged to static helpers; the
                // casts on each line fix what a caller must store in each slot.
                g1.b((g1) this.target, (h1) this.first, (CustomTabsSession) this.second);
                return;

            case 13:
                g1.a((g1) this.target, (List) this.first, (CustomTabsSession) this.second);
                return;

            case 14:
                g2.b((g2) this.target, (f2_2) this.first, (List) this.second);
                return;

            case 15:
                h4_2.d((h4_2) this.target, (String) this.first, (Runnable) this.second);
                return;

            case 16:
                h4_2.a((h4_2) this.target, (View) this.first, (List) this.second);
                return;

            case 17:
                n7_2.b((l) this.target, (String) this.first, (com.applovin.impl.sdk.ad.b_2) this.second);
                return;

            case 18:
                n8_2.g((n8_2) this.target, (com.applovin.impl.sdk.network.e_2) this.first, (AppLovinPostbackListener) this.second);
                return;

            case 19:
                p8_2.b((WebView) this.target, (String) this.first, (u4) this.second);
                return;

            case 20:
                r5.e((r5) this.target, (f5) this.first, (e5_2.a_2) this.second);
                return;

            case 21:
                u4.a((u4) this.target, (Executor) this.first, (u4.b_2) this.second);
                return;

            case 22:
                v2.j((MaxAdReviewListener) this.target, (String) this.first, (MaxAd) this.second);
                return;

            case 23:
                com.applovin.impl.y1.m((com.applovin.impl.y1) this.target, (com.applovin.impl.b_2) this.first, (u4) this.second);
                return;

            case 24:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (String) this.first, (String) this.second);
                return;

            case 25:
                // The Context comes from first and the PerfSession from second.
                SessionManager.a((SessionManager) this.target, (Context) this.first, (PerfSession) this.second);
                return;

            case 26:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.d((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target, (com.google.android.exoplayer2.Format) this.first, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) this.second);
                return;

            case 27:
                // Cases 27 and 28 make the same call, on exoplayer2 and media3 types respectively;
                // mixing the two packages in one runnable fails the casts.
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.first, (MediaLoadData) this.second);
                return;

            case 28:
                androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.e((androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) this.target, (androidx.media3.exoplayer.source.MediaSourceEventListener) this.first, (androidx.media3.exoplayer.source.MediaLoadData) this.second);
                return;

            default:
                // Reached for any index outside 0 to 28, so an out-of-range index is not rejected;
                // it runs this call with a String in first and a Runnable in second.
                h_2.r((h_2) this.target, (String) this.first, (Runnable) this.second);
                return;
        }
    }
}
