/*
 * Relays global layout passes to the stored ViewGroup. Kind 0 calls AdVideoView's static b with
 * it. Any other kind casts it to AndroidComposeView and calls o. The cast happens on every
 * callback, so a target that does not match its kind fails only when layout first runs.
 */
package listener;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import com.vungle.ads.internal.ui.view.AdVideoView;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final ViewGroup target;

    public GlobalLayoutListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.target = viewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                AdVideoView.b((AdVideoView) viewGroup);
                return;
            default:
                AndroidComposeView.Companion companion = AndroidComposeView.Companion_3;
                ((AndroidComposeView) viewGroup).o();
                return;
        }
    }
}
