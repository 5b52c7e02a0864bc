/*
 * Runnable that passes a show callback and an ad to one of three ShowListener notify methods on
 * InterstitialAdBridge, picked by the type code stored at construction.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

/**
 * Delivers a show callback for an ad; [type] selects which event is delivered.
 */
public final class ShowCallbackRunnable implements java.lang.Runnable {
    public final int type;
    public final com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback callback;
    public final com.moloco.sdk.publisher.MolocoAd ad;
    
    public ShowCallbackRunnable(com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback callback, com.moloco.sdk.publisher.MolocoAd ad, int type) {
        super();
        this.type = type;
        this.callback = callback;
        this.ad = ad;
    }
    
    @java.lang.Override()
    public final void run() {
        // 0 delivers the shown event and 1 the clicked event. Every other value, including 2 or
        // any negative, delivers the hidden event, so an unexpected code still ends in a hidden
        // notification.
        switch (type) {
            case 0:
                InterstitialAdBridge.ShowListener.notifyAdShown(callback, ad);
                return;
            case 1:
                InterstitialAdBridge.ShowListener.notifyAdClicked(callback, ad);
                return;
            default:
                InterstitialAdBridge.ShowListener.notifyAdHidden(callback, ad);
                return;
        }
    }
}
