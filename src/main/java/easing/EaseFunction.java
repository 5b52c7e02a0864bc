package easing;

/**
 * An easing curve over a fixed duration: calculate(t, b, c, d) gives the value at time t of a move
 * from b by c that lasts d.
 */
public abstract class EaseFunction {

    public final float duration;

    public EaseFunction(float duration) {
        this.duration = duration;
    }

    public abstract Float calculate(float t, float b, float c, float d);
}
