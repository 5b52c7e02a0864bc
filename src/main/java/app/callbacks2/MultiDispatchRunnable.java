package app.callbacks2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.Surface;
import android.webkit.WebView;

import androidx.camera.core.Logger;
import androidx.camera.core.ProcessingException;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.e3_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.v2;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.bd.android.shared.sphoto.CameraXPreview;
import com.bd.android.shared.sphoto.SPhotoData;
import com.bd.android.shared.sphoto.UploadTask;
import com.dorvira.alyac.event.Event;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.firebase.abt.AbtException;

import abt.ExperimentInfo;
import antivirus.dialog.DbUpdateDialog;
import antivirus.info.DbUpdateStatusText;
import app.bridge.DispatchListener;
import app.event.ParamKey;
import app.locker2.PinCodeLockerPage;
import app.message.HomeFragment;
import coroutine.scope.ScopeContinuation;
import dispatch.LooperDispatcher;
import futures.CancelableTask;
import inputs.SurfaceResultCallback;
import messaging.ExperimentReporter;
import messaging.InitFirebase;
import outputs.OutputEventCallback;
import realtime.PendingUpdate;
import realtime.UpdateNotifier;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Date;
import java.util.List;

// Runs one of several deferred calls, chosen by kind, on target with argument.
public final class MultiDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value
     * falls to the surface-processor input branch.
     */
    public final int kind;
    /**
     * Each branch casts target and argument to its own types, so they must match the chosen kind
     * or run() throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public MultiDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // These locals start fresh on every run: unknownDuration is false and one is 1. Only the
        // seek-map branch changes one, so every other branch that reads it passes 1.
        boolean unknownDuration = false;
        int one = 1;
        Object targetRef = target;
        Object argumentRef = argument;
        switch (kind) {
            case 0:
                v2.k((AppLovinPostbackListener) targetRef, (String) argumentRef);
                return;
            case 1:
                {
					int result;
					DbUpdateDialog dialog;
					Event event;
                    int defaultValue = DbUpdateDialog.defaultValue;

					dialog = (DbUpdateDialog) targetRef;
                    dialog.getClass();

					event = (Event) argumentRef;

					AbstractMap param = event.params;
					ParamKey key = ParamKey.SecurityIsNewUpdateResult;

					// A new-update result takes priority. When that key is present, only the
					// action button changes and the progress and text views are left as they were.
					if (param.containsKey(key)) {
                        result = event.params.getInt(key, -1);
						// Only a result of exactly 1 enables the button, so the -1 returned for a
						// missing value disables it.
						if (result == 1) {
							dialog.actionButton.setEnabled(true);
                        } else {
							dialog.actionButton.setEnabled(false);
                        }
                    } else {
                        // A missing result reads as -1 and keeps the button disabled. Any positive
                        // result enables it.
                        result = event.params.getInt(ParamKey.SecurityUpdateResult, -1);
						if (result > 0) {
							unknownDuration = true;
                        }
						dialog.actionButton.setEnabled(unknownDuration);
						// 8 is View.GONE, so this path always hides the progress bar.
						dialog.progressBar.setVisibility(8);
                        dialog.showLastUpdateInfo();
                        DbUpdateStatusText updateStatusText = new DbUpdateStatusText(one);
						// The text pair is looked up from the numeric result. first fills the main
						// line and second fills the subtext.
						Pair texts = updateStatusText.get(dialog.getContext(), Integer.valueOf(result));
						dialog.updateInfoText.setText((CharSequence) texts.first);
						dialog.updateSubText.setText((CharSequence) texts.second);
                    }
                    return;
                }
            case 2:
                DownloadHelper.c((DownloadHelper) targetRef, (IOException) argumentRef);
                return;
            case 3:
                DownloadHelper.f((DownloadHelper) targetRef, (DownloadHelper.Callback) argumentRef);
                return;
            case 4:
                // The current download list is read once and handed to the service as a single
                // snapshot.
                List<Download> downloads = ((com.google.android.exoplayer2.offline.c_2) targetRef).b.getCurrentDownloads();
				((DownloadService) argumentRef).notifyDownloads(downloads);
                return;
            case 5:
                androidx.media3.exoplayer.offline.DownloadHelper.c((androidx.media3.exoplayer.offline.DownloadHelper) targetRef, (IOException) argumentRef);
                return;
            case 6:
                androidx.media3.exoplayer.offline.DownloadHelper.e((androidx.media3.exoplayer.offline.DownloadHelper) targetRef, (androidx.media3.exoplayer.offline.DownloadHelper.Callback) argumentRef);
                return;
            case 7:
                a_2.a((a_2) targetRef, (MotionEvent) argumentRef);
                return;
            case 8:
                a_2.s((a_2) targetRef, (WebView) argumentRef);
                return;
            case 9:
                a_2.o((a_2) targetRef, (AppLovinAd) argumentRef);
                return;
            case 10:
                CameraXPreview.onCameraProviderFuture((CameraXPreview) targetRef, (CancelableTask) argumentRef);
                return;
            case 11:
                UploadTask.runPostPhotoUpload((UploadTask) targetRef, (SPhotoData) argumentRef);
                return;
            case 12:
                int STATE_RESUMED = LooperDispatcher.resumedState;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((ScopeContinuation) targetRef).resumeUndispatched((LooperDispatcher) argumentRef, unit);
                return;
            case 13:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) targetRef, (String) argumentRef);
                return;
            case 14:
                ConditionVariable conditionVariable = (ConditionVariable) argumentRef;
                DefaultAudioSink.a((AudioTrack) targetRef, conditionVariable);
                return;
            case 15:
                List listenersList = (List) targetRef;
                // Either check throws before any listener is notified if its argument is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                ConstraintTracker this$0 = (ConstraintTracker) argumentRef;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Listeners are called in list order, and e is read again for each one.
                for (ConstraintListener constraintListener : (Iterable<ConstraintListener>) listenersList) {
                    constraintListener.onConstraintChanged(this$0.e);
                }
                return;
            case 16:
                PinCodeLockerPage pinCodeLocker = (PinCodeLockerPage) targetRef;
                // Without a root view the whole step is skipped: no key is submitted and input
                // stays as it was.
                if (pinCodeLocker.rootView != null) {
                    pinCodeLocker.submitKey((String) argumentRef);
                    // Input is re-enabled only after the key has been submitted.
                    pinCodeLocker.inputEnabled = true;
                }
                return;
            case 17:
                com.google.android.exoplayer2.source.e_2 mediaPeriod = (com.google.android.exoplayer2.source.e_2) targetRef;
                IcyHeaders icyHeaders = mediaPeriod.r;
                SeekMap seekMap = (SeekMap) argumentRef;
                // Any ICY headers in r force an unseekable map, but the duration and isSeekable
                // below are still read from seekMap.
                mediaPeriod.y = icyHeaders == null ? seekMap : new SeekMap.Unseekable(-9223372036854775807L);
                mediaPeriod.z = seekMap.getDurationUs();
                // Duration counts as unknown when it equals -9223372036854775807 (Long.MIN_VALUE +
                // 1), unless F is set.
                if (!mediaPeriod.F && seekMap.getDurationUs() == -9223372036854775807L) {
                    unknownDuration = true;
                }
                mediaPeriod.A = unknownDuration;
                // Example: an unknown duration gives A true and B 7, while a known one gives A
                // false and B 1.
                if (unknownDuration) {
                    one = 7;
                }
                mediaPeriod.B = one;
                long durationUs = mediaPeriod.z;
				boolean seekable = seekMap.isSeekable();
				// A doubles as the isLive flag reported to g.
				boolean isLive = mediaPeriod.A;
                mediaPeriod.g.onSourceInfoRefreshed(durationUs, seekable, isLive);
				// e() runs only while v is false.
				if (!mediaPeriod.v) {
					mediaPeriod.e();
                }
                return;
            case 18:
                HomeFragment homeFragment = (HomeFragment) argumentRef;
				ExperimentReporter reporter = (ExperimentReporter) targetRef;
                reporter.getClass();
                // Reporting failures are logged and dropped, so this branch never passes
                // AbtException to the caller.
                try {
                    InitFirebase.logd("Updating active experiment: " + homeFragment.toString());
                    // The start time becomes a Date built from epoch milliseconds. The other
                    // fields are passed through unchanged.
                    reporter.abTesting.reportActiveExperiment(new ExperimentInfo(homeFragment.getExperimentId(), homeFragment.getVariantId(), homeFragment.getTriggerEvent(), new Date(homeFragment.getExperimentStartTimeMillis()), homeFragment.getTriggerTimeoutMillis(), homeFragment.getTimeToLiveMillis()));
                } catch (AbtException e) {
                    InitFirebase.loge("Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            case 19:
                MediationServiceImpl.b_2.a((MediationServiceImpl.b_2) targetRef, (MaxAd) argumentRef);
                return;
            case 20:
                com.applovin.impl.mediation.b_2.a((com.applovin.impl.mediation.b_2) targetRef, (e3_2) argumentRef);
                return;
            case 21:
                com.applovin.impl.mediation.c_2.a((com.applovin.impl.mediation.c_2) targetRef, (e3_2) argumentRef);
                return;
            case 22:
                com.applovin.impl.mediation.h_2.f((com.applovin.impl.mediation.h_2) targetRef, (Runnable) argumentRef);
                return;
            case 23:
                UpdateNotifier notifier = (UpdateNotifier) targetRef;
                notifier.getClass();
                PendingUpdate remoteConfigUpdate = (PendingUpdate) argumentRef;
                // The notifier receives only the key and value of the pending update.
                notifier.handle(remoteConfigUpdate.key, remoteConfigUpdate.value);
                return;
            case 24:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.a_2) targetRef, (com.mbridge.msdk.config.component.info.provider.listener.a_2) argumentRef);
                return;
            case 25:
                com.mbridge.msdk.config.component.info.provider.subprovider.e_2.b((com.mbridge.msdk.config.component.info.provider.subprovider.e_2) targetRef, (com.mbridge.msdk.config.component.info.provider.listener.a_2) argumentRef);
                return;
            case 26:
                com.mbridge.msdk.config.component.info.provider.subprovider.e_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.e_2) targetRef, (Context) argumentRef);
                return;
            case 27:
                final DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) targetRef;
                final SurfaceOutput surfaceOutput = (SurfaceOutput) argumentRef;
                final OutputEventCallback outputCallback = new OutputEventCallback(one, defaultSurfaceProcessor, surfaceOutput);
                // The surface is obtained with the callback on c, then registered with a and
                // recorded in h under the same output.
                final Surface surface = surfaceOutput.getSurface(defaultSurfaceProcessor.c, outputCallback);
                defaultSurfaceProcessor.a.registerOutputSurface(surface);
                defaultSurfaceProcessor.h.put(surfaceOutput, surface);
                return;
            case 28:
                final DefaultSurfaceProcessor defaultSurfaceProcessor2 = (DefaultSurfaceProcessor) targetRef;
                // i counts every input request handled here and is bumped before the texture
                // exists.
                defaultSurfaceProcessor2.i++;
                final SurfaceTexture surfaceTexture = new SurfaceTexture(defaultSurfaceProcessor2.a.getTextureName());
                final SurfaceRequest setSurfaceRequest = (SurfaceRequest) argumentRef;
                // The buffer matches the requested resolution. For example, a 1920x1080 request
                // gets a 1920x1080 default buffer.
                surfaceTexture.setDefaultBufferSize(setSurfaceRequest.getResolution().getWidth(), setSurfaceRequest.getResolution().getHeight());
                final Surface surface2 = new Surface(surfaceTexture);
                // Transformation updates come back through DispatchListener kind 29 on c.
                setSurfaceRequest.setTransformationInfoListener(defaultSurfaceProcessor2.c, new DispatchListener(29, defaultSurfaceProcessor2, setSurfaceRequest));
                setSurfaceRequest.provideSurface(surface2, defaultSurfaceProcessor2.c, new SurfaceResultCallback(defaultSurfaceProcessor2, setSurfaceRequest, surfaceTexture, surface2));
                // The frame listener is attached last, after the surface has been handed to the
                // request. Frames are delivered to the processor on d.
                surfaceTexture.setOnFrameAvailableListener(defaultSurfaceProcessor2, defaultSurfaceProcessor2.d);
                return;
            // Reached for kind 29 and any value not listed above.
            default:
                final SurfaceRequest surfaceRequest = (SurfaceRequest) argumentRef;
                final SurfaceProcessorWithExecutor surfaceProcessorWithExecutor = (SurfaceProcessorWithExecutor) targetRef;
                surfaceProcessorWithExecutor.getClass();
                try {
                    // A ProcessingException is logged and forwarded to c instead of being thrown.
                    surfaceProcessorWithExecutor.a.onInputSurface(surfaceRequest);
                } catch (ProcessingException ex) {
                    Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor input.", ex);
                    surfaceProcessorWithExecutor.c.accept(ex);
                }
        }
    }
}
