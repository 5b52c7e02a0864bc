/*
 * Quadratic ease-in: it divides x by the duration m and returns e·x²+s, so at the halfway point it
 * gives s plus e/4.
 */
package app.anim.easing;

import easing.EaseFunction;

public class QuadEaseIn extends EaseFunction {

    public QuadEaseIn(float range) {
        super(range);
    }

    @Override
    public Float calculate(float x, float s, float e, float m) {
        x /= m;
        return e * x * x + s;
    }
}
