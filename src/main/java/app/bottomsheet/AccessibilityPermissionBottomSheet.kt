/*
 * Shows a consent sheet for the accessibility permission. onInitialized fills three HTML
 * descriptions and the checkbox label, and ties the positive button's enabled state to the
 * checkbox. Either button posts a ResponseBottomSheet event to the item-actions target. The event
 * carries the requester class and the pressed button type, so the caller gets the answer through
 * the event bus rather than a return value. The create and view lifecycle overrides only delegate
 * to the superclass.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.dorvira.alyac.R
import app.bindingadapters.TextViewBindingAdapters
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import event.bus.EventBuses
import event.bus.EventTarget

class AccessibilityPermissionBottomSheet : CustomBottomSheet() {
    lateinit var descriptionTextView1: TextView
    lateinit var descriptionTextView2: TextView
    lateinit var descriptionTextView3: TextView
    lateinit var cb_agreement: CheckBox

    override fun onInitialized() {
        // Returns early when either the event or the context is missing, leaving every lateinit
        // view field unassigned.
        if (event == null || context == null)
            return

        val bedyView = this.bodyView

        descriptionTextView1 = bedyView.findViewById(R.id.tv_description1)
        descriptionTextView2 = bedyView.findViewById(R.id.tv_description2)
        descriptionTextView3 = bedyView.findViewById(R.id.tv_description3)

        cb_agreement = bedyView.findViewById(R.id.cb_agreement)

        // 설명 문구
        TextViewBindingAdapters.setHtmlText(descriptionTextView1, R.string.memory_saver_permission_accessibility_sheet_message1)
        TextViewBindingAdapters.setHtmlText(descriptionTextView2, R.string.memory_saver_permission_accessibility_sheet_message2)
        TextViewBindingAdapters.setHtmlText(descriptionTextView3, R.string.memory_saver_permission_accessibility_sheet_message3)

        // 체크 상태에 따라 긍정 버튼 활성화
        positiveButton.isEnabled = cb_agreement.isChecked

        // 체크박스 레이블
        TextViewBindingAdapters.setHtmlText(cb_agreement, R.string.memory_saver_permission_accessibility_sheet_agree_message)

        // Keeps the button in step with the checkbox after the initial state is set above, so
        // unchecking disables it again.
        cb_agreement.setOnCheckedChangeListener { _, isChecked ->
            positiveButton.isEnabled = isChecked
        }

    }

    override fun onShown() {

    }

    /**
     * The negative and positive handlers build the same map, built with this class, and differ
     * only in the BottomSheetEventType value.
     */
    override fun onNegativeClicked() {
        ParamMap(AccessibilityPermissionBottomSheet::class.java).apply {
            this[ParamKey.Requester] = requesterClass
            this[ParamKey.BottomSheetEventType] = ButtonEventType.EVENT_TYPE_BUTTON_NEGATIVE
        }.let {
            EventBuses.postTo(EventType.ResponseBottomSheet, it, EventTarget.toItemActions)
        }
    }

    override fun onPositiveClicked() {
        ParamMap(AccessibilityPermissionBottomSheet::class.java).apply {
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
