/*
 * Bottom sheet that shows a title, a message and up to two buttons, all taken from the params of
 * the event it was opened with, and reports button presses over the event bus. setUpContent fills
 * the views from those params. Each click handler posts a ResponseBottomSheet event to
 * toItemActions with the requester class and the pressed button, so the caller can recognise the
 * answer to its own request.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center

import android.widget.LinearLayout
import butterknife.BindView
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.font.TypefaceTextView
import app.model.HtmlUtils as HtmlFormatter
import app.model.HtmlUtils
import app.bottomsheet.ButtonEventType as BottomSheetEventType
import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType
import event.bus.EventTarget as BusStop
import event.bus.EventBuses as EventBus

class MessageBottomSheetDialog : CustomBottomSheet() {

    @BindView(R.id.text_view_custom_dialog_message)
    lateinit var mMessageTextView: TypefaceTextView

    @BindView(R.id.linear_layout_custom_message_dialog_content)
    lateinit var mMessageLayout: LinearLayout

    override fun onSheetShown() {
    }

    /**
     * For each field a literal value takes priority over its resource ID, and a field with neither
     * keeps what the layout or base sheet already set; nothing is filled in when the sheet has no
     * event.
     */
    override fun setUpContent() {
        event?.let { event ->
            val params = event.params

            // The literal is tested with a null check but the resource ID with containsKey, so a
            // key stored with a null value falls through to the resource ID.
            if (params[EventParamKey.CustomBottomSheetTitle] != null) {
                setTitle(params[EventParamKey.CustomBottomSheetTitle] as CharSequence?)
            } else if (params.containsKey(EventParamKey.CustomBottomSheetTitleResID)) {
                setTitle(context!!.getString(params.getInt(EventParamKey.CustomBottomSheetTitleResID)))
            }

            if (params[EventParamKey.CustomBottomSheetDialogMessage] != null) {
                // A message that HtmlUtils reports as HTML is shown as formatted text, any other
                // as plain text; the resource-ID branch below follows the same rule.
                val message = params[EventParamKey.CustomBottomSheetDialogMessage] as String
                mMessageTextView.text =
                    if (HtmlUtils.isHtml(message)) HtmlFormatter.fromHtml(message) else message
            } else if (params[EventParamKey.CustomBottomSheetDialogMessageResID] != null) {
                val message = getString(params.getInt(EventParamKey.CustomBottomSheetDialogMessageResID))
                mMessageTextView.text =
                    if (HtmlUtils.isHtml(message)) HtmlFormatter.fromHtml(message) else message
            }

            if (params[EventParamKey.CustomBottomSheetDialogNegativeButton] != null) {
                setNegativeButton(params[EventParamKey.CustomBottomSheetDialogNegativeButton] as String?)
            } else if (params.containsKey(EventParamKey.CustomBottomSheetDialogNegativeButtonResID)) {
                setNegativeButton(context!!.getString(params.getInt(EventParamKey.CustomBottomSheetDialogNegativeButtonResID)))
            }

            if (params[EventParamKey.CustomBottomSheetDialogPositiveButton] != null) {
                setPositiveButton(params[EventParamKey.CustomBottomSheetDialogPositiveButton] as String?)
            } else if (params.containsKey(EventParamKey.CustomBottomSheetDialogPositiveButtonResID)) {
                setPositiveButton(context!!.getString(params.getInt(EventParamKey.CustomBottomSheetDialogPositiveButtonResID)))
            }
        }
    }

    override fun onPositiveButtonClicked() {
        val params = EventParams(MessageBottomSheetDialog::class.java)
        // Requester carries senderClass back so the listener can match this response to the screen
        // that opened the sheet; the negative handler below differs only in the button event type.
        params.put(EventParamKey.Requester, senderClass)
        params.put(EventParamKey.BottomSheetEventType, BottomSheetEventType.EVENT_TYPE_BUTTON_POSITIVE)

        EventBus.postTo(
            EventType.ResponseBottomSheet,
            params,
            BusStop.toItemActions
        )
    }

    override fun onNegativeButtonClicked() {
        val params = EventParams(MessageBottomSheetDialog::class.java)
        params.put(EventParamKey.Requester, senderClass)
        params.put(EventParamKey.BottomSheetEventType, BottomSheetEventType.EVENT_TYPE_BUTTON_NEGATIVE)

        EventBus.postTo(
            EventType.ResponseBottomSheet,
            params,
            BusStop.toItemActions
        )
    }
}
