/*
 * On each scroll of the tracked view, runs the tracker's visibility check again, either at once or
 * after the tracker's loading delay.
 */
package ad.mraid;

import android.view.ViewTreeObserver;

import app.logging.HtmlLogger;

public final class ViewabilityScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ImpressionTracker owner;


    public ViewabilityScrollListener(ImpressionTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        if (owner.checkView != null) {
            if (owner.loadingDelay != 0) {
                if (owner.checkHandler != null) {
                    // Each scroll posts a new task, and the field keeps only the latest one. With
                    // a delay set but no handler, the scroll is ignored.
                    owner.delayedCheckTask = new DelayedCheckRunnable(owner);
                    long delayMillis = owner.loadingDelay;
                    owner.checkHandler.postDelayed(owner.delayedCheckTask, delayMillis);
                }
            } else {
                owner.checkVisibility();
            }
        } else {
            HtmlLogger.e("va visibleCheck if(checkView != null && checkView.getParent() != null){ else");
            // Once the view has been cleared, the tracker is stopped instead of checked.
            owner.stop();
        }
    }
}
