/*
 * Deletes cached image ids that no longer exist in the device's external images MediaStore. purge
 * gathers every current _ID into a set, reads all cached ids and deletes those absent from the
 * set. A missing store, null cursor or null id list leaves the cache unchanged, and exceptions are
 * only logged.
 */
package app.privacy2

import android.provider.MediaStore
import app.log.Logger2

/**
 * 清理缓存中设备媒体库里已不存在的 ID。
 */
internal class PurgeStaleMediaIds(private val scanner: ImageScanner) {

    suspend fun purge() {
        try {
            if (scanner.cacheStore == null) return
            val deviceIds = mutableSetOf<Long>()
            scanner.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                null, null, null
            )?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                if (cursor.moveToFirst()) {
                    do {
                        deviceIds.add(cursor.getLong(idCol))
                    } while (cursor.moveToNext())
                }
            } ?: return
            val cachedIds = scanner.cacheStore!!.selectAllIds() ?: return
            // Example: device ids {1, 2} and cached ids [1, 3] leave [3].
            val staleIds = cachedIds.filter { it !in deviceIds }
            if (staleIds.isEmpty()) return
            scanner.cacheStore!!.deleteByIds(staleIds)
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }
}
