/*
 * Lists the sort orders; every one except SORT_TYPE_NONE maps to a comparator in
 * BatteryUsageManager.
 */
package appusage.battery;

public enum SortType {
    SORT_TYPE_NONE,
    SORT_TYPE_BATTERY,
    SORT_TYPE_NAME,
    SORT_TYPE_LASTUSED,
    SORT_TYPE_TRAFFIC
}
