/*
 * Groups files under one StorageCategory.
 */
package app.storage4

import app.filecleaner.FileInfo

data class StorageInfo(
    val storage: StorageCategory,
    val list: MutableList<FileInfo>,
) {

    val count: Int
        get() = list.size

    /**
     * Summed on every read as a Long; an empty list gives 0.
     */
    val size: Long
        get() = list.fold(0L) { acc, file -> acc + file.size }

}
