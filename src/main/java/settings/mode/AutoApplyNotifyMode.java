/*
 * Maps stored integers to auto-apply notify modes: 0, 1 and 2 map to the constants, and any other
 * value maps to Nothing.
 */
package settings.mode;

public enum AutoApplyNotifyMode {
    ApplyAutomatically(0),
    Notifying(1),
    Nothing(2);

    private int mValue = 0;

    AutoApplyNotifyMode(int val) {
        mValue = val;
    }

    /**
     * Linear search; for example get(1) returns Notifying and get(7) returns Nothing.
     */
    public static AutoApplyNotifyMode get(int val) {
        AutoApplyNotifyMode[] values = values();
        for (AutoApplyNotifyMode value : values) {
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
