/*
 * Forwards each window visibility change of the observed view tree, with the new visibility value,
 * to Vo.a together with the stored VisibilityState.
 */
package app.dispatch7;

import android.view.ViewTreeObserver;

import com.inmobi.media.Vo;

import visibility.VisibilityState;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final VisibilityState owner;

    public WindowVisibilityListener(VisibilityState owner) {
        this.owner = owner;
    }

    @Override
    public final void onWindowVisibilityChanged(int n) {
        Vo.a(this.owner, n);
    }
}
