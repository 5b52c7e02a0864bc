/*
 * Runs when the tracker's impression timer fires. The impression is reported through the tracker's
 * listener only if the tracker is marked impressed, the screen is interactive and the app's
 * package belongs to a foreground process. On every path, including the one with no listener, the
 * tracker's cancelImpression is called exactly once per run.
 */
package ad.mraid;

import app.logging.HtmlLogger;

public final class ImpressionRunnable implements Runnable {

    public final ImpressionTracker owner;

    public ImpressionRunnable(ImpressionTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HtmlLogger.e("va ------> IMP TRY CURRENT TIME " + ImpressionTracker.currentTimestamp());
        if (owner.visibilityListener != null) {
            if (owner.impressed) {
                if (AdUtils.isScreenOn(owner.context)) {
                    HtmlLogger.d("화면 켜짐 상태 : 정상");
                    // Passing "1" forces the foreground check in AdUtils.isAppInBackground instead
                    // of skipping it.
                    if (!AdUtils.isAppInBackground(owner.context,"1")) {
                        HtmlLogger.d("포그라운드 상태 : 정상");
                        HtmlLogger.e("va -----------> IMP SHOUT CURRENT TIME " + ImpressionTracker.currentTimestamp());
                        owner.visibilityListener.impression();
                        // Cancelled right after reporting, and the early return keeps the cancel
                        // at the end from running a second time.
                        owner.cancelImpression();
                        return;
                    } else {
                        HtmlLogger.d("백그라운드 상태 : 비정상");
                    }
                } else {
                    HtmlLogger.d("화면 꺼짐 상태 : 비정상");
                }

                HtmlLogger.e("va -----------> BACKROUND CURRENT TIME " + ImpressionTracker.currentTimestamp());
            } else {
                HtmlLogger.e("va -----------> IMP FAIL CURRENT TIME " + ImpressionTracker.currentTimestamp());
            }
        }
        owner.cancelImpression();
    }
}
