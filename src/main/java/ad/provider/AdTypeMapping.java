package ad.provider;

/**
 * Switch indices for the {@link AdType2} constants.
 */
public abstract class AdTypeMapping {
    /**
     * Maps each AdType2 ordinal to case numbers 1 to 5. A constant missing at run time leaves its
     * slot at 0, because NoSuchFieldError is swallowed.
     */
    public static final int[] $SwitchMap$provider$AdType = new int[AdType2.values().length];

    static {
        try {
            $SwitchMap$provider$AdType[AdType2.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType2.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType2.NATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType2.COMBINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType2.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
