/*
 * Serves as one object for many unrelated callback interfaces from media, camera, ad, messaging
 * and UI libraries. Each method casts the stored target to the one type that callback needs and
 * forwards its arguments, usually to a static helper. Only onProgress and test read the case
 * index, so for every other callback the adapter must be built with a target of the matching type
 * or the cast throws ClassCastException. subscribe builds a second adapter with index 18 around
 * the emitter, and onEventTrigger passes each event name to that emitter's onNext.
 */
package app.callbacks2;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.extensions.ExtensionsManager;
import androidx.compose.foundation.text2.SecureTextFieldController;
import androidx.compose.foundation.text2.input.CodepointTransformation;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;

import app.files2.VallaVikStorageFragment;
import app.privacy.imagefilter.DetectionFilterPanel;
import app.privacy.imagefilter.VallaVikFilterSelectFragment;
import app.util4.ViewUtilsKt;

import com.applovin.impl.u3;
import com.applovin.impl.u4;
import com.applovin.impl.v0;
import com.applovin.impl.w3;
import com.applovin.impl.y1;
import com.applovin.mediation.adapter.MaxAdapter;
import com.dorvira.alyac.screenshot.ui.MediaProjectionActivity;
import com.dorvira.alyac.screenshot.ui.MediaProjectionService;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.kakao.adfit.common.volley.VolleyError;
import com.mbridge.msdk.config.component.info.provider.listener.a_2;

import h70.a1;
import h70.u0;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class MultiCallbackAdapter implements
        v0.c_2,
        u3.b_2,
        u4.b_2,
        RequirementsWatcher.Listener,
        CacheWriter.ProgressListener,
        androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener,
        androidx.media3.datasource.cache.CacheWriter.ProgressListener,
        InputConnectionCompat.OnCommitContentListener,
        com.kakao.adfit.common.volley.g_2.a_2,
        a_2,
        ProgressiveMediaExtractor.Factory,
        androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory,
        xj0.q_2, m70.a_2,
        MaxAdapter.OnCompletionListener,
        FragmentResultListener,
        rj0.o,
        u0,
        h70.s0_2,
        ActivityResultCallback,
        CodepointTransformation,
        l6.g_2,
        com.applovin.impl.sdk.d_2.b_2,
        CallbackToFutureAdapter.Resolver,
        BinarySearchSeeker.SeekTimestampConverter,
        DecoderOutputBuffer.Owner,
        DefaultTrackSelector.TrackInfo.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        SuccessContinuation
{

    public final int caseIndex;
    public final Object target;

    public MultiCallbackAdapter(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public Object a(final Object value) {
        // Here the target is a boxed Long, passed with the incoming Long to w3.c.
        return w3.c((Long)target, (Long)value);
    }

    /**
     * Hands the completer to the extensions manager's d method; the null it returns is only used
     * by the future adapter as a debug label.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((ExtensionsManager)target).d(completer);
        return null;
    }

    /**
     * Builds the per-renderer track info list from the stored selector parameters through
     * DefaultTrackSelector's static helper.
     */
    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)target, rendererIndex, trackGroup, formatSupport);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return androidx.media3.exoplayer.trackselection.RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)target, definition);
    }

    @Override
    public androidx.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory)target, playerId);
    }

    /**
     * Overwrites field a of the a1 target with each event's value, so only the latest event is
     * kept.
     */
    @Override
    public void handle(m70.c_2 event) {
        ((a1)target).a = event.get();
    }

    @Override
    public void logEvent(byte[] bytes) {
        // Wraps the raw bytes in a data message and sends it through the target, which must
        // implement both oz.f_2 and rz.d0.
        oz.c_2 msg = oz.c_2.ofData(bytes);
        ((rz.d0) ((oz.f_2)this.target)).send(msg);
    }

    @Override
    public void onActivityResult(Object output) {
        // The result pairs a result code with the Intent returned by the screen projection
        // permission request.
        final zk0.s_2 result = (zk0.s_2)output;
        final MediaProjectionActivity.Companion activityCompanion = MediaProjectionActivity.Companion;
        final int resultCode = ((Number)result.getFirst()).intValue();
        final MediaProjectionActivity activity = (MediaProjectionActivity)target;
        // -1 is Activity.RESULT_OK: start capturing only when the projection was granted
        if (resultCode == -1 && result.getSecond() != null) {
            final MediaProjectionService.ServiceLauncher launcher = MediaProjectionService.Companion;
            // The service gets the screen size without ignored insets, the granted code and
            // Intent, and the request_is_permission_execution flag from the activity's own launch
            // intent, which defaults to false.
            final int screenWidth = ViewUtilsKt.getScreenWidthExcludeIgnoreInsect(activity);
            final int screenHeight = ViewUtilsKt.getScreenHeightExcludeIgnoreInsect(activity);
            final int code = ((Number)result.getFirst()).intValue();
            final Object data = result.getSecond();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            launcher.startService(activity, "alyacProjection", screenWidth, screenHeight, code, (Intent)data, activity.getIntent().getBooleanExtra("request_is_permission_execution", false));
        }

        // Finishes whether or not projection was granted, so the activity never stays open after
        // the result.
        activity.finish();
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // On API 25 and above, when flag bit 1 (the read-URI permission grant) is set, the
        // permission must be requested before the content is read; if that request throws, the
        // commit is refused by returning false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }

            final Parcelable contentInfo = (Parcelable)inputContentInfo.unwrap();
            Bundle extras;
            // The extras go into a copy of opts, or a new Bundle when opts is null, so adding the
            // wrapped content info never changes the caller's bundle.
            if (opts == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(opts);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
            opts = extras;
        }

        // Source 2 marks the content as coming from the input method; the clip carries the
        // description and content URI.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri())), 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);

        // performReceiveContent returns whatever it could not consume, so the commit counts as
        // handled only when nothing is left over.
        return ViewCompat.performReceiveContent((View) target, builder.build()) == null;
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus status, String message) {
        com.applovin.impl.mediation.f_2.b((u4)target, status, message);
    }

    @Override
    public void onEventTrigger(String eventName) {
        ((rj0.n_2)target).onNext(eventName);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        final VallaVikStorageFragment.Companion storageCompanion = VallaVikStorageFragment.Companion;
        // The request key is not used; the selected filter keys are read from the bundle and
        // applied to the storage fragment's filter panel.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        final Set selectedKeys = VallaVikFilterSelectFragment.Companion.readSelectedKeys(bundle);
        final DetectionFilterPanel controller = ((VallaVikStorageFragment)target).filterBarController;
        DetectionFilterPanel panel = controller;
        // If filterBarController has not been assigned yet, the Kotlin uninitialized-property
        // exception is thrown, so this result must not arrive earlier.
        if (controller == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterBarController");
            panel = null;
        }

        panel.setSelectionFromExternal((Collection)selectedKeys);
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // Index 4 routes progress to the older ExoPlayer downloader and every other index to the
        // Media3 one; both get the three byte counts unchanged.
        switch (this.caseIndex) {
            case 4:
                ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
                break;
            default:
                androidx.media3.exoplayer.offline.ProgressiveDownloader.a((androidx.media3.exoplayer.offline.ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
        }
    }

    @Override
    public void onRequirementsStateChanged(androidx.media3.exoplayer.scheduler.RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager.a((DownloadManager)target, requirementsWatcher, notMetRequirements);
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        ((m10.b_2)target).releaseOutputBuffer((m10.b_2.a_2) outputBuffer);
    }

    @Override
    public void subscribe(rj0.n_2 emitter) {
        final j70.y_2 source = (j70.y_2)this.target;
        // Each subscription installs a new adapter whose target is the emitter, built with index
        // 18, as the listener on the source's field a.
        MultiCallbackAdapter callbackAdapter = new MultiCallbackAdapter(emitter, 18);
        source.a.setListener(callbackAdapter);
    }

    @Override
    public boolean test(Object value) {
        switch (this.caseIndex) {
            case 12:
                // Index 12 decides whether the cached eligible campaign list is still fresh.
                final y80.s_2 campaigns = (y80.s_2)value;
                final h70.h_2 cacheOwner = (h70.h_2)this.target;
                cacheOwner.getClass();
                final long expirationMillis = campaigns.getExpirationEpochTimestampMillis();
                final long nowMillis = cacheOwner.c.now();
                final File cacheFile = new File(cacheOwner.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                // A nonzero expiration wins: with expiry 5,000 ms the list is fresh at 4,999 and
                // stale at 5,000; zero falls back to the cache file, and a missing file counts as
                // fresh.
                if (expirationMillis != 0L) {
                    return nowMillis < expirationMillis;
                } else if (!cacheFile.exists()) {
                    return true;
                } else {
                    // without an explicit expiration the cache file is valid for one day
                    final long lastModified = cacheFile.lastModified();
                    // For a file last modified at 1,000 ms it stays valid while now is below 1,000
                    // + 86,400,000 = 86,401,000.
                    return nowMillis < lastModified + TimeUnit.DAYS.toMillis(1L);
                }
            default:
                final x80.h_2 campaign = (x80.h_2)value;
                final h70.m0 owner = (h70.m0)this.target;
                // Every other index filters single campaigns by their time window, but in test
                // mode each campaign passes.
                if (!owner.k.isDeviceInTestMode()) {
                    final long campaignStartTimeMillis;
                    final long campaignEndTimeMillis;
                    // Only vanilla and experimental payloads carry a time window; any other
                    // payload case is rejected.
                    if (campaign.getPayloadCase().equals(x80.g_2.VANILLA_PAYLOAD)) {
                        campaignStartTimeMillis = campaign.getVanillaPayload().getCampaignStartTimeMillis();
                        campaignEndTimeMillis = campaign.getVanillaPayload().getCampaignEndTimeMillis();
                    }
                    else {
                        if (!campaign.getPayloadCase().equals(x80.g_2.EXPERIMENTAL_PAYLOAD)) {
                            return false;
                        }
                        campaignStartTimeMillis = campaign.getExperimentalPayload().getCampaignStartTimeMillis();
                        campaignEndTimeMillis = campaign.getExperimentalPayload().getCampaignEndTimeMillis();
                    }
                    final long currentMillis = owner.d.now();
                    // Both bounds are exclusive: with start 100 and end 200, a campaign passes
                    // only when now is 101 to 199.
                    if (currentMillis <= campaignStartTimeMillis || currentMillis >= campaignEndTimeMillis) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public Task then(Object value) {
        m80.e_2 ignored = (m80.e_2)value;
        int[] unusedTable = m80.g_2.j;
        // Ignores the incoming value and returns a task already completed with the stored target.
        return Tasks.forResult((m80.f_2)target);
    }

    @Override
    public long timeUsToTargetTime(long l) {
        // Converts a time in microseconds to a FLAC sample number using the stored stream
        // metadata.
        return ((FlacStreamMetadata)target).getSampleNumber(l);
    }

    @Override
    public int transform(int codepointIndex, int codepoint) {
        // 8226 is the bullet character that masks every code point except the revealed one
        return codepointIndex == ((SecureTextFieldController)target).a.getRevealCodepointIndex$foundation_release() ? codepoint : 8226;
    }

    @Override
    public void a(com.applovin.impl.sdk.d_2.a_2 callback) {
        com.applovin.impl.sdk.e_2.d((com.applovin.impl.sdk.e_2)target, callback);
    }

    @Override
    public l6.h_2 create(x6.i input) {
        // Returns the stored object for any input, so every request gets the same instance.
        return (l6.h_2) this.target;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(com.google.android.exoplayer2.analytics.PlayerId playerId) {
        return com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory.a((com.google.android.exoplayer2.extractor.ExtractorsFactory)target, playerId);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // Same requirements hand-off as the Media3 variant above, but for the older ExoPlayer
        // download manager.
        com.google.android.exoplayer2.offline.DownloadManager.b((com.google.android.exoplayer2.offline.DownloadManager) this.target, requirementsWatcher, notMetRequirements);
    }

    @Override
    public void a(v0.b_2 item) {
        v0.a((v0)target, item);
    }

    @Override
    public void a(VolleyError volleyError) {
        com.kakao.adfit.a.h_2.y((ql0.q_2)target, volleyError);
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.a((com.mbridge.msdk.config.component.info.provider.a_2)target, map);
    }

    @Override
    public void a(boolean flag, Object first, Object second) {
        // Both extra arguments are cast to Void, so only null can be passed without a
        // ClassCastException.
        y1.i((y1)target, flag, (Void)first, (Void)second);
    }
}
