package app.guide;

// Maps VallaVikDetailFragment.EntryPoint ordinals to switch branch indices.
public abstract class StorageLocationMappings {
    /**
     * Indexed by EntryPoint ordinal. RESULT_PAGE maps to 1, STORAGE_IMAGE_VIEWER to 2, and any
     * other constant stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VallaVikDetailFragment.EntryPoint.values().length];
        try {
            mapping[VallaVikDetailFragment.EntryPoint.RESULT_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VallaVikDetailFragment.EntryPoint.STORAGE_IMAGE_VIEWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
