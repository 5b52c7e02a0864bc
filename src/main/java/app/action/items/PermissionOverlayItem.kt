/*
 * Shows a permission-guide overlay built from a string resource and an image resource.
 * PermissionOverlayType.showPage packs a type's content string and image into a ParamMap and
 * starts the ShowPermissionOverlayPage item with an OnBtnClicked event. doStartAction reads those
 * ids back and posts an EdgeUpdateOrOverlayRunnable to the main looper after 300 ms.
 */
package app.action.items

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.home.ComponentHolder
import app.surface.tasks.EdgeUpdateOrOverlayRunnable
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import javax.inject.Inject

class PermissionOverlayItem : SuggestionItem() {

    @Inject
    lateinit var mContext: Context

    init {
        ComponentHolder.component.inject(this)
    }

    override fun getItemType(): ItemProvider {

        return ActionType.ShowPermissionOverlayPage
    }

    override fun doStartAction(event: Event?) {

        // The event must not be null, because the !! throws on null; showPage always supplies an
        // event with params.
        event!!.params.run {

            val content = getInt(ParamKey.OverlayActivityContent, 0)
            val imageSrc = getInt(ParamKey.OverlayActivityImgSrc, 0)

            // A missing id defaults to 0 and skips the overlay. For example, showPage(STORAGE)
            // puts in both its string id and the default image, so the runnable is posted.
            if (content != 0 && imageSrc != 0) {
                Handler(Looper.getMainLooper()).postDelayed(
                        EdgeUpdateOrOverlayRunnable(content, imageSrc, 1, this@PermissionOverlayItem), 300L)
            }
        }
    }

    override fun onEvent(event: Event?) {

    }

    override fun isSpecialItem(): Boolean {

        return false
    }

    /**
     * Each constant pairs a message string with an image. No constant here overrides imageRes, so
     * all of them use the default drawable.
     */
    enum class PermissionOverlayType(val content: Int, val imageRes: Int = R.drawable.ico_alyac_circle_green_40) {

        STORAGE(R.string.overlay_activity_storage_permission),
        POST_NOTIFICATION(R.string.overlay_activity_post_notification_permission),
        LOCATION(R.string.overlay_activity_location_permission),
        PHONE(R.string.overlay_activity_phone_permission),
        USAGE(R.string.overlay_activity_usage_permission),
        SETTING(R.string.overlay_activity_setting_permission),
        NOTIFICATION(R.string.overlay_activity_notification_permission),
        TOP(R.string.overlay_activity_top_permission),
        DISTURB(R.string.overlay_activity_disturb_permission),
        FORCE_STOP(R.string.overlay_activity_force_stop_permission),
        CAPTURE_TOP(R.string.permission_screenshot_can_draw_overlay_dialog_content),
        DEVELOPER_OPTIONS(R.string.overlay_activity_developer_options_permission);

        companion object {

            fun showPage(type: PermissionOverlayType) {

                val action = ActionType.ShowPermissionOverlayPage.item
                val eventType = EventType.OnBtnClicked
                val param = ParamMap().apply {

                    put(ParamKey.OverlayActivityContent, type.content)
                    put(ParamKey.OverlayActivityImgSrc, type.imageRes)
                }

                action.startAction(Event(eventType, param))
            }
        }
    }
}
