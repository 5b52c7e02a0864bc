package ad.mraid;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import app.logging.HtmlLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reports on-screen percent or hide for checkView to visibilityListener, and runs
 * ImpressionRunnable on mainHandler once at least 50 percent stays visible for the remaining
 * impressionDelay.
 */
public final class ImpressionTracker {

    public final Context context;
    public final Handler mainHandler;
    public ViewTreeObserver viewTreeObserver;
    public ViewabilityScrollListener scrollListener;
    public ImpressionCallback visibilityListener;
    public ImpressionRunnable impressionTimer;
    public long impressionDelay = 1000L;
    public long loadingDelay = 1000L;
    public boolean impressed = false;
    public int lastPercent = -1;
    public String lastStatus = "none";
    public boolean started = false;
    public DelayedCheckRunnable delayedCheckTask = null;
    public Handler checkHandler = null;
    public View checkView;
    public boolean enabled = true;

    public ImpressionTracker(Context context) {
        HtmlLogger.debug("va init");
        this.context = context;
        // Runs before checkView and any handler exist, so it only clears started and the pending
        // task.
        stop();
        this.checkView = null;
        mainHandler = new Handler();
    }

    public final void startTracking(View view) {
        HtmlLogger.debug("va request");
        this.checkView = view;

        HtmlLogger.debug("va check");
        this.enabled = true;
        // Clears any earlier pending check and scroll listener; started is set only afterwards, so
        // stop() cannot undo it.
        stop();
        started = true;
        checkHandler = new Handler();
        if (checkView != null) {
            if (loadingDelay == 0L) {
                checkVisibility();
            } else {
                delayedCheckTask = new DelayedCheckRunnable(this);
                checkHandler.postDelayed(delayedCheckTask, loadingDelay);
            }
        } else {
            HtmlLogger.error("va visibleCheck if(checkView != null && checkView.getParent() != null){ else");
            stop();
        }

        // stop() just nulled the observer for a non-null checkView, so the scroll listener is
        // registered afresh on each start.
        if (viewTreeObserver == null && checkView != null) {
            HtmlLogger.debug("va viewTreeObserver OnScrollChangedListener");
            viewTreeObserver = checkView.getViewTreeObserver();
            scrollListener = new ViewabilityScrollListener(this);
            viewTreeObserver.addOnScrollChangedListener(scrollListener);
        }
    }

    public final void checkVisibility() {
        if (started) {
            // Always reports hide here, even if already hidden, and resets lastPercent so the next
            // visible check notifies again.
            if (AdUtils.isAppInBackground(context, "1") || !this.enabled) {
                HtmlLogger.error("va ---> HIDE");
                visibilityListener.hide();
                cancelImpression();
                lastStatus = "hide";
                lastPercent = -1;
                return;
            }

            if (checkView != null) {
                if (checkView.getParent() != null) {
                    Rect hitRect = new Rect();
                    ((View) checkView.getParent()).getHitRect(hitRect);
                    boolean visible = checkView.getLocalVisibleRect(hitRect);

                    if (visible) {
                        if (checkView.isShown()) {
                            Rect rectF = new Rect();
                            checkView.getGlobalVisibleRect(rectF);
                            double viewArea = rectF.width() * rectF.height();

                            double maxArea = checkView.getWidth() * checkView.getHeight();
                            // Share of the view's area that is on screen, in percent
                            int percent = (int) ((100.0 * viewArea) / maxArea);

                            HtmlLogger.error("va -> SHOW!!! [ VIEW : " + viewArea + " / TOTAL" + maxArea + " ] / ( PER : " + percent + "% )");
                            // Status joins state and percent, so the listener hears only changes;
                            // a repeat check at the same percent does nothing.
                            String oldStatus = lastStatus + "_" + lastPercent;
                            String status = "visible_" + percent;
                            HtmlLogger.error("va status---> " + status);
                            HtmlLogger.error("va oldstatus---> " + oldStatus);
                            if (!status.equals(oldStatus)) {
                                visibilityListener.visible(percent);
                                if (percent >= 50L) {
                                    impressed = true;
                                    HtmlLogger.error("va --> IMP CATCH CURRENT TIME " + currentTimestamp() + " ( PER : " + percent + "% )");
                                    // This nulls impressionTimer, so every percent change at or
                                    // above 50 restarts the full remaining delay.
                                    cancelImpression();
                                    if (impressionTimer == null) {
                                        impressionTimer = new ImpressionRunnable(this);
                                        HtmlLogger.debug("va berfore viewLoadingTime : 0");
                                        HtmlLogger.debug("va berfore viewLoadingTime impressionCheckTime: " + impressionDelay);
                                        // The loading delay already waited counts towards the impression delay
                                        if (impressionDelay >= loadingDelay) {
                                            impressionDelay -= loadingDelay;
                                            loadingDelay = 0L;
                                        } else {
                                            impressionDelay = 0L;
                                        }

                                        HtmlLogger.debug("va viewLoadingTime : 0");
                                        HtmlLogger.debug("va viewLoadingTime impressionCheckTime: " + impressionDelay);
                                        mainHandler.postDelayed(impressionTimer, impressionDelay);
                                    }
                                } else {
                                    // Dropping below 50 percent cancels any pending impression
                                    // run.
                                    if (impressed) {
                                        HtmlLogger.error("va ---------------------------------------> IMPRESSION CANCEL! ");
                                    }

                                    impressed = false;
                                    cancelImpression();
                                }
                            }

                            lastStatus = "visible";
                            lastPercent = percent;
                        } else {
                            HtmlLogger.error("va ---> checkView no show");
                            // Hide is reported only on a change into the hidden state.
                            if (!"hide".equals(lastStatus)) {
                                HtmlLogger.error("va ---> HIDE");
                                visibilityListener.hide();
                            }
                            cancelImpression();

                            lastStatus = "hide";
                            lastPercent = -1;
                        }
                    } else {
                        if (!"hide".equals(lastStatus)) {
                            visibilityListener.hide();
                        }
                        cancelImpression();

                        lastStatus = "hide";
                        lastPercent = -1;
                    }
                } else {
                    // With no parent, nothing is reported and the last status is kept.
                    HtmlLogger.error("va ---> checkviewParent is null");
                }
            } else {
                HtmlLogger.error("va ---> checkview is null");
            }
        } else {
            HtmlLogger.error("va ---> isStart is false");
        }
    }

    public final void cancelImpression() {
        if (impressionTimer != null) {
            HtmlLogger.error("va IMPRESSION DESTROY");
            mainHandler.removeCallbacks(impressionTimer);
            impressionTimer = null;
        }
        // Resets the status key, so an outside call makes the next visible check notify even at
        // the same percent.
        lastStatus = "hide";
    }

    /**
     * Leaves any pending impression run in place; repeated calls are harmless.
     */
    public final void stop() {
        HtmlLogger.debug("va stop");
        started = false;
        if (checkHandler != null) {
            checkHandler.removeCallbacks(delayedCheckTask);
        }
        delayedCheckTask = null;
        checkHandler = null;
        HtmlLogger.error("checkView : " + this.checkView);
        if (this.checkView != null) {
            // Fetched again from the view because the stored observer may already be null.
            viewTreeObserver = checkView.getViewTreeObserver();
            viewTreeObserver.removeOnScrollChangedListener(scrollListener);
            HtmlLogger.debug("va viewTreeObserver removeOnScrollChangedListener");
            scrollListener = null;
            viewTreeObserver = null;
        }
    }

    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy_MM-dd-HH-mm-ss").format(new Date(new Date().getTime()));
    }
}
