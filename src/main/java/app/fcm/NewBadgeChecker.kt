package app.fcm

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * Remembers whether a newly saved alarm (push) message still waits to be seen, and tells the
 * header bar through lvShowBadgeResult.
 */
object NewBadgeChecker {
    private const val PREFS_NAME = "NewBadge"
    private const val KEY_SHOW_NEW_BADGE = "showNewBadge"

    val lvShowBadgeResult = MutableLiveData<Boolean>()

    @JvmStatic
    fun canShowNewBadge(context: Context): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SHOW_NEW_BADGE, false)

    @JvmStatic
    fun saveShowNewBadgeFlag(context: Context, show: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOW_NEW_BADGE, show).apply()
        lvShowBadgeResult.postValue(show)
    }
}
