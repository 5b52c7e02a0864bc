package app.dorrivan;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h0;
import com.applovin.impl.h4_2;
import com.applovin.impl.h6;
import com.applovin.impl.i6_2;
import com.applovin.impl.i8_2;
import com.applovin.impl.m3;
import com.applovin.impl.m5_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.n2;
import com.applovin.impl.n5;
import com.applovin.impl.n8_2;
import com.applovin.impl.o3;
import com.applovin.impl.p2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.u4;
import com.applovin.impl.v0;
import com.applovin.impl.v2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.vungle.ads.internal.util.ImageLoader;

import concurrent.CancelableTask;
import app.databinding.DorriVanBinding;
import functions.OneArgFunction;
import playback.MediaListTimeline;
import playback.PlaybackSnapshot;
import storage.StorageViewerFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

// Runs one of several deferred callbacks, selected by caseId, on the given target and argument.
public final class CallbackDispatchTask implements Runnable {
    /**
     * Any value outside 0 to 28 falls to the default branch. target and argument must match the
     * types that branch casts to, or run throws ClassCastException.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;


    public CallbackDispatchTask(int caseId,
                                Object target,
                                Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                DorriVanBinding binding = (DorriVanBinding) this.target;
                // Sizes the sub tab layout to the argument view's current height. requestLayout
                // makes the new height take effect.
                binding.tabLayoutSub.getLayoutParams().height = ((ViewGroup) this.argument).getHeight();
                binding.tabLayoutSub.requestLayout();
                return;
            }
            case 1: {
                TimeLimiter limiter = (TimeLimiter) this.target;
                StartStopToken token = (StartStopToken) this.argument;
                limiter.b.stopWork(token, 3);
                return;
            }
            case 2:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 3:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) this.target, (p2) this.argument);
                return;
            case 4:
                ImageLoader.a((String) this.target, (OneArgFunction) this.argument);
                return;
            case 5:
                StorageViewerFragment._access$applyStorageViewerDetailInsets((StorageViewerFragment) this.target, (View) this.argument);
                return;
            case 6: {
                com.google.android.exoplayer2.d_2 player = (com.google.android.exoplayer2.d_2) this.target;
                ExoPlayerImplInternal.PlaybackInfoUpdate update = (ExoPlayerImplInternal.PlaybackInfoUpdate) this.argument;
                // Subtracts this update's acknowledged operations from G. Discontinuity and
                // play-when-ready reasons are recorded on every update, but the rest is applied
                // only when the result reaches zero.
                int pendingAcks = player.G -= update.operationAcks;
                boolean reportDiscontinuity = true;
                if (update.positionDiscontinuity) {
                    player.H = update.discontinuityReason;
                    player.I = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.J = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // Only a change from a non-empty to an empty timeline resets v0 to -1 and w0
                    // to 0.
                    if (!player.u0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.v0 = -1;
                        player.w0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((MediaListTimeline) timeline).timelines);
                        // Child timelines pair by index with the entries of n. If the sizes
                        // differ, checkState throws IllegalStateException.
                        Assertions.checkState(list.size() == player.n.size());
                        for (int index = 0; index < list.size(); index++) {
                            ((com.google.android.exoplayer2.d_2.a_2) player.n.get(index)).b = (Timeline) list.get(index);
                        }
                    }
                    // Long.MIN_VALUE + 1 marks an unset time
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.I) {
                        // Not reported when the period and start position equal those already held
                        // in u0.
                        if (update.playbackInfo.periodId.equals(player.u0.periodId)
                                && update.playbackInfo.discontinuityStartPositionUs == player.u0.positionUs) {
                            reportDiscontinuity = false;
                        }
                        if (reportDiscontinuity) {
                            // For content periods, the start is shifted into window time. For
                            // example, a period at 5,000,000 us in the window plus a start of
                            // 200,000 gives 5,200,000. Ads or an empty timeline use the raw start.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackSnapshot playbackInfo = update.playbackInfo;
                                MediaPeriodId periodId = playbackInfo.periodId;
                                long discontinuityStartPositionUs = playbackInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                Timeline.Period period = player.m;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = period.getPositionInWindowUs() + discontinuityStartPositionUs;
                            } else {
                                discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        reportDiscontinuity = false;
                    }
                    // Cleared here, so a pending discontinuity is reported at most once, on the
                    // update that brings the count to zero.
                    player.I = false;
                    player.x(update.playbackInfo, 1, player.J, false, reportDiscontinuity, player.H, discontinuityPositionUs, -1, false);
                }
                return;
            }
            case 7: {
                PlayerMessage message = (PlayerMessage) this.argument;
                try {
                    // Runnable.run cannot throw the checked ExoPlaybackException. It is logged and
                    // rethrown unchecked instead.
                    ExoPlayerImplInternal.b(message);
                    return;
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 8:
                SimpleBasePlayer.a((SimpleBasePlayer) this.target, (CancelableTask) this.argument);
                return;
            case 9:
                h0.b((h0) this.target, (SensorEventListener) this.argument);
                return;
            case 10:
                h4_2.c((h4_2) this.target, (WebView) this.argument);
                return;
            case 11:
                h4_2.e((h4_2) this.target, (String) this.argument);
                return;
            case 12:
                h6.e((h6) this.target, (MaxErrorImpl) this.argument);
                return;
            case 13:
                i6_2.e((i6_2) this.target, (MaxErrorImpl) this.argument);
                return;
            case 14:
                i8_2.a((i8_2) this.target, (WeakReference) this.argument);
                return;
            case 15:
                m5_2.e((m5_2) this.target, (m3) this.argument);
                return;
            case 16:
                n5.e((n5) this.target, (AppLovinAdLoadListener) this.argument);
                return;
            case 17:
                n8_2.e((n8_2) this.target, (String) this.argument);
                return;
            case 18:
                n8_2.f((n8_2) this.target, (WebView) this.argument);
                return;
            case 19:
                o3.b((o3) this.target, (Context) this.argument);
                return;
            case 20:
                p2.b((p2) this.target, (AppLovinAd) this.argument);
                return;
            case 21:
                p2.e((p2) this.target, (com.applovin.impl.sdk.ad.b_2) this.argument);
                return;
            case 22:
                p2.f((p2) this.target, (Context) this.argument);
                return;
            case 23:
                u4.d((u4) this.target, (u4.b_2) this.argument);
                return;
            case 24:
                v0.c((v0) this.target, (Activity) this.argument);
                return;
            case 25:
                v2.s((AppLovinAdClickListener) this.target, (AppLovinAd) this.argument);
                return;
            case 26:
                v2.z((AppLovinAdVideoPlaybackListener) this.target, (AppLovinAd) this.argument);
                return;
            case 27:
                v2.J((n2) this.target, (String) this.argument);
                return;
            case 28:
                v2.q((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.argument);
                return;
            // Handles 29 and every other unlisted value.
            default:
                v2.n((AppLovinNativeAdEventListener) this.target, (AppLovinNativeAd) this.argument);
                return;
        }
    }
}
