package app.prefs

/**
 * Result of the last repackage check, stored by ordinal: not checked yet, clean, suspicious or
 * repackaged.
 */
enum class RepackageSeverity {
    Yet,
    Safe,
    Warning,
    Danger
}
