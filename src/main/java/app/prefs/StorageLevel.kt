package app.prefs

/**
 * Storage use thresholds, in percent, at which a full-storage recommendation is shown; stored by
 * ordinal.
 */
enum class StorageLevel(val percent: Int) {
    OVER_70(70),
    OVER_80(80),
    OVER_90(90)
}
