/*
 * Wraps another AdViewController and exposes a completion listener as its ad view.
 * onFullscreenComplete broadcasts a fixed fullscreen-complete action string through this
 * controller.
 */
package ad.view;

import app.ui2.ListenerAdapter;

import org.jetbrains.annotations.NotNull;

public final class FullscreenCompleteHandler extends DelegatingAdViewController {
    @NotNull
    public final AdCompletionListener completeAction;

    public FullscreenCompleteHandler(final AdViewController adViewController) {
        super(adViewController);
        // The listener is created once in the constructor, so getAdView returns the same object on
        // every call.
        this.completeAction = new ListenerAdapter(this, 12);
    }

    public static final void onFullscreenComplete(FullscreenCompleteHandler fullscreenCompleteHandler) {
        AdViewController.broadcastAction$default(fullscreenCompleteHandler, "com.naver.gfpsdk.nda.fullscreen.complete", null, 2, null);
    }

    @Override
    @NotNull
    public AdCompletionListener getAdView() {
        return this.completeAction;
    }
}
