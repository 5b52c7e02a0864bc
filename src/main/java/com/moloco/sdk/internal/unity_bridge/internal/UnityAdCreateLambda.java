/*
 * Two-argument callback that takes a created ad and a creation error and hands them, with five
 * captured objects, to one of two static handlers. The type code picks the handler and so fixes
 * what the captured objects must be. Each branch casts its inputs, so a mismatch between the type
 * and the captured objects fails with ClassCastException when the callback is invoked, not when it
 * is built.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import kotlin.jvm.functions.Function2;

/**
 * Ad creation callback: type 0 handles a created InterstitialAd for the Unity bridge,
 * any other type handles a created NativeAd for the mediation adapter.
 */
public final class UnityAdCreateLambda implements Function2 {
    public final int type;
    /**
     * The slot types change with the branch. For type 0 the slots are a Handler, the
     * InterstitialAdBridge, two Strings and a load callback. Otherwise they are the adapter, the
     * ad format, the view listener, the response parameters and the Activity.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    
    public UnityAdCreateLambda(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
    
    @java.lang.Override()
    public final Object invoke(Object ad, Object error) {
        // Casting null succeeds in Java, so a null ad or error passes through either branch
        // unchanged to the handler.
        switch (type) {
            case 0:
                {
                    InterstitialAd interstitialAd = (InterstitialAd) ad;
                    MolocoAdError.AdCreateError createError = (MolocoAdError.AdCreateError) error;
                    return InterstitialAdBridge.onInterstitialAdCreated((Handler) first, (InterstitialAdBridge) second,
                            (String) third, (String) fourth, (MolocoUnityLoadCallback) fifth, interstitialAd, createError);
                }
            default:
                {
                    NativeAd nativeAd = (NativeAd) ad;
                    MolocoAdError.AdCreateError createError = (MolocoAdError.AdCreateError) error;
                    MolocoMediationAdapter adapter = (MolocoMediationAdapter) first;
                    MaxAdFormat adFormat = (MaxAdFormat) second;
                    MaxAdapterResponseParameters parameters = (MaxAdapterResponseParameters) fourth;
                    Activity activity = (Activity) fifth;
                    return MolocoMediationAdapter.c(adapter, adFormat, (MaxAdViewAdapterListener) third, parameters,
                            activity, nativeAd, createError);
                }
        }
    }
}
