/*
 * Bounce easing that uses BounceIn for the first half of d and BounceOut for the second, each at
 * double speed and half height.
 */
package app.easing.bounce;

import easing.EaseFunction;

public class BounceInOut extends EaseFunction {

    public final BounceIn bounceIn;
    public final BounceOut bounceOut;


    public BounceInOut(float duration) {
        super(duration);
        bounceIn = new BounceIn(duration);
        bounceOut = new BounceOut(duration);
    }
    @Override
    public Float calculate(float t, float b, float c, float d) {
        // Example with d=1, c=100, b=0: t=0.5 takes the second branch and gives 0 + 50, the same
        // value the first half reaches at its end.
        if (t < d/2) {
            return bounceIn.calculate(t*2, 0, c, d) * 0.5f + b;
        } else {
            return bounceOut.calculate(t*2-d, 0, c, d) * 0.5f + c * 0.5f + b;
        }
    }


}
