/*
 * Property-change listener for the splash screen that moves to the next screen once a change
 * reports a new value equal to Boolean true.
 */
package app.home;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.dorvira.alyac.user_interface.SplashActivity;

public final class SplashRepackageListener implements PropertyChangeListener {
    public final SplashActivity activity;

    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        // A new value of false, or any non-Boolean value, leaves the splash screen in place.
        if (event.getNewValue().equals(true)) {
            activity.navigateNext();
        }
    }

    public SplashRepackageListener(SplashActivity activity) {
        this.activity = activity;
    }
}
