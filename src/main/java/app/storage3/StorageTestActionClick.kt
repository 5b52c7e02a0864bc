package app.storage3

import android.content.ActivityNotFoundException
import android.content.Intent
import app.filecleaner.FileInfo
import app.log.Logger2
import app.storage4.StorageCategory
import com.dorvira.alyac.MainApplication

/**
 * Opens the device app that lists files of a storage category: the gallery for images and videos,
 * the music player for audio, the file manager for anything else.
 */
object StorageTestActionClick {
    @JvmStatic
    fun goToMediaList(category: StorageCategory) {
        val appCategory = when (category.type) {
            FileInfo.FileType.Image, FileInfo.FileType.Video -> Intent.CATEGORY_APP_GALLERY
            FileInfo.FileType.Audio -> Intent.CATEGORY_APP_MUSIC
            else -> Intent.CATEGORY_APP_FILES
        }
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, appCategory)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            MainApplication.getInstance().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.exception(e)
        }
    }
}
