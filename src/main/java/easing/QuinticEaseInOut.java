/*
 * Quintic ease-in-out: the first half of span rises as e1/2·t⁵, and the second half mirrors it.
 */
package easing;

import easing.EaseFunction;

public class QuinticEaseInOut extends EaseFunction {

    // easeInOut

    public QuinticEaseInOut(float power) {
        super(power);
    }

    @Override
    public Float calculate(float x, float e0, float e1, float span) {
        // At x = span/2, t becomes 1, so the second branch gives (e1/2)·((−1)⁵ + 2) + e0 = e0 +
        // e1/2.
        return (((x /= span / 2.0f) < 1.0f) ?
                (e1 / 2.0f * x * x * x * x * x + e0)
                : ((e1 / 2.0f) * ((x -= 2.0f) * x * x * x * x + 2.0f) + e0));
    }
}
