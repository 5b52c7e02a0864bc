/*
 * Quadratic ease-in-out: it speeds up over the first half of the duration, reaching start plus
 * end/2 at the midpoint, then slows down to start plus end.
 */
package app.anim.easing;

import easing.EaseFunction;

public class QuadEaseInOut extends EaseFunction {

    public QuadEaseInOut(float range) {
        super(range);
    }

    @Override
    public Float calculate(float t, float start, float end, float duration) {
        float x = t / (duration / 2);
        if (x < 1) return end / 2 * x * x + start;
        x--;
        return -end / 2 * (x * (x - 2) - 1) + start;
    }
}
