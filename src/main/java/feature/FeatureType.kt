package feature

/** A device-care feature that the older home dashboard sums up (one summary row each). */
enum class FeatureType {
    AntiVirus,
    BatteryOptimize,
    FileCleaning,
    MemoryCleaning
}
