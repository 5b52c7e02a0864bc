/*
 * Shared singleton progress for the increase-accuracy stage: count() overwrites position, total
 * and folder, addFileSize() accumulates sizes, and both return the object for chaining. reset()
 * clears everything between passes.
 */
package app.imagecompare5

import app.imagecompare4.StringResources
import app.scan3.FilesStage

object ComparisonProgress: FilesProgress(
    StringResources.image_comparison_progressing_increasing,
    null,
    FilesStage.FilesIncreaseAccuracy
) {
    var current = 0; private set
    var total = 0; private set
    var fileSize = 0f; private set
    var folderName = ""; private set

    fun count(current: Int, total: Int, folderName: String = ""): ComparisonProgress {
        this.current = current
        this.total = total
        // Omitting folderName stores an empty string and overwrites any earlier folder.
        this.folderName = folderName
        return this
    }

    fun addFileSize(fileSize: Float): ComparisonProgress {
        this.fileSize += fileSize
        return this
    }

    fun reset() {
        current = 0
        total = 0
        folderName = ""
        fileSize = 0f
    }
}
