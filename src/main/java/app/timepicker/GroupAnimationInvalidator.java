/*
 * Animation listener that invalidates its AdInfo target each time onAnimationUpdate is called,
 * ignoring the animation argument, so the target redraws per update.
 */
package app.timepicker;

import animation.core.B2bLicenseFragment;
import animation.core.Preparable;

public final class GroupAnimationInvalidator implements Preparable {

    public final AdInfo target;

    public GroupAnimationInvalidator(AdInfo target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(B2bLicenseFragment animation) {
        target.invalidate();
    }
}
