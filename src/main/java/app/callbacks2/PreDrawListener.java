/*
 * Acts as a pre-draw callback for three owners chosen by kind, returning the owner's own answer on
 * whether the frame should be drawn. Kind 0 delegates to g5.a, 1 to ImpressionTracker.a, and any
 * other value to ViewImpressionObserver.handlePreDraw.
 */
package app.callbacks2;

import android.view.ViewTreeObserver;

import com.applovin.impl.g5;
import com.vungle.ads.internal.ImpressionTracker;

import ads.util.ViewImpressionObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final Object owner;

    public PreDrawListener(Object owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                // Returning false from onPreDraw cancels the current drawing pass, so each
                // helper's boolean result decides whether the frame is drawn.
                return g5.a((g5) owner);
            case 1:
                return ImpressionTracker.a((ImpressionTracker) owner);
            default:
                return ViewImpressionObserver.handlePreDraw((ViewImpressionObserver) owner);
        }
    }

}
