/*
 * Holds storage-cleaning state: a chosen storage level and the last file-clean state, both stored
 * as enum ordinals, plus run times and a deleted size. Reordering StorageLevel or FileCleanState
 * changes what saved indexes mean.
 */
package app.prefs

import app.prefs.base.PrefBase

object StorageCleanPrefs : PrefBase() {
    override val name: String
        get() = preferenceName

    private const val preferenceName = "e"

    var usingPercentStorageEnumIndex by intDelegator(StorageLevel.OVER_70.ordinal)
    var checkRecommendTime by longDelegator(-1)
    var storageInfoLastRunTime by longDelegator(0)
    var storageInfoLastSuccessTime by longDelegator(0)
    var fileCleaningLastRunTime by longDelegator(0)
    var lastFileCleanStateIndex by intDelegator(FileCleanState.NONE.ordinal)
    var lastFileCleanDeletedSize by longDelegator(0)
}
