/*
 * Builds a general message sheet whose title, message and button labels all come from the opening
 * event's params. For each one, a direct value wins over a resource ID. When neither is present,
 * the setter is not called and the base sheet's default stays. Messages detected as HTML are
 * rendered through HtmlUtils.fromHtml; other messages are set as plain text. Button clicks post
 * ResponseBottomSheet to the item-actions target with the requester class and the button type.
 */
package app.bottomsheet

import android.widget.LinearLayout
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.font.TypefaceTextView
import app.util4.StringUtils
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.model.HtmlUtils
import event.bus.EventBuses
import event.bus.EventTarget

class CustomMessageBottomSheet : CustomBottomSheet() {
    lateinit var mMessageLayout: LinearLayout
    lateinit var mMessageTextView: TypefaceTextView

    override fun onInitialized() {
        val bedyView = this.bodyView
        mMessageLayout = bedyView.findViewById(R.id.linear_layout_custom_message_dialog_content)
        mMessageTextView = bedyView.findViewById(R.id.text_view_custom_dialog_message)

        // With no event, only the two views are bound and nothing else is set.
        event?.let {
            // A non-null direct title wins, while the resource ID is checked only by key presence.
            // For example, a title "Notice" together with a title res ID shows "Notice".
            if (it.params[ParamKey.CustomBottomSheetTitle] != null)
                setTitle(event!!.params[ParamKey.CustomBottomSheetTitle] as CharSequence)
            else if (it.params.containsKey(ParamKey.CustomBottomSheetTitleResID))
                setTitle(context!!.getString(event!!.params.getInt(ParamKey.CustomBottomSheetTitleResID)))

            // The message follows the same order: the direct string first, then the resource ID.
            // The direct value is cast to String, not CharSequence.
            if (event!!.params[ParamKey.CustomBottomSheetDialogMessage] != null) {
                val message = event!!.params[ParamKey.CustomBottomSheetDialogMessage] as String

                if (StringUtils.isHtml(message)) {
                    mMessageTextView.text = HtmlUtils.fromHtml(message)
                } else {
                    mMessageTextView.text = message
                }
            } else if (event!!.params[ParamKey.CustomBottomSheetDialogMessageResID] != null) { // Resource 메시지 처리
                val message = getString(event!!.params.getInt(ParamKey.CustomBottomSheetDialogMessageResID))

                if (StringUtils.isHtml(message)) { // Resource에 대해 html 형식인지 체크
                    mMessageTextView.text = HtmlUtils.fromHtml(message)
                } else {
                    mMessageTextView.text = message
                }
            }

            // Button labels use the same direct-then-resource order; when both are absent,
            // setNegativeButton or setPositiveButton is not called here.
            if (event!!.params[ParamKey.CustomBottomSheetDialogNegativeButton] != null)
                setNegativeButton(event!!.params[ParamKey.CustomBottomSheetDialogNegativeButton] as String)
            else if (it.params.containsKey(ParamKey.CustomBottomSheetDialogNegativeButtonResID))
                setNegativeButton(context!!.getString(event!!.params.getInt(ParamKey.CustomBottomSheetDialogNegativeButtonResID)))

            if (event!!.params[ParamKey.CustomBottomSheetDialogPositiveButton] != null)
                setPositiveButton(event!!.params[ParamKey.CustomBottomSheetDialogPositiveButton] as String)
            else if (it.params.containsKey(ParamKey.CustomBottomSheetDialogPositiveButtonResID))
                setPositiveButton(context!!.getString(event!!.params.getInt(ParamKey.CustomBottomSheetDialogPositiveButtonResID)))
        }
    }

    override fun onShown() {

    }

    /**
     * Both click handlers build identical maps apart from EVENT_TYPE_BUTTON_NEGATIVE versus
     * EVENT_TYPE_BUTTON_POSITIVE.
     */
    override fun onNegativeClicked() {
        ParamMap(CustomMessageBottomSheet::class.java).apply {
            this[ParamKey.Requester] = requesterClass
            this[ParamKey.BottomSheetEventType] = ButtonEventType.EVENT_TYPE_BUTTON_NEGATIVE
        }.let {
            EventBuses.postTo(EventType.ResponseBottomSheet, it, EventTarget.toItemActions)
        }
    }

    override fun onPositiveClicked() {
        ParamMap(CustomMessageBottomSheet::class.java).apply {
            this[ParamKey.Requester] = requesterClass
            this[ParamKey.BottomSheetEventType] = ButtonEventType.EVENT_TYPE_BUTTON_POSITIVE
        }.let {
            EventBuses.postTo(EventType.ResponseBottomSheet, it, EventTarget.toItemActions)
        }
    }
}
