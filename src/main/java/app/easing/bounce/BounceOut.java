/*
 * Bounce easing that falls to the target in four parabolic arcs, each rebound lower than the one
 * before.
 */
package app.easing.bounce;

import easing.EaseFunction;

public class BounceOut extends EaseFunction {

    public BounceOut(float duration) {
        super(duration);
    }
    @Override
    public Float calculate(float t, float b, float c, float d) {
        // t becomes the fraction t/d. 7.5625 is 2.75 squared, so the first arc reaches c exactly
        // at 1/2.75, and the later arcs dip to 0.75, 0.9375 and 0.984375 of c. Example: t/d=0.25
        // gives c*0.4727 + b.
        if ((t/=d) < (1f/2.75f)) {
            return c*(7.5625f*t*t) + b;
        } else if (t < (2f/2.75f)) {
            return c*(7.5625f*(t-=(1.5f/2.75f))*t + .75f) + b;
        } else if (t < (2.5f/2.75)) {
            return c*(7.5625f*(t-=(2.25f/2.75f))*t + .9375f) + b;
        } else {
            return c*(7.5625f*(t-=(2.625f/2.75f))*t + .984375f) + b;
        }
    }

}
