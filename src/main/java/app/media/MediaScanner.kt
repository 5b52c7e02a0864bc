/*
 * Turns MediaStore image rows into DalteNiaItem flags that say whether each picture has location,
 * capture-time and device EXIF tags and whether its MIME type allows editing. scanSingle looks up
 * one file by its DATA path, while scan queries every image, newest first, and streams progress, a
 * Found event per readable image and a closing Done through a cold Flow. Both paths build ImageRow
 * values from the same three columns and pass them to inspect, which opens the file with
 * ExifInterface and leaves its IO and security exceptions to the caller.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * 扫描 MediaStore 中的图片，并用 EXIF 标签生成 [DalteNiaItem]。
 */
class MediaScanner(private val context: Context) {

    /** 支持 EXIF 读取的 MIME 类型。 */
    private val supportedMimeTypes = setOf(
        "image/jpeg",
        "image/jpg",
        "image/png",
        "image/webp",
    )

    /**
     * 扫描单个文件。
     * 若文件不在 MediaStore 中或无法访问，返回 null。
     */
    @WorkerThread
    fun scanSingle(filePath: String): DalteNiaItem? {
        // The same baseUri later gets the row id appended, so the item's uri points into the
        // collection that was queried.
        val baseUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
        )
        // The path is bound as a selection argument, so characters in it are never read as SQL,
        // and only the first matching row is used.
        val selection = "${MediaStore.Images.Media.DATA}=?"
        val selectionArgs = arrayOf(filePath)
        val row = context.contentResolver.query(
            baseUri, projection, selection, selectionArgs, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    ?: return@use null
                val mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                    ?: "image/jpeg"
                ImageRow(
                    uri = Uri.withAppendedPath(baseUri, id.toString()),
                    filePath = data,
                    mimeType = mime,
                )
            } else null
        } ?: return null

        return try {
            inspect(row)
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * 扫描整个 MediaStore 图片库，结束时发出 [ScanFinished]。
     */
    fun scan(): Flow<ScanEvent> = flow {
        // Every row is loaded before the first emit so that total is known; each new collection of
        // the flow runs the query again.
        val rows = queryAllImageRows()
        val total = rows.size
        var processed = 0
        for (row in rows) {
            // Checking isActive stops the loop between files once the collecting coroutine is
            // cancelled.
            if (!currentCoroutineContext().isActive) break
            processed++
            // 每 50 张及最后一张发出一次进度。
            if (processed % 50 == 0 || processed == total) {
                emit(ScanEvent.Progress(processed, total))
            }
            try {
                val item = inspect(row)
                emit(ScanEvent.Found(item))
            } catch (e: IOException) {
                // 单个文件失败跳过，不影响整体扫描。
            } catch (e: SecurityException) {
            }
        }
        // Done follows the loop, including when the loop ended early through the break.
        emit(ScanEvent.Done)
    }

    private fun queryAllImageRows(): List<ImageRow> {
        val baseUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
        )
        val sort = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        val result = mutableListOf<ImageRow>()
        context.contentResolver.query(baseUri, projection, null, null, sort)?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val mimeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // Rows without a DATA path are dropped here, so total counts only rows that have a
                // path.
                val data = cursor.getString(dataCol) ?: continue
                val mime = cursor.getString(mimeCol) ?: "image/jpeg"
                val uri = Uri.withAppendedPath(baseUri, id.toString())
                result.add(ImageRow(uri = uri, filePath = data, mimeType = mime))
            }
        }
        return result
    }

    @Throws(IOException::class)
    private fun inspect(row: ImageRow): DalteNiaItem {
        val file = File(row.filePath)
        // canEdit depends only on the MIME type, even when the file itself is missing.
        val supported = row.mimeType in supportedMimeTypes
        // A missing file gives an item with every has-flag false and skips opening EXIF.
        if (!file.exists()) {
            return DalteNiaItem(
                uri = row.uri,
                filePath = row.filePath,
                canEdit = supported,
                hasLocation = false,
                hasDateTime = false,
                hasDeviceInfo = false,
            )
        }

        val exif = ExifInterface(file)
        // Any non-null pair counts as a location; the coordinate values are not checked.
        val latLong = exif.latLong
        return DalteNiaItem(
            uri = row.uri,
            filePath = row.filePath,
            canEdit = supported,
            hasLocation = latLong != null,
            hasDateTime = ExifTagLists.DATETIME_TAGS.any {
                // A tag that holds only whitespace counts as absent, and one non-blank tag from
                // the list sets the flag.
                exif.getAttribute(it)?.isNotBlank() == true
            },
            hasDeviceInfo = ExifTagLists.DEVICE_INFO_TAGS.any {
                exif.getAttribute(it)?.isNotBlank() == true
            },
        )
    }

    companion object

    /**
     * Carries the three queried columns from the cursor to inspect.
     */
    private data class ImageRow(
        val uri: Uri,
        val filePath: String,
        val mimeType: String,
    )
}
