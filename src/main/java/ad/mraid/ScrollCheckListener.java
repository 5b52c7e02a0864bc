/*
 * ScrollChecker.start registers this scroll listener, which re-runs the checker's visibility test
 * on each scroll. Once the checked view has been cleared, it stops the checker instead, so later
 * checks return early.
 */
package ad.mraid;

import android.view.ViewTreeObserver;

import app.logging.HtmlLogger;

public final class ScrollCheckListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollChecker checker;

    public ScrollCheckListener(ScrollChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void onScrollChanged() {
        if (checker.checkView != null) {
            checker.checkVisibility();
        } else {
            HtmlLogger.e("MraidScrollcheck visibleCheck if(checkView != null && checkView.getParent() != null){ else");
            checker.stop();
        }
    }
}
