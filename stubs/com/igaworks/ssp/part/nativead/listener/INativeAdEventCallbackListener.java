// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: the native ad events.
package com.igaworks.ssp.part.nativead.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface INativeAdEventCallbackListener {
    void onNativeAdLoadSuccess();

    void onNativeAdLoadFailed(SSPErrorCode errorCode);

    void onAdHidden();

    void onImpression();

    void onClicked();
}
