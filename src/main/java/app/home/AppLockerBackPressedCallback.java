/*
 * Routes back presses on the app locker screen to the activity's lockerUi when it exists; with no
 * lockerUi the press is consumed and nothing happens.
 */
package app.home;

import androidx.activity.OnBackPressedCallback;

import com.dorvira.alyac.user_interface.AppLockerActivity;

public final class AppLockerBackPressedCallback extends OnBackPressedCallback {
    public final AppLockerActivity activity;

    public AppLockerBackPressedCallback(AppLockerActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.lockerUi != null) {
            // Disabled first, so later back presses skip this callback and reach other handlers.
            setEnabled(false);
            activity.lockerUi.binderOnBackPressed();
        }
    }
}
