package app.prefs

/**
 * How this install came to be, stored by ordinal: a fresh install, or an update from v1, the v2
 * beta or the public v2.
 */
enum class AppUpdateType {
    NOT_UPDATE,
    FROM_V1,
    FROM_V2_BETA,
    FROM_V2_PUBLIC
}
