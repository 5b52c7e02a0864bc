/*
 * Quintic ease-in: returns e0 + e1·(x/span)⁵, so x = span/2 gives e0 + e1/32.
 */
package easing;

import easing.EaseFunction;

public class QuinticEaseIn extends EaseFunction {

    // easeIn

    public QuinticEaseIn(float power) {
        super(power);
    }

    @Override
    public Float calculate(float x, float e0, float e1, float span) {
        return (e1 * (x /= span) * x * x * x * x + e0);
    }
}
