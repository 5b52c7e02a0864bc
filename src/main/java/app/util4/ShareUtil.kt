package app.util4

import android.content.Context
import android.content.Intent

class ShareUtil {
    companion object {
        /** Opens the system share sheet, titled [title], with [message] as plain text. */
        fun shareMag(context: Context, title: String, message: String) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
            val chooser = Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivitySafe(chooser)
        }
    }
}
