package ad;

// Maps AdEvent.Type ordinals to switch case indices.
public abstract class AdEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values() so every ordinal is in range; types left unset stay 0 and match no
        // case.
        int[] mapping = new int[AdEvent.Type.values().length];
        // A removed constant throws NoSuchFieldError; catching it stops class initialization from
        // failing.
        try {
            mapping[AdEvent.Type.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.Type.IMPRESSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.Type.CLICKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.Type.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.Type.RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdEvent.Type.PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
