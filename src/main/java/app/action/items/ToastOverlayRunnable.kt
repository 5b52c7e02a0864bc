package app.action.items

import android.content.Intent
import com.dorvira.alyac.user_interface.TransParentOverlayActivity

/** Opens the overlay activity of a [ToastOverlayItem] with its title, content, image and duration. */
class ToastOverlayRunnable(
    private val item: ToastOverlayItem,
    private val title: Int,
    private val content: Int,
    private val imageSrc: Int,
    private val showMillis: Long
) : Runnable {
    override fun run() {
        val intent = Intent(item.mContext.applicationContext, TransParentOverlayActivity::class.java)
        intent.putExtra(TransParentOverlayActivity.KEYS_TITLE, title)
        intent.putExtra(TransParentOverlayActivity.KEYS_CONTENT, content)
        intent.putExtra(TransParentOverlayActivity.KEYS_IMG_SRC, imageSrc)
        intent.putExtra(TransParentOverlayActivity.KEYS_SHOW_MILLIS, showMillis)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        item.mContext.startActivity(intent)
    }
}
