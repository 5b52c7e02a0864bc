/*
 * Runnable that passes a load callback and an ad unit ID to one of two static notify methods on
 * InterstitialAdBridge, chosen by the type code. All three fields are fixed at construction, so an
 * instance makes the same call every time it runs.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;

/**
 * Delivers a load callback for an ad unit; [type] selects which handler does the delivery.
 */
public final class LoadCallbackRunnable implements java.lang.Runnable {
    public final int type;
    public final com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback callback;
    public final java.lang.String adUnitId;
    
    public LoadCallbackRunnable(com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback callback, java.lang.String adUnitId, int type) {
        super();
        this.type = type;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
    
    @java.lang.Override()
    public final void run() {
        // Only 0 picks the top-level bridge method; every other value, such as 1 or -5, falls
        // through to LoadListener.
        switch (type) {
            case 0:
                InterstitialAdBridge.notifyLoadCallback(callback, adUnitId);
                return;
            default:
                InterstitialAdBridge.LoadListener.notifyLoadCallback(callback, adUnitId);
                return;
        }
    }
}
