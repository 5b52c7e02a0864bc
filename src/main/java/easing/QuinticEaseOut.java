/*
 * Quintic ease-out: with t = x/span, returns e0 + e1·((t−1)⁵ + 1), so t = 0 gives e0 and t = 1
 * gives e0 + e1.
 */
package easing;

import easing.EaseFunction;

public class QuinticEaseOut extends EaseFunction {

    // easeOut

    public QuinticEaseOut(float power) {
        super(power);
    }

    @Override
    public Float calculate(float x, float e0, float e1, float span) {
        return (e1 * ((x = x / span - 1) * x * x * x * x + 1) + e0);
    }
}
