/*
 * Sends the user to a system setting for screen-cover protection. It opens an accessibility
 * setting page when VersionChecks.isOverS() is true, and otherwise opens the draw-over-other-apps
 * settings page after putting three message resources on the event.
 */
package permission

import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.event.ParamKey
import app.util4.VersionChecks
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType

class ScreenCoverPermissionAction : SuggestionItem() {

    override fun isSpecialItem() = false

    override fun getItemType(): ItemProvider = ActionType.RequestScreenCoverPermission

    /**
     * Ignores every incoming event; only doStartAction does work.
     */
    override fun onEvent(event: Event) {}

    override fun doStartAction(event: Event) {
        if (VersionChecks.isOverS()) {
            ActionType.ShowScreenCoverAccessibilitySetting.item.startAction(event)
        } else {
            // These keys ride on the same event passed to ShowSystemCanDrawOverlaySettingPage; the
            // accessibility branch adds none.
            event.params.put(ParamKey.NormalPermissionMessageResID, R.string.permission_screen_cover_special_can_draw_overlay_dialog_content)
            event.params.put(ParamKey.NormalPermissionSubMessageResID, R.string.permission_screen_cover_special_can_draw_overlay_dialog_sub_content)
            event.params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_screen_cover_special_can_draw_overlay_floating_content)

            ActionType.ShowSystemCanDrawOverlaySettingPage.item.startAction(event)
        }
    }

}
