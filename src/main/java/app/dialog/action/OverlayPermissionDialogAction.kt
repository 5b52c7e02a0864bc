/*
 * Shows the overlay permission dialog when PermissionUtils reports that overlays cannot be drawn,
 * unless the user opted out. The context comes from the ComponentHolder injection at construction.
 * doStartAction copies three message resource IDs and the negative button label from the event's
 * params into a new RequestDialog request, using a default for each missing key.
 */
package app.dialog.action

import android.content.Context
import app.actions.ItemProvider
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.home.ComponentHolder
import app.prefs.AppSettings
import app.util4.getOrDefaultLolipop
import app.util4.PermissionUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

/**
 * 오버레이 권한 요청을 위한 다이얼로그
 */
class OverlayPermissionDialogAction : BaseDialogHandler() {

    /**
     * Filled by the inject call in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    init {
        ComponentHolder.getComponent().inject(this)
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowOverlayPermissionDialog
    }

    override fun onClickPositiveButton(event: Event?) {}

    override fun onClickNeturalButton(event: Event?) {}

    override fun onClickNegativeButton(event: Event?) {}

    override fun doStartAction(event: Event) {
        // When the key is absent, this falls back to the "show don't again" label, and the
        // resolved value is cast to Int.
        val negativeBtnResId = event.params?.getOrDefaultLolipop(ParamKey.CustomDialogNegativeButtonResID,
                R.string.label_show_dont_again) as Int
        // The opt-out setting blocks the dialog only when the negative button is the default
        // label. Example: opted out with the default label gives false || false = false, so
        // nothing is shown. Opted out but with a caller-supplied other label gives false || true =
        // true, so the dialog can still appear.
        val canDrawOverlay
                = !AppSettings.overlayPermissionDialogDoNotShowingAnymore || negativeBtnResId != R.string.label_show_dont_again

        // Both conditions must hold; the permission check uses the injected context.
        if (canDrawOverlay && PermissionUtils.isOverQAndCanNotDrawOverlay(mContext)) {
            val requestParams = ParamMap(OverlayPermissionDialogAction::class.java)

            requestParams.put(ParamKey.DialogId, DialogType.OVERLAY_PERMISSION_DIALOG)

            // Each of the three resource IDs is taken from the caller when present, otherwise a
            // default, and copied under the same key. This lets a caller override just some of
            // them.
            val overlayContentResId: Int = event.params?.getOrDefaultLolipop(ParamKey.OverlayPermissionContentResId,
                    R.string.overlay_permission_content_detected) as Int
            requestParams.put(ParamKey.OverlayPermissionContentResId, overlayContentResId)

            val overlayMessageResId: Int = event.params?.getOrDefaultLolipop(ParamKey.OverlayPermissionMessageResId,
                    R.string.overlay_permission_message_detected) as Int
            requestParams.put(ParamKey.OverlayPermissionMessageResId, overlayMessageResId)

            val normalMessageResId: Int = event.params?.getOrDefaultLolipop(ParamKey.NormalPermissionMessageResID,
                    R.string.permission_special_can_draw_overlay_dialog_content) as Int
            requestParams.put(ParamKey.NormalPermissionMessageResID, normalMessageResId)

            // The label that decided the opt-out check is forwarded too, so the dialog's negative
            // button matches it.
            requestParams.put(ParamKey.CustomDialogNegativeButtonResID, negativeBtnResId)

            EventBuses.postTo(EventType.RequestDialog, requestParams, EventTarget.toDialogCenter)
        }
    }


}
