package app.battery4;

/**
 * The steps of a battery optimization, in the order the progress page reports them.
 */
public enum BatteryOptimizeStep {
    REFRESH_BATTERY_USING_APP,
    PROCESS_CLEAN,
    SYSTEM_SETTING_OPTIMIZE;

    public int getIndex() {
        return ordinal();
    }
}
