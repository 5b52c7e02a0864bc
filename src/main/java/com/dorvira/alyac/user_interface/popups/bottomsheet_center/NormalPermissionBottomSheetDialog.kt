/*
 * Bottom sheet that shows a permission explanation and passes the user's choice back. setUpContent
 * reads only the message resource ID from the opening event and renders it as HTML text. Both
 * button handlers post a ResponseBottomSheet event to toItemActions with the requester class and
 * the pressed button's type, and whatever follows is up to the receiver.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bindingadapters.TextViewBindingAdapters as TextViewUtils
import butterknife.BindView
import com.dorvira.alyac.R
import app.bottomsheet.ButtonEventType as BottomSheetEventType
import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType
import event.bus.EventTarget as BusStop
import event.bus.EventBuses as EventBus

class NormalPermissionBottomSheetDialog : CustomBottomSheet() {
    @BindView(R.id.text_view_dialog_content)
    lateinit var mContentTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSheetShown() {
    }

    override fun setUpContent() {
        event?.let { event ->
            context?.run {
                val params = event.params
                // Runs only when both an event and a context exist; without the message key the
                // text view keeps its layout content.
                if (params.containsKey(EventParamKey.NormalPermissionMessageResID)) {
                    TextViewUtils.setHtmlText(mContentTextView, params.getInt(EventParamKey.NormalPermissionMessageResID))
                }
            }
        }
    }

    override fun onNegativeButtonClicked() {
        val params = EventParams(NormalPermissionBottomSheetDialog::class.java)
        // senderClass goes back as Requester so the receiver can tell which screen's request this
        // answers; the positive handler below sends the same params with the positive event type.
        params.put(EventParamKey.Requester, senderClass)
        params.put(EventParamKey.BottomSheetEventType, BottomSheetEventType.EVENT_TYPE_BUTTON_NEGATIVE)

        EventBus.postTo(
            EventType.ResponseBottomSheet,
            params,
            BusStop.toItemActions
        )
    }

    override fun onPositiveButtonClicked() {
        val params = EventParams(NormalPermissionBottomSheetDialog::class.java)
        params.put(EventParamKey.Requester, senderClass)
        params.put(EventParamKey.BottomSheetEventType, BottomSheetEventType.EVENT_TYPE_BUTTON_POSITIVE)

        EventBus.postTo(
            EventType.ResponseBottomSheet,
            params,
            BusStop.toItemActions
        )
    }
}
