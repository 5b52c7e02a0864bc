/*
 * Binds an AdPlaybackController and a resolved ad to the controller's static handlers. Type 0
 * routes VAST events to onCompanionEvent, and any other type routes them to onOtherEvent. Ad
 * events always go to onAdEvent, whatever the type.
 */
package ads.vast;

import com.naver.ads.internal.video.BaseResolvedAd.TypedResolvedAd;
import com.naver.ads.video.player.VastEventProvider;

import ads.video.VastEventListener;
import app.video.ads.AdEventType;

public final class VastEventDispatcher implements VastEventListener, AdEventListener {
    public final int type;
    public final AdPlaybackController controller;
    /**
     * Passed unchanged, together with controller, to every handler call.
     */
    public final TypedResolvedAd event;

    public VastEventDispatcher(AdPlaybackController adPlaybackController, TypedResolvedAd typedResolvedAd, int id) {
        this.type = id;
        this.controller = adPlaybackController;
        this.event = typedResolvedAd;
    }

    @Override
    public void onEvent(VastEventProvider vastEventProvider) {
        switch (this.type) {
            case 0:
                AdPlaybackController.onCompanionEvent(controller, event, vastEventProvider);
                return;
            default:
                AdPlaybackController.onOtherEvent(controller, event, vastEventProvider);
        }
    }

    @Override
    public void onAdEvent(AdEventType adEventType) {
        // Unlike onEvent, this handler ignores type.
        AdPlaybackController.onAdEvent(controller, event, adEventType);
    }
}
