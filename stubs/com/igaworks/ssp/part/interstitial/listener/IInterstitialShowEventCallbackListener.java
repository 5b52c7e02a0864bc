// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: the interstitial show events.
package com.igaworks.ssp.part.interstitial.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface IInterstitialShowEventCallbackListener {
    void OnInterstitialOpened();

    void OnInterstitialOpenFailed(SSPErrorCode errorCode);

    void OnInterstitialClicked();

    void OnInterstitialClosed(int reason);
}
