package app.quanevia

import android.content.Context
import app.prefs.QuaneViaPref
import permissions.PermissionCheckItem
import safety.issue.IssueStatus

object QuaneViaUtils {
    /**
     * The push story is in use: it is switched on and the notification access it reads from is
     * granted.
     */
    fun canUseQuaneVia(context: Context?): Boolean =
        QuaneViaPref.quaneViaEnable &&
            !PermissionCheckItem.NotiSelvezaPermissionDenied.status.equalMoreSeriousThan(IssueStatus.Warning)
}
