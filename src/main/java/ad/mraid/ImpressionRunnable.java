package ad.mraid;

import app.logging.Logger2;

public final class ImpressionRunnable implements Runnable {

    public final ImpressionTracker2 owner;

    public ImpressionRunnable(ImpressionTracker2 owner) {
        this.owner = owner;
    }

    /**
     * impression() fires only while impressed, with the screen on and the app in the foreground.
     * Every path, success or not, ends with cancelImpression().
     */
    @Override
    public final void run() {
        Logger2.e("va ------> IMP TRY CURRENT TIME " + ImpressionTracker2.currentTimestamp());
        // Without a listener, nothing is reported.
        if (owner.visibilityListener != null) {
            if (owner.impressed) {
                if (AdUtils.isScreenOn(owner.context)) {
                    Logger2.d("화면 켜짐 상태 : 정상");
                    if (!AdUtils.isAppInBackground(owner.context,"1")) {
                        Logger2.d("포그라운드 상태 : 정상");
                        Logger2.e("va -----------> IMP SHOUT CURRENT TIME " + ImpressionTracker2.currentTimestamp());
                        owner.visibilityListener.impression();
                        owner.cancelImpression();
                        return;
                    } else {
                        Logger2.d("백그라운드 상태 : 비정상");
                    }
                } else {
                    Logger2.d("화면 꺼짐 상태 : 비정상");
                }

                Logger2.e("va -----------> BACKROUND CURRENT TIME " + ImpressionTracker2.currentTimestamp());
            } else {
                Logger2.e("va -----------> IMP FAIL CURRENT TIME " + ImpressionTracker2.currentTimestamp());
            }
        }
        owner.cancelImpression();
    }
}
