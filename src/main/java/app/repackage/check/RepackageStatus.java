/*
 * Verification outcomes; getByIndex maps stored ordinals back, wrapping modulo five.
 */
package app.repackage.check;

public enum RepackageStatus {
    Warning,
    Danger,
    Pass,
    Yet,
    ServerPass;

    /**
     * Example: index 7 wraps to 2, which is Pass.
     */
    public static RepackageStatus getByIndex(int i) {
        return values()[i % values().length];
    }
}
