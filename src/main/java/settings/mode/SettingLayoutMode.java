/*
 * Maps stored integers to layout modes; get falls back to Nothing for unknown codes.
 */
package settings.mode;

public enum SettingLayoutMode {
    ApplyAutomatically(0),
    ShowSettingLayout(1),
    Nothing(2);

    private int mValue = 0;

    SettingLayoutMode(int val) {
        mValue = val;
    }

    /**
     * Example: get(1) returns ShowSettingLayout; get(-1) finds no match and returns Nothing.
     */
    public static SettingLayoutMode get(int val) {
        SettingLayoutMode[] values = values();
        for (SettingLayoutMode value : values) {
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
