/*
 * Bridges a task outcome to a VastListener. Success casts the result to ResolvedVast and failure
 * forwards the exception, each through a VastLoader notify helper.
 */
package ads.vast;

import ad.media.VastListener;
import app.tasks3.OnFailureListener;
import app.tasks3.OnSuccessListener;

import com.naver.ads.video.vast.ResolvedVast;

public final class ResolvedVastCallback implements OnSuccessListener, OnFailureListener {
    public final VastListener listener;

    public ResolvedVastCallback(final VastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception error) {
        VastLoader.notifyFailure(listener, error);
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here, before the listener is
        // reached.
        VastLoader.notifySuccess(listener, (ResolvedVast) result);
    }
}
