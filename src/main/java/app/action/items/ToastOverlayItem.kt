/*
 * Shows a custom toast-style overlay with a title, a message, an image and a display time.
 * ToastOverlayType.showPage writes a type's four values into a ParamMap and starts the
 * ShowCustomToastOverlayPage item with an OnBtnClicked event. doStartAction reads them back and
 * posts a ToastOverlayRunnable to the main looper after 300 ms.
 */
package app.action.items

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.home.ComponentHolder
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import javax.inject.Inject

class ToastOverlayItem : SuggestionItem() {

    @Inject
    lateinit var mContext: Context

    init {
        ComponentHolder.component.inject(this)
    }

    override fun getItemType(): ItemProvider {

        return ActionType.ShowCustomToastOverlayPage
    }

    override fun doStartAction(event: Event?) {

        // The !! throws on a null event, so an event with params is required.
        event!!.params.run {

            val title = getInt(ParamKey.OverlayActivityTitle, 0)
            val content = getInt(ParamKey.OverlayActivityContent, 0)
            val imageSrc = getInt(ParamKey.OverlayActivityImgSrc, 0)
            val showMillis = getLong(ParamKey.OverlayActivityShowMillis, 0L)

            // Only the content and image gate the overlay, so a missing title or showMillis still
            // posts the runnable with 0 for that value. For PUSH_STORY all four values are set:
            // its title, its message, the default image and 3500 ms.
            if (content != 0 && imageSrc != 0) {
                Handler(Looper.getMainLooper()).postDelayed(
                        ToastOverlayRunnable(this@ToastOverlayItem, title, content, imageSrc, showMillis), 300L)
            }
        }
    }

    override fun onEvent(event: Event?) {

    }

    override fun isSpecialItem(): Boolean {

        return false
    }

    /**
     * showMillis, in milliseconds, is passed through to the runnable, and imageRes falls back to
     * the default drawable when a constant omits it.
     */
    enum class ToastOverlayType(val title: Int, val content: Int,
                                val showMillis: Long, @DrawableRes val imageRes: Int = R.drawable.ico_alyac_circle_green_40) {

        PUSH_STORY(R.string.overlay_activity_push_story_title, R.string.overlay_activity_push_story, 3500L);

        companion object {

            fun showPage(type: ToastOverlayType) {

                val action = ActionType.ShowCustomToastOverlayPage.item
                val eventType = EventType.OnBtnClicked
                val param = ParamMap().apply {

                    put(ParamKey.OverlayActivityTitle, type.title)
                    put(ParamKey.OverlayActivityContent, type.content)
                    put(ParamKey.OverlayActivityImgSrc, type.imageRes)
                    put(ParamKey.OverlayActivityShowMillis, type.showMillis)
                }

                action.startAction(Event(eventType, param))
            }
        }
    }
}
