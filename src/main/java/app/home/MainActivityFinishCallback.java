/*
 * Handles an activity-finish request by flagging the next resume to be skipped and loading the end
 * ad; weak references keep the ad manager from holding the activity alive.
 */
package app.home;

import app.advertisement.AdvertisementManager;
import app.dorrivan.ActivityFinishListener;

import com.dorvira.alyac.user_interface.MainActivity;

import java.lang.ref.WeakReference;

public final class MainActivityFinishCallback implements ActivityFinishListener {
    public final MainActivity activity;

    public MainActivityFinishCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityFinish() {
        activity.skipNextResume = true;
        AdvertisementManager.INSTANCE.loadEndAd(new WeakReference<>(activity), new WeakReference<>(activity.endAdCallback));
    }
}
