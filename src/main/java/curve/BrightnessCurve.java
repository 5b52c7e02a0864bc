package curve;

/**
 * The share of a battery time estimate left at a screen brightness: a straight line that falls as
 * the brightness rises.
 */
public final class BrightnessCurve {
    private BrightnessCurve() {
    }

    /**
     * Scales value by intercept - slope * brightness; with slope 0.002 and intercept 1, brightness
     * 255 keeps 0.49 of value.
     */
    public static float evaluate(long brightness, float slope, float intercept, long value) {
        return value * (intercept - slope * brightness);
    }
}
