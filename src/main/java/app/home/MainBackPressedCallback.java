/*
 * Back-press handler for the main screen. On the benefit page the press goes to that page with the
 * activity's finish callback attached; on any other page it skips the next resume and loads the
 * end ad, as MainActivityFinishCallback does.
 */
package app.home;

import androidx.activity.OnBackPressedCallback;

import app.advertisement.AdvertisementManager;
import app.dorrivan.BenefitFragment;
import app.navigation.BasePageFragment;

import com.dorvira.alyac.user_interface.MainActivity;

import java.lang.ref.WeakReference;

public final class MainBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackPressedCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        BasePageFragment currentPage = SelectedPageTracker.INSTANCE.getCurrentSelectedPage();
        if (currentPage instanceof BenefitFragment) {
            BenefitFragment benefitFragment = (BenefitFragment) currentPage;
            // Set before forwarding, so the callback is in place while the page handles the press.
            benefitFragment.setActivityCallback(activity.activityFinishCallback);
            benefitFragment.fragmentOnBackPressed();
        } else {
            activity.skipNextResume = true;
            AdvertisementManager.INSTANCE.loadEndAd(new WeakReference<>(activity), new WeakReference<>(activity.endAdCallback));
        }
    }
}
