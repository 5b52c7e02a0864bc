package app.prefs

/**
 * Outcome of the last file cleaning, stored by ordinal: none yet, nothing found, files deleted.
 */
enum class FileCleanState {
    NONE,
    FINISH_NONE_FIND_FILE,
    FINISH_DELETE_FILE
}
