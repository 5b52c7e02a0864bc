/*
 * Shows a custom message dialog about the screen cover accessibility setting, but only where
 * VersionChecks.isOverS holds. The dialog runs through an AccessibilitySettingDialogListener that
 * keeps a reference to this action. Its positive button opens the accessibility settings with this
 * action's injected context.
 */
package app.action.items

import android.content.Context
import android.view.Gravity
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.home.ComponentHolder
import app.util4.VersionChecks
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import javax.inject.Inject

class ScreenCoverAccessibilityAction : SuggestionItem() {
    /**
     * Injected in init; the listener created in doStartAction reads it, so it must be set before
     * the action starts.
     */
    @Inject
    lateinit var context: Context

    init {
        ComponentHolder.getComponent().inject(this)
    }

    override fun onEvent(event: Event) {}

    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.ShowScreenCoverAccessibilitySetting

    override fun doStartAction(event: Event) {
        // Below S the action does nothing, and no dialog is shown.
        if (!VersionChecks.isOverS()) {
            return
        }
        val params = ParamMap(this.javaClass).apply {
            put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG)
            put(ParamKey.CustomDialogTitleResID, R.string.screen_cover_accessibility_setting_title)
            put(ParamKey.CustomDialogMessageResID, R.string.screen_cover_accessibility_setting_message)
            put(ParamKey.CustomDialogPositiveButtonResID, R.string.label_enabled)
            put(ParamKey.CustomDialogNegativeButtonResID, R.string.label_close)
            put(ParamKey.MessageDialogTextGravity, Gravity.LEFT)
        }

        val action = AccessibilitySettingDialogListener(this)
        action.startAction(Event(EventType.OnBtnClicked, params))
    }
}
