/*
 * Edits a stored block keyword in a sheet. onInitialized restores the keyword, its id and two
 * scope flags from the event's IntentExtra bundle, caps input at 15 characters and attaches a
 * length watcher. The positive button saves through BlockKeywordSaver and shows its result
 * message. On success it logs an analytics event, shows a success toast and dismisses. The
 * negative and close buttons only dismiss. onStart sets resize soft-input mode so the keyboard
 * resizes the window instead of covering it.
 */
package app.bottomsheet

import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.briberel.BlockKeywordSaver
import app.briberel.ScopeOptionPicker
import app.briberel.UnderlineFocusListener
import analytics.AnalyticsEvents
import app.event.EventType
import app.event.ParamKey
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

class KeywordBlockBottomSheet : CustomBottomSheet() {

    private var keywordInput: EditText? = null
    private var counterTextView: TextView? = null
    private var inputLayout: View? = null
    private var scopeChipGroup: ScopeOptionPicker? = null
    /**
     * 0 means no id was passed, and onPositiveClicked then dismisses without saving.
     */
    private var keywordId: Int = 0
    @JvmField var isEdited = false

    override fun onInitialized() {
        // Returns before any field is set if the body view is null, leaving every nullable field
        // null.
        val body = bodyView ?: return
        val editText = body.findViewById<EditText>(R.id.edit_keyword)
        val counter = body.findViewById<TextView>(R.id.text_keyword_counter)
        val layout = body.findViewById<View>(R.id.layout_keyword_input)

        keywordInput = editText
        counterTextView = counter
        inputLayout = layout

        layout.setActivated(true)

        editText.onFocusChangeListener = UnderlineFocusListener(layout, 1)

        // 번들에서 데이터 복원
        val data = event?.params?.getBundle(ParamKey.IntentExtra, null)
        // A missing bundle gives id 0 and empty text, and missing scope flags default to true for
        // both title and message.
        keywordId = data?.getInt(EXTRA_KEYWORD_ID) ?: 0
        val keywordText = data?.getString(EXTRA_KEYWORD) ?: ""
        editText.setText(keywordText)
        // Places the cursor after the restored text, so "spam" puts it at position 4.
        editText.setSelection(keywordText.length)

        // Sets the counter once for the restored text; a length of 4 formats the counter string
        // with 4 and 15.
        updateCounter(keywordText.length)

        // 스코프 칩 설정
        val chipRow = body.findViewById<View>(R.id.layout_scope_chips)
        scopeChipGroup = ScopeOptionPicker(chipRow, null).also {
            it.set(
                data?.getBoolean(EXTRA_CHECK_TITLE) ?: true,
                data?.getBoolean(EXTRA_CHECK_MESSAGE) ?: true
            )
        }

        // 글자 수 제한 적용
        editText.filters = arrayOf(InputFilter.LengthFilter(15))
        // Changes to the 15-character limit must also be made to the maximum passed in
        // updateCounter.
        editText.addTextChangedListener(KeywordLengthWatcher(this))
    }

    fun updateCounter(length: Int) {
        counterTextView?.text = getString(R.string.noti_block_keyword_counter, length, 15)
    }

    fun showToast(message: String) {
        context?.let { c -> Toast.makeText(c, message, Toast.LENGTH_SHORT).show() }
    }

    override fun onShown() {
        // Repeats the focus and activation once the sheet is visible.
        keywordInput?.requestFocus()
        inputLayout?.setActivated(true)
    }

    override fun onClickButton(v: View) {
        // The close view dismisses directly without posting any response, and every other view
        // goes to the base handler.
        if (v.id == R.id.bottom_sheet_close) {
            dismiss()
        } else {
            super.onClickButton(v)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onNegativeClicked() {
        dismiss()
    }

    override fun onPositiveClicked() {
        // Without a context nothing happens and the sheet stays open.
        val ctx = context ?: return

        if (keywordId == 0) {
            dismiss()
            return
        }

        // If onInitialized returned early there is no picker, so the click does nothing.
        val chips = scopeChipGroup ?: return

        val result = BlockKeywordSaver.save(
            context = ctx,
            keyword = keywordInput?.text?.toString().orEmpty(),
            checkTitle = chips.checkTitle,
            checkMessage = chips.checkMessage,
            id = keywordId
        )

        // 결과 메시지 표시
        BlockKeywordSaver.messageOf(ctx, result)?.let { msg ->
            context?.let { c -> Toast.makeText(c, msg, Toast.LENGTH_SHORT).show() }
        }

        // On failure the sheet stays open after the saver's message, and no analytics event or
        // success toast follows.
        if (!result.isSuccess) return

        // 키워드 수정 버튼 클릭 분석 이벤트
        val params = AnalyticsEvents.INSTANCE.getParam("BribeRel_Keyword_Edit_Clicked")
        // Logs under the custom label, with params fetched for the edit-click key and an Event of
        // type OnBtnClicked.
        CustomLabelEvent("MF20_Noti_Block", params).startAction(Event(EventType.OnBtnClicked))

        // On success up to two toasts appear: the saver's message, if there is one, and then this
        // one.
        val successMsg = getString(R.string.noti_block_keyword_edit_success)
        context?.let { c -> Toast.makeText(c, successMsg, Toast.LENGTH_SHORT).show() }
        dismiss()
    }

    companion object {
        const val EXTRA_KEYWORD_ID = "extra_noti_block_keyword_id"
        const val EXTRA_KEYWORD = "extra_noti_block_keyword"
        const val EXTRA_CHECK_TITLE = "extra_noti_block_check_title"
        const val EXTRA_CHECK_MESSAGE = "extra_noti_block_check_message"
    }
}
