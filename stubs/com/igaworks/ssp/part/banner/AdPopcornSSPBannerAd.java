// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: a banner that never loads an ad and reports no fill to its listener.
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.BannerAnimType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;

public class AdPopcornSSPBannerAd extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBannerEventCallbackListener listener;
    private String placementId;
    private AdSize adSize = AdSize.BANNER_320x100;

    public AdPopcornSSPBannerAd(Context context) {
        super(context);
    }

    public AdPopcornSSPBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setRefreshTime(int seconds) {
    }

    public void setBannerAnimType(BannerAnimType animType) {
    }

    public void setNetworkScheduleTimeout(int seconds) {
    }

    public void setAutoBgColor(boolean autoBgColor) {
    }

    public void setBannerEventCallbackListener(IBannerEventCallbackListener listener) {
        this.listener = listener;
    }

    /** No ad server is reached: the listener is told, on the main thread, that no ad was returned. */
    public void loadAd() {
        handler.post(() -> {
            IBannerEventCallbackListener current = listener;
            if (current != null) {
                current.OnBannerAdReceiveFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad to show."));
            }
        });
    }

    public void stopAd() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
