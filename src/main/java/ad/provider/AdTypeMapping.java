package ad.provider;

/**
 * Switch indices for the {@link AdCreativeType} constants.
 */
public abstract class AdTypeMapping {
    /**
     * Maps each AdCreativeType ordinal to case numbers 1 to 5. A constant missing at run time leaves its
     * slot at 0, because NoSuchFieldError is swallowed.
     */
    public static final int[] $SwitchMap$provider$AdType = new int[AdCreativeType.values().length];

    static {
        try {
            $SwitchMap$provider$AdType[AdCreativeType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdCreativeType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdCreativeType.NATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdCreativeType.COMBINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$provider$AdType[AdCreativeType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
