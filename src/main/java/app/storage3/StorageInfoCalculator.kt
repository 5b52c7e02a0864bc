/*
 * Builds a StorageInfo for one storage category on the IO dispatcher. The App category is handed
 * to the injected StorageCalculator. Other categories query the content resolver for each of the
 * category's URIs, using its columns, selection and sort order. Each row becomes a FileInfo
 * carrying its bucket name and id. A row is kept only if it has a data path, its file exists and
 * its path starts with a storage root.
 */
package app.storage3

import android.content.Context
import android.provider.MediaStore
import app.filecleaner.FileInfo
import app.log.Logger2
import app.storage4.StorageCalculator
import app.storage4.StorageCategory
import app.storage4.StorageInfo
import app.util4.StorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class StorageInfoCalculator(
    private val context: Context,
    private val totalAppSize: StorageCalculator
) {
    /**
     * Only the external storage directory is listed, so files outside it are dropped.
     */
    private val rootPaths = arrayListOf(StorageUtils.getExternalStorageDirectory().absolutePath)

    private fun containStorageRootPath(path: String): Boolean {
        // A plain string-prefix match: with root /r, /r/DCIM/a.jpg and also /r2/a.jpg pass, while
        // /x/a.jpg does not.
        return rootPaths.any { path.startsWith(it) }
    }

    /**
     * Returns a Deferred that the caller awaits; it is cancelled along with the given scope.
     */
    fun calcStorageInfoAsync(coroutineScope: CoroutineScope, storage: StorageCategory) =
        coroutineScope.async(Dispatchers.IO) {
            if (storage == StorageCategory.App) {
                totalAppSize.calculate(storage, context)
            } else {
                val itemList = arrayListOf<FileInfo>()

                val columnNames = storage.columnNames
                val uris = storage.uris
                val selection = storage.selection
                val selectionArgs = storage.selectionArgs
                val sortOrder = storage.sortOrder()

                for (uri in uris) {
                    // Each URI is queried on its own; an exception is logged, and only the rest of
                    // that URI's rows are lost, with items already added kept.
                    try {
                        val cursor = context.contentResolver.query(
                            uri,
                            columnNames.toTypedArray(),
                            selection,
                            selectionArgs,
                            sortOrder
                        )

                        cursor?.use {
                            // An empty cursor is left at once, so moveToFirst runs only when rows
                            // exist.
                            if (it.count == 0) return@use

                            it.moveToFirst()

                            // A continue inside this do-while jumps to the moveToNext condition,
                            // so a skipped row still advances the cursor.
                            do {
                                val dataIndex = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                                // A row without a data path is skipped and the loop moves on.
                                val dataPath = (if (dataIndex < 0 || it.isNull(dataIndex)) null
                                else it.getString(dataIndex)) ?: continue

                                val albumIndex = it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                                // A null bucket or id value leaves the matching FileInfo field
                                // null.
                                val album = if (it.isNull(albumIndex)) null else it.getString(albumIndex)

                                val idIndex = it.getColumnIndex(MediaStore.MediaColumns._ID)
                                val id = if (it.isNull(idIndex)) null else it.getLong(idIndex)

                                val file = File(dataPath)
                                if (file.exists()) {
                                    val filePathContainingInRootPath =
                                        containStorageRootPath(file.absolutePath)

                                    if (filePathContainingInRootPath) {
                                        itemList.add(FileInfo(file, storage.type).apply {
                                            bucketName = album
                                            this.id = id
                                        })
                                    }
                                }
                            } while (it.moveToNext())
                        }
                    } catch (e: Exception) {
                        Logger2.exception(e)
                    }
                }

                // The matches from all URIs are combined into one list for the category.
                StorageInfo(storage, itemList)
            }
        }
}
