/*
 * Requests external storage access, sending the user to the all-files access settings page when
 * VersionChecks.isOverR() holds and access is missing, and otherwise deferring to the inherited
 * PermissionItem request.
 */
package app.action2

import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import app.util4.VersionChecks
import com.dorvira.alyac.event.Event
import intents.ActionType
import permission.PermissionItem

/**
 * 외부 저장소 접근 권한을 얻기 위한 Permission 요청 Action
 */
abstract class AllFilesAccessAction: PermissionItem() {

    override fun doStartAction(event: Event) {
        if (VersionChecks.isOverR()) {
            // When access is already granted, nothing is started.
            if (hasPermission().not()) {
                ActionType.ShowManageAllFilesAccessSettingPage.item.startAction(event)
            }
        } else {
            super.doStartAction(event)
        }
    }

    // 외부 저장소 접근 권한
    @RequiresApi(Build.VERSION_CODES.R)
    fun hasPermission(): Boolean {
        return Environment.isExternalStorageManager()
    }

}
