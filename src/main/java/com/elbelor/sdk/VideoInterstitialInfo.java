/*
 * Carries the settings and state for one video interstitial: VAST ad data, the player, landing and
 * video URLs, reward and skip values, close and back-key behaviour, plus the context, listeners
 * and MRAID view held weakly.
 */
package com.elbelor.sdk;

import android.content.Context;

import com.elbelor.sdk.ad.vast.VastLinearAd;
import com.elbelor.sdk.ui.view.MraidView;
import com.elbelor.sdk.ui.view.PlayerView;

import java.lang.ref.WeakReference;

public class VideoInterstitialInfo {
    public String vastAdId;
    public String vastErrorUri;
    public VastLinearAd linearAd;

    public PlayerView playerView;

    public String landingUrl;
    public int rotatedAngle = 0;
    /**
     * Held weakly so this holder keeps no Context alive, and readers must check get() for null.
     */
    public WeakReference<Context> contextFromRef;
    public boolean rotationLocked;
    public String contentSeq;

    public int skipAfter = 0;
    public String placement;
    public int rewardAmount = 0;
    public String rewardName;
    public boolean closeOnComplete = true;
    public boolean closeOnAbort = false;
    public boolean closeOnCancel = false;
    public boolean blockBackKey;
    public boolean startMuted;

    // listeners
    public WeakReference<VPAdView.VideoListener> videoDisplayListenerRef;
    public WeakReference<VideoAdListener> videoAdListenerRef;
    // video interstitial
    public String videoUrl;
    public String videoWatchAsk;

    public WeakReference<MraidView> mraidViewRef;
    public boolean isDownload = false;
}
