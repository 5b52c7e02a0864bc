package ad.provider;

/**
 * Switch indices for the {@link AdType} constants.
 */
public abstract class AdTypeMapping {
    /**
     * Maps each AdType ordinal to case numbers 1 to 5. A constant missing at run time leaves its
     * slot at 0, because NoSuchFieldError is swallowed.
     */
    public static final int[] $SwitchMap$provider$AdType = new int[AdType.values().length];

    static {
        try {
            $SwitchMap$provider$AdType[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType.NATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType.COMBINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
