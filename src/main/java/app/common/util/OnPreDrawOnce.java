/*
 * Runs an action once, just before the view's next draw. onPreDraw unregisters itself first and
 * then runs the action, and returning true lets that draw go ahead.
 */
package app.common.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawOnce implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable func;

    @Override
    public boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.func.run();
        return true;
    }


    public OnPreDrawOnce(View view, Runnable action) {
        this.view = view;
        this.func = action;
    }
}
