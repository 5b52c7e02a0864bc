/*
 * Builds, once at class load, a table from each LoadStatus ordinal to a switch case number 1 to 4;
 * BUFFER gets no entry, so its slot stays 0 and matches none of those cases.
 */
package app.cylelor;

public abstract class BufferStrategyMapping {
    // Ordinal lookup table for switches over LoadStatus; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$cylelor$LoadStatus = new int[LoadStatus.values().length];

    static {
        try {
            // DROP has ordinal 3, so slot 3 holds case 1; indexing by ordinal keeps this right if
            // LoadStatus is reordered.
            $SwitchMap$app$cylelor$LoadStatus[LoadStatus.DROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$cylelor$LoadStatus[LoadStatus.LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$cylelor$LoadStatus[LoadStatus.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$cylelor$LoadStatus[LoadStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
