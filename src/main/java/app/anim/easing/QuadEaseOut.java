/*
 * Quadratic ease-out: it divides x by m and returns −e·x(x−2)+s, so at the halfway point it
 * already gives s plus 3e/4.
 */
package app.anim.easing;

import easing.EaseFunction;

public class QuadEaseOut extends EaseFunction {

    public QuadEaseOut(float range) {
        super(range);
    }

    @Override
    public Float calculate(float x, float s, float e, float m) {
        x /= m;
        return -e * x * (x - 2) + s;
    }
}
