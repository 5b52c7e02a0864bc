/*
 * Handles a permission request. When VersionChecks.isOverR() is true, it opens the
 * all-files-access settings page only if Environment.isExternalStorageManager() reports that
 * access is missing. Otherwise it falls back to PermissionItem's request flow.
 */
package permission

import android.os.Environment
import androidx.annotation.RequiresApi
import com.dorvira.alyac.event.Event
import intents.ActionType
import app.util4.VersionChecks

abstract class AllFilesAccessPermissionAction : PermissionItem() {
    override fun doStartAction(event: Event) {
        if (VersionChecks.isOverR()) {
            if (!hasPermission()) {
                ActionType.ShowManageAllFilesAccessSettingPage.item.startAction(event)
            }
            // Returning here keeps the base request from also running once access is already
            // granted.
            return
        }
        super.doStartAction(event)
    }

    @RequiresApi(30)
    fun hasPermission(): Boolean {
        return Environment.isExternalStorageManager()
    }
}
