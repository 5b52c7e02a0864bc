/*
 * Animation listener that invalidates its AnalyticsAction target each time onAnimationUpdate is
 * called, ignoring the animation argument, so it redraws per update.
 */
package app.timepicker;

import animation.core.B2bLicenseFragment;
import animation.core.Preparable;

public final class InnerAnimationInvalidator implements Preparable {
    public final AnalyticsAction target;

    public InnerAnimationInvalidator(AnalyticsAction target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(B2bLicenseFragment animation) {
        target.invalidate();
    }
}
