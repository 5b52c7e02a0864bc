package app.guide;

// Maps VallaVikDetailFragment.EntrySource ordinals to switch branch indices.
public abstract class StorageLocationMappings {
    /**
     * Indexed by EntrySource ordinal. RESULT_PAGE maps to 1, STORAGE_IMAGE_VIEWER to 2, and any
     * other constant stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VallaVikDetailFragment.EntrySource.values().length];
        try {
            mapping[VallaVikDetailFragment.EntrySource.RESULT_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VallaVikDetailFragment.EntrySource.STORAGE_IMAGE_VIEWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
