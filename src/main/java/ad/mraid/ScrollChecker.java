/*
 * Tracks how much of one view is on screen and reports changes to a ScrollVisibilityCallback.
 * start stores the view, runs a first check and registers a scroll listener that repeats the
 * check; stop clears the started flag and unregisters that listener. Each check moves state
 * between "visible" and "hide". state and lastPercent make sure visible and hide fire only on
 * transitions and percent only when the number changes.
 */
package ad.mraid;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.logging.HtmlLogger;

public final class ScrollChecker {

    public boolean isStarted = false;
    /**
     * -1 means hidden or not yet measured, so the first percent measured after a hide is always
     * reported, even if it equals the one before.
     */
    public int              lastPercent = -1;
    /**
     * Matches neither "visible" nor "hide", so the first check reports one of them.
     */
    public            String   state                 = "statusnone";
    public            View     checkView;
    public            ViewTreeObserver viewTreeObserver;
    public            ScrollVisibilityCallback callback;
    public            boolean  isEnabled             = true;
    public            ScrollCheckListener scrollListener;
    public final Context context;

    public ScrollChecker(Context context) {
        this.context = context;
        HtmlLogger.d("MraidScrollcheck init");
    }

    /**
     * Expects a non-null view, because its observer is used for registration below.
     */
    public final void start(View view) {
        HtmlLogger.d("MraidScrollcheck request");
        checkView = view;
        isEnabled = true;
        HtmlLogger.d("MraidScrollcheck check");
        isStarted = true;
        if (checkView != null) {
            checkVisibility();
        } else {
            HtmlLogger.e("MraidScrollcheck visibleCheck if(checkView != null && checkView.getParent() != null){ else");
            stop();
        }

        // Registration happens only while no observer is held, so repeated start calls without
        // stop add one listener, not several.
        if (viewTreeObserver == null) {
            HtmlLogger.d("MraidScrollcheck viewTreeObserver OnScrollChangedListener");
            viewTreeObserver = checkView.getViewTreeObserver();
            scrollListener = new ScrollCheckListener(this);
            viewTreeObserver.addOnScrollChangedListener(scrollListener);
        }

    }

    public final void stop() {
        HtmlLogger.d("MraidScrollcheck stop");
        isStarted = false;
        if (checkView != null) {
            // The view's current observer is fetched instead of the stored one, since a view's
            // observer can be replaced once the view is attached to a window.
            viewTreeObserver = checkView.getViewTreeObserver();
            viewTreeObserver.removeOnScrollChangedListener(scrollListener);
            HtmlLogger.d("MraidScrollcheck viewTreeObserver removeOnScrollChangedListener");
            scrollListener = null;
            viewTreeObserver = null;
        }
    }

    public final void checkVisibility() {
        if (isStarted) {
            // In background or when disabled, hide and percent(0) are sent on every check, without
            // the state test used in the other branches.
            if (AdUtils.isAppInBackground(context,"1") || !isEnabled) {
                HtmlLogger.e("MraidScrollcheck ---> checkView no show");
                HtmlLogger.e("MraidScrollcheck ---> HIDE");
                callback.hide();
                callback.percent(0);
                state = "hide";
                lastPercent = -1;
                return;
            }

            if (checkView != null) {
                if (checkView.getParent() != null) {
                    Rect windowVisibleRect = new Rect();
                    ((View)checkView.getParent()).getHitRect(windowVisibleRect);
                    // getLocalVisibleRect fills the rect itself and returns false when no part of
                    // the view is visible, which counts as hidden.
                    if (!checkView.getLocalVisibleRect(windowVisibleRect)) {
                        if (!"hide".equals(state)) {
                            callback.hide();
                            callback.percent(0);
                        }
                        state = "hide";
                        lastPercent = -1;
                        return;
                    }

                    if (checkView.isShown()) {
                        Rect visibleRect = new Rect();
                        checkView.getGlobalVisibleRect(visibleRect);
                        double viewArea = visibleRect.width() * visibleRect.height();
                        double viewTotalArea = checkView.getWidth() * checkView.getHeight();
                        // The percent is visible area over full area, truncated. Example: a
                        // 300x250 view with 300x125 on screen gives 37500 / 75000, so 50.
                        int visiblePercentage = (int) (100.0 * viewArea / viewTotalArea);
                        HtmlLogger.e("MraidScrollcheck -> SHOW!!! [ VIEW : " + viewArea + " / TOTAL" + viewTotalArea + " ] / ( PER : " + visiblePercentage + "% )");
                        HtmlLogger.e("MraidScrollcheck status---> " + state);
                        if (visiblePercentage < 0L) {
                            if (!"hide".equals(state)) {
                                callback.hide();
                                callback.percent(0);
                                state = "hide";
                            }
                        } else if (state.equals("visible") == false) {
                            callback.visible(visiblePercentage);
                            state = "visible";
                        }
                        // After a hide, lastPercent is -1, so showing 50% sends visible(50) and
                        // then percent(50); scrolling on to 80% sends only percent(80).
                        if (lastPercent != visiblePercentage) {
                            callback.percent(visiblePercentage);
                        }
                        lastPercent = visiblePercentage;
                    } else {
                        HtmlLogger.e("MraidScrollcheck ---> checkView no show");
                        if (!"hide".equals(state)) {
                            HtmlLogger.e("MraidScrollcheck ---> HIDE");
                            callback.hide();
                            callback.percent(0);
                        }

                        state = "hide";
                        lastPercent = -1;
                        return;
                    }

                    return;
                } else {
                    HtmlLogger.e("MraidScrollcheck ---> checkviewParent is null");
                    return;
                }
            } else {
                HtmlLogger.e("MraidScrollcheck ---> checkview is null");
            }
        } else {
            HtmlLogger.e("MraidScrollcheck ---> isStart is false");
        }
    }
}
