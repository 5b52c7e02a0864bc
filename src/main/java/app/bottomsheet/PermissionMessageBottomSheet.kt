/*
 * Shows a permission explanation whose HTML body comes from the resource ID stored under
 * NormalPermissionMessageResID in the opening event's params. Without that key, the content view
 * keeps its layout text. Button clicks post ResponseBottomSheet to the item-actions target with
 * the requester class and button type. The lifecycle overrides only delegate to the superclass.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvira.alyac.R
import app.bindingadapters.TextViewBindingAdapters
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import event.bus.EventBuses
import event.bus.EventTarget

class PermissionMessageBottomSheet : CustomBottomSheet() {
    lateinit var mContentTextView: TextView

    override fun onInitialized() {
        // Without an event or a context, mContentTextView stays unassigned.
        if (event == null || context == null)
            return

        val bedyView = this.bodyView
        mContentTextView = bedyView.findViewById(R.id.text_view_dialog_content)

        // Only the key's presence is tested, so whatever int is stored, including 0, is passed to
        // setHtmlText.
        if (event!!.params.containsKey(ParamKey.NormalPermissionMessageResID))
            TextViewBindingAdapters.setHtmlText(mContentTextView, event!!.params.getInt(ParamKey.NormalPermissionMessageResID))
    }

    override fun onShown() {
    }

    /**
     * The two handlers differ only in EVENT_TYPE_BUTTON_NEGATIVE versus
     * EVENT_TYPE_BUTTON_POSITIVE.
     */
    override fun onNegativeClicked() {
        ParamMap(PermissionMessageBottomSheet::class.java).apply {
            this[ParamKey.Requester] = requesterClass
            this[ParamKey.BottomSheetEventType] = ButtonEventType.EVENT_TYPE_BUTTON_NEGATIVE
        }.let {
            EventBuses.postTo(EventType.ResponseBottomSheet, it, EventTarget.toItemActions)
        }
    }

    override fun onPositiveClicked() {
        ParamMap(PermissionMessageBottomSheet::class.java).apply {
            this[ParamKey.Requester] = requesterClass
            this[ParamKey.BottomSheetEventType] = ButtonEventType.EVENT_TYPE_BUTTON_POSITIVE
        }.let {
            EventBuses.postTo(EventType.ResponseBottomSheet, it, EventTarget.toItemActions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
