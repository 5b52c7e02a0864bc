/*
 * Maps stored integers to restore modes; get falls back to Nothing for unknown codes.
 */
package settings.mode;

public enum SettingRestoreMode {
    RestoreAutomatically(0),
    ChangeToDefaultMode(1),
    Nothing(2);

    private int mValue = 0;

    SettingRestoreMode(int val) {
        mValue = val;
    }

    /**
     * Example: get(0) returns RestoreAutomatically; get(3) finds no match and returns Nothing.
     */
    public static SettingRestoreMode get(int val) {
        SettingRestoreMode[] values = values();
        for (SettingRestoreMode value : values) {
            if(value.getValue() == val) {
                return value;
            }
        }

        return Nothing;
    }

    public int getValue() {
        return mValue;
    }
}
