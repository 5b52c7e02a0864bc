/*
 * Asks for the accessibility permission through a bottom sheet. Starting the action posts a bottom
 * sheet request to the bottom sheet center over the event bus, carrying this class and the
 * accessibility sheet id. A positive click opens the system accessibility settings, and a negative
 * click does nothing. The context is injected in init, so it is set by the time a button callback
 * uses it.
 */
package app.action.items

import android.content.Context
import app.action2.BottomSheetAction
import app.actions.ItemProvider
import app.dialog3.BottomSheetType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.home.ComponentHolder
import app.util4.PermissionUtils
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType
import javax.inject.Inject

class AccessibilityPermissionBottomSheetAction : BottomSheetAction() {
    @Inject
    lateinit var context: Context

    init {
        ComponentHolder.getComponent().inject(this)
    }

    override fun onEvent(event: Event) {
        // Events without a sender stop here; only events that have one reach the base handling.
        if (!event.hasSender()) return
        else super.onEvent(event)
    }

    override fun getItemType(): ItemProvider
        = ActionType.RequestShowAccessibilityPermissionBottomSheet

    override fun onClickPositiveButton(event: Event?) {
        PermissionUtils.showAccessibilitySetting(context)
    }

    override fun onClickNegativeButton(event: Event?) {
    }

    override fun doStartAction(event: Event) {
        val params = ParamMap(AccessibilityPermissionBottomSheetAction::class.java).apply {
            put(ParamKey.BottomSheetId, BottomSheetType.PERMISSION_ACCESSIBILITY_BOTTOM_SHEET)
        }
        EventBuses.postTo(EventType.RequestBottomSheet, params, EventTarget.toBottomSheetCenter)
    }
}
