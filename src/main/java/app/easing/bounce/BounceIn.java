/*
 * Bounce easing that starts slowly by mirroring BounceOut in both time and value, c - bounceOut(d
 * - t) + b, so t=0 gives b and t=d gives b + c.
 */
package app.easing.bounce;

import easing.EaseFunction;

public class BounceIn extends EaseFunction {

    public final BounceOut bounceOut;

    public BounceIn(float duration) {
        super(duration);
        bounceOut = new BounceOut(duration);
    }
    @Override
    public Float calculate(float t, float b, float c, float d) {
        return c - bounceOut.calculate(d-t, 0, c, d) + b;
    }


}
