/*
 * Runs the keyword tab: a header with an input, a scope picker and a counter sits above a hidden
 * empty view and the keyword list, all in one ConcatAdapter. The save button is enabled only when
 * the trimmed input is non-empty and the picker has title or message checked; the picker calls
 * updateSaveButtonState on each change, and a KeywordLengthWatcher is attached for text edits.
 * Saving records an analytics name for the chosen scope, then passes the text and scope to
 * HistoryViewModel.addKeyword. Keyword lists, deletions and save results are observed through
 * BribeRelKeywordCallback instances with distinct indices, and onPause hides the keyboard and
 * clears focus.
 */
package app.briberel

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.event.EventType
import app.navigation.BasePageFragment

import analytics.AnalyticsEvents
import analytics.FirebaseEvent

import ad.mediation.MediationAdPlacement


import crash.report.CrashActionCallback

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event


import app.block.ui.ContentViewAdapter
import app.block.ui.KeywordAdapter

@FirebaseEvent
internal class BribeRelKeywordFragment : BasePageFragment() {
    var analyticsEventName: String? = null
    lateinit var recyclerKeywords: RecyclerView
    lateinit var keywordAdapter: KeywordAdapter
    lateinit var emptyAdapter: ContentViewAdapter
    lateinit var layoutAdvertisementArea: View
    lateinit var editKeyword: EditText
    lateinit var btnSaveKeyword: TextView
    lateinit var textKeywordCounter: TextView
    lateinit var viewKeywordUnderline: View

    var scopeCards: ScopeOptionPicker? = null
    var viewModel: HistoryViewModel? = null
    var pendingFlag: Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_tab_noti_block_keyword
    override fun getTitleStringId(): Int = R.string.noti_block_tab_keyword

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "SV20_Noti_Block"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle =
        AnalyticsEvents.INSTANCE.getParam("SV_Nb_Keyword")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This also keeps the ad area view, which is assigned only if the base class returns a
        // view.
        return super.onCreateView(inflater, container, savedInstanceState)?.also { rootView ->
            layoutAdvertisementArea = rootView.findViewById(R.id.layout_advertisement_area)
            rootView.findViewById<DisplayAdLayout>(R.id.display_advertisement_layout).obriVex =
                MediationAdPlacement(AdvertisementPlacementId.BribeRelKeyword)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── findViewById ──
        recyclerKeywords = view.findViewById(R.id.recycler_keywords)
        // 메인 리스트 첫 아이템을 헤더로 수납
        val headerView = layoutInflater.inflate(
            R.layout.inner_noti_block_keyword_header, recyclerKeywords, false
        )
        editKeyword = headerView.findViewById(R.id.edit_keyword)
        btnSaveKeyword = headerView.findViewById(R.id.btn_save_keyword)
        textKeywordCounter = headerView.findViewById(R.id.text_keyword_counter)
        viewKeywordUnderline = headerView.findViewById(R.id.view_keyword_underline)

        // ── ScopeCard 뷰 결합 ──
        scopeCards = ScopeOptionPicker(
            headerView.findViewById(R.id.layout_scope_cards)
        ) { updateSaveButtonState() }.apply {
            resetToDefault()
        }

        val emptyView = layoutInflater.inflate(
            R.layout.inner_noti_block_keyword_empty, recyclerKeywords, false
        )

        // ── ViewModel ──
        viewModel = context?.let { HistoryViewModel.of(parentFragment ?: this, it) }

        // ── 어댑터 arguments ──
        keywordAdapter = KeywordAdapter(
            BribeRelKeywordCallback(this, 0),
            BribeRelKeywordCallback(this, 1),
        )
        // The empty view starts hidden; the header always stays first, and the keyword rows follow
        // the empty view.
        emptyAdapter = ContentViewAdapter(emptyView).apply { setVisible(false) }

        // ── RV 설정 ──
        recyclerKeywords.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            val concatAdapter = ConcatAdapter(
                ContentViewAdapter(headerView),
                emptyAdapter,
                keywordAdapter
            )
            adapter = concatAdapter
        }

        // ── 에디트 포커스 리스너 ──
        editKeyword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewKeywordUnderline.setBackgroundColor(resources.getColor(R.color.black2))
            } else {
                viewKeywordUnderline.setBackgroundColor(resources.getColor(R.color.gray4))
            }
        }

        // ── TextWatcher ──
        editKeyword.filters = arrayOf(InputFilter.LengthFilter(15))
        editKeyword.addTextChangedListener(KeywordLengthWatcher(this))
        // This runs once at setup, so the button starts disabled while the field is empty.
        updateSaveButtonState()

        // ── 키워드 카운터 ──
        updateKeywordCounter(0)

        // ── 클릭 & 액션 리스너 ──
        btnSaveKeyword.setOnClickListener({
            pendingFlag = true
            hideKeyboard()
            saveKeyword()
        })
        editKeyword.setOnEditorActionListener(EditorDoneListener(this))

        recyclerKeywords.addOnLayoutChangeListener(MinHeightLayoutListener(headerView, emptyView, 1))

        // ── WindowInsets ──
        ViewCompat.setOnApplyWindowInsetsListener(view, CrashActionCallback(this, 1))
        ViewCompat.requestApplyInsets(view)

        // ── 키워드 목록 관찰 ──
        viewModel?.keywords?.observe(viewLifecycleOwner, BribeRelKeywordCallback(this, 2))

        // ── 키워드 삭제 관찰 ──
        viewModel?.keywordDeleted?.observe(viewLifecycleOwner, BribeRelKeywordCallback(this, 3))

        // ── 키워드 저장 관찰 ──
        viewModel?.keywordSaveResult?.observe(viewLifecycleOwner, BribeRelKeywordCallback(this, 4))
    }

    override fun onPause() {
        super.onPause()
        // onPause can run when onViewCreated never assigned the field, and without this return the
        // lateinit access would throw.
        if (!::editKeyword.isInitialized) return
        hideKeyboard()
        editKeyword.clearFocus()
    }

    fun sendFirebaseEvent(label: String, params: Bundle) {
        // Wraps the label and params in a LabelledEventAction and starts it with an OnBtnClicked
        // event.
        LabelledEventAction(label, params).startAction(Event(EventType.OnBtnClicked))
    }

    fun saveKeyword() {
        // Without a picker nothing is saved, and analyticsEventName keeps its previous value.
        val callback = scopeCards ?: return
        val matchTitle = callback.checkTitle
        val matchContent = callback.checkMessage
        // The event name follows the chosen scope. Title only gives "BribeRel_Add_Title", both
        // give "BribeRel_Add_Both", and neither gives null.
        analyticsEventName = when {
            matchTitle && matchContent -> "BribeRel_Add_Both"
            matchTitle -> "BribeRel_Add_Title"
            matchContent -> "BribeRel_Add_Content"
            else -> null
        }

        // Nothing is returned here; keywordSaveResult, observed in onViewCreated, is the stream
        // that carries save results.
        viewModel?.addKeyword(
            editKeyword.text.toString(),
            callback.checkTitle,
            callback.checkMessage
        )
    }

    fun updateSaveButtonState() {
        // Elvis binds tighter than the comparison, so this reads as (length ?: 0) > 0. Input of
        // only spaces trims to length 0 and keeps the button disabled.
        val inputOk  = editKeyword.text?.trim()?.length ?: 0 > 0
        // Comparing with == true turns a null picker into false.
        val scopeOk  = scopeCards?.let { it.checkTitle || it.checkMessage } == true
        val shouldEnable = inputOk && scopeOk

        btnSaveKeyword.isEnabled = shouldEnable

        // context가 null일 가능성 채크
        val ctx = context ?: return

        val textColor = if (shouldEnable) {
            ContextCompat.getColor(ctx, com.igaworks.ssp.R.color.white)
        } else {
            // Disabled text is black3 with alpha 77 out of 255, which is about 30 percent opacity.
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(ctx, R.color.black3), 77
            )
        }
        btnSaveKeyword.setTextColor(textColor)
    }

    fun updateKeywordCounter(keywordCount: Int) {
        textKeywordCounter.text = getString(R.string.noti_block_keyword_counter, keywordCount, MAX_KEYWORD_COUNT)
    }

    fun hideKeyboard() {
        if (!::editKeyword.isInitialized) return
        // Hiding needs both a context and an initialized field; flag 0 asks for no special hiding
        // behavior.
        val imm = context
            ?.getSystemService(InputMethodManager::class.java)

        imm?.hideSoftInputFromWindow(
            editKeyword.windowToken,
            0
        )
    }

    /**
     * Does nothing when the fragment has no context.
     */
    fun showToast(message: String) { context?.let { ctx -> Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show() } }

    companion object {
        private const val MAX_KEYWORD_COUNT = 15
    }
}
