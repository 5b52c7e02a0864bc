/*
 * Dialog listener whose positive button opens the accessibility settings, using the injected
 * context of the ScreenCoverAccessibilityAction that created it.
 */
package app.action.items

import app.dialog.action.BaseRequestDialog
import app.util4.PermissionUtils
import com.dorvira.alyac.event.Event

class AccessibilitySettingDialogListener(
    private val screenCoverAction: ScreenCoverAccessibilityAction
) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        PermissionUtils.showAccessibilitySetting(screenCoverAction.context)
    }
}
