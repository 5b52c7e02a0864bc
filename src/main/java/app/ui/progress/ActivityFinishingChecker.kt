package app.ui.progress

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether the activity behind a context is finishing or destroyed, so no dialog is shown on it.
 */
object ActivityFinishingChecker {
    @JvmStatic
    fun isFinishing(context: Context?): Boolean {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current.isFinishing || current.isDestroyed
            current = current.baseContext
        }
        return false
    }
}
