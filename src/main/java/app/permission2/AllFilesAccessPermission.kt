/*
 * Supplies the special-permission page for all-files access: a settings intent that opens the
 * all-files management screen, plus the overlay type, request code and action item tied to that
 * page.
 */
package app.permission2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.action.items.PermissionOverlayItem.PermissionOverlayType
import app.actions.ItemProvider
import intents.ActionType

class AllFilesAccessPermission : SpecialPermissionPage() {
    override fun createSettingsIntent(): Intent {
        // The package URI scopes the settings screen to this app's own entry rather than the full
        // app list.
        return Intent(
            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            Uri.fromParts("package", "com.dorvira.alyac", null)
        )
    }

    override fun getSettingsPage(): PermissionOverlayType {
        return PermissionOverlayType.STORAGE
    }

    override fun getRequestCode(): Int {
        return 3106
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowManageAllFilesAccessSettingPage
    }
}
