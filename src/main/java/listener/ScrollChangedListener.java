/*
 * Relays scroll changes in a view tree to the stored ViewGroup. Kind 0 calls AdVideoView's static
 * e with it. Any other kind casts it to AndroidComposeView and calls o. The cast runs on each
 * callback, so a target that does not match its kind fails at the first scroll.
 */
package listener;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import com.vungle.ads.internal.ui.view.AdVideoView;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final ViewGroup target;

    public ScrollChangedListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.target = viewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                AdVideoView.e((AdVideoView) viewGroup);
                return;
            default:
                AndroidComposeView.Companion companion = AndroidComposeView.Companion_3;
                ((AndroidComposeView) viewGroup).o();
                return;
        }
    }
}
