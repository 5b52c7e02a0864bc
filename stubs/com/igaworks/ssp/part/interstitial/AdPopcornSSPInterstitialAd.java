// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: an interstitial that never loads and reports no fill to its listener.
package com.igaworks.ssp.part.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialLoadEventCallbackListener;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialShowEventCallbackListener;

import java.util.HashMap;

public class AdPopcornSSPInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private IInterstitialLoadEventCallbackListener loadListener;
    private IInterstitialShowEventCallbackListener showListener;

    public AdPopcornSSPInterstitialAd(Context context) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setCustomExtras(HashMap<String, Object> extras) {
    }

    public void setCurrentActivity(Activity activity) {
    }

    public void setInterstitialLoadEventCallbackListener(IInterstitialLoadEventCallbackListener listener) {
        this.loadListener = listener;
    }

    public void setInterstitialShowEventCallbackListener(IInterstitialShowEventCallbackListener listener) {
        this.showListener = listener;
    }

    /** No ad server is reached: the load listener is told, on the main thread, that no ad was returned. */
    public void loadAd() {
        handler.post(() -> {
            IInterstitialLoadEventCallbackListener current = loadListener;
            if (current != null) {
                current.OnInterstitialReceiveFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad to show."));
            }
        });
    }

    /** There is no ad to show: the show listener hears that opening failed. */
    public void showAd() {
        handler.post(() -> {
            IInterstitialShowEventCallbackListener current = showListener;
            if (current != null) {
                current.OnInterstitialOpenFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad to show."));
            }
        });
    }
}
