/*
 * Receives native ad events from the SSP library. None of the callbacks changes any state of the
 * app, including the load-failure callback, which reads the error code and message.
 */
package app.beltalor;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener;

public final class NativeAdCallback implements INativeAdEventCallbackListener {

    @Override
    public void onClicked() {
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onNativeAdLoadFailed(SSPErrorCode errorCode) {
        errorCode.getErrorCode();
        errorCode.getErrorMessage();
    }

    @Override
    public void onNativeAdLoadSuccess() {
    }

    @Override
    public void onAdHidden() {

    }
}
