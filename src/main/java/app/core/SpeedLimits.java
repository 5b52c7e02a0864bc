/*
 * Returns fixed ints rising from slow (300) through normal (700) to fast (1200).
 */
package app.core;

public class SpeedLimits {

    public static int slow() {
        return 300;
    }

    public static int normal() {
        return 700;
    }

    public static int fast() {
        return 1200;
    }


}
