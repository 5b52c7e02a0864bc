/*
 * Turns blocked-notification history records into one flat RecyclerView list, with a date header
 * before each run of records that share a day key, and binds each row. submit builds the mixed
 * HistoryItem list and diffs it against the current list with HistoryDiffCallback. It then swaps
 * the list in and dispatches the changes. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all read that same items list by position. HistoryViewHolder shows or hides its text and spacer
 * views depending on which text fields are non-empty.
 */
package app.block.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.nordarex.NordaRexHistory
import com.dorvira.alyac.R

/**
 * 알림 차단 기록 RecyclerView Adapter
 *
 * 날짜 헤더 + 개별 알림 아이템 혼합 렌더링.
 *
 * 리스트 구성 규칙:
 * - 고유 날짜키가 바뀔 때마다 Header 1개 삽입
 * - 그 날짜 구간의 첫 알림 아이템은 isFirstOfDay = true → 알림 top_space 숨김
 * - isFirst 는 전체 리스트 최초 헤더에만 true
 */
class BlockHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because HistoryItem is sealed, the when expressions in getItemViewType and onBindViewHolder
     * cover both cases without an else branch.
     */
    sealed class HistoryItem {
        /**
         * timeMillis is the receivedTime of the first record of that day, not a normalized day
         * start. isFirst is true only for the header at index 0.
         */
        data class Header(val timeMillis: Long, val isFirst: Boolean) : HistoryItem()
        /**
         * isFirstOfDay is true only for the record placed directly after a header.
         */
        data class Noti(val history: NordaRexHistory, val isFirstOfDay: Boolean) : HistoryItem()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_NOTI = 1
    }

    /**
     * Only submit replaces this list, and only after the diff has been computed, so the diff
     * callback still sees the previous contents.
     */
    private var items: List<HistoryItem> = emptyList()

    /**
     * onBindViewHolder's holder casts rely on this type-to-holder pairing staying in step with
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HistoryItem.Header -> VIEW_TYPE_HEADER
        is HistoryItem.Noti -> VIEW_TYPE_NOTI
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> DateHeaderViewHolder.create(parent)
            else -> {
                // attachToRoot is false because RecyclerView attaches item views itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_block_noti_history, parent, false
                )
                HistoryViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is HistoryItem.Header -> (holder as DateHeaderViewHolder).bind(item.timeMillis, item.isFirst)
            is HistoryItem.Noti -> (holder as HistoryViewHolder).bind(item.history, item.isFirstOfDay)
        }
    }

    /**
     * 새 리스트로 교체. [DiffUtil]로 in-place 업데이트를 수행한다.
     *
     * @param histories 알림 차단 기록 목록
     */
    fun submit(histories: List<NordaRexHistory>) {
        // The list holds one item per record plus one header per day. For example, records with
        // day keys A, A, B give Header(A, true), Noti(true), Noti(false), Header(B, false),
        // Noti(true), which is five items.
        val newItems = ArrayList<HistoryItem>(histories.size + 1)
        // Starting from Long.MIN_VALUE makes the first record open a header unless its day key
        // equals that value.
        var prevDayKey = Long.MIN_VALUE
        for (history in histories) {
            val dayKey = DateHeaderViewHolder.dayKeyOf(history.receivedTime)
            // Only the previous record is compared, so the input must already be grouped by day.
            // Day keys A, B, A would produce two separate headers for A.
            val isNewDay = dayKey != prevDayKey
            if (isNewDay) {
                val isFirstHeader = newItems.isEmpty()
                newItems.add(HistoryItem.Header(history.receivedTime, isFirstHeader))
                prevDayKey = dayKey
            }
            newItems.add(HistoryItem.Noti(history, isNewDay))
        }

        val diffCallback = HistoryDiffCallback(items, newItems)
        // The diff runs on the calling thread with move detection off, so a reordered row shows up
        // as a removal plus an insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        // items must be assigned before dispatchUpdatesTo, because the rebinds it triggers read
        // items by position.
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * DiffUtil 콜백. 헤더는 날짜키로, 알림은 기록 id로 같은 아이템인지 판단한다.
     */
    private class HistoryDiffCallback(
        private val old: List<HistoryItem>,
        private val new: List<HistoryItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = new.size

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            val oldItem = old[oldPos]
            val newItem = new[newPos]
            return when {
                // Headers for the same day key match even when timeMillis differs.
                // areContentsTheSame then catches a changed time or isFirst and rebinds the
                // header.
                oldItem is HistoryItem.Header && newItem is HistoryItem.Header ->
                    DateHeaderViewHolder.dayKeyOf(oldItem.timeMillis) ==
                            DateHeaderViewHolder.dayKeyOf(newItem.timeMillis)
                oldItem is HistoryItem.Noti && newItem is HistoryItem.Noti ->
                    oldItem.history.id == newItem.history.id
                else -> false
            }
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Uses data-class equality, so a Noti also differs when only isFirstOfDay changes,
            // which refreshes its top spacer.
            return old[oldPos] == new[newPos]
        }
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val topSpace: View = view.findViewById(R.id.space_history_top)
        private val timeText: TextView = view.findViewById(R.id.text_history_time)
        private val conversationTitleText: TextView = view.findViewById(R.id.text_history_conversation_title)
        private val titleSpace: View = view.findViewById(R.id.space_history_title)
        private val titleText: TextView = view.findViewById(R.id.text_history_title)
        private val contentsSpace: View = view.findViewById(R.id.space_history_contents)
        private val contentsText: TextView = view.findViewById(R.id.text_history_contents)

        fun bind(history: NordaRexHistory, isFirstOfDay: Boolean) {
            val context = itemView.context
            // Hiding the spacer for the first record of a day removes the gap directly under its
            // header.
            topSpace.visibility = if (isFirstOfDay) View.GONE else View.VISIBLE
            timeText.text = DateFormatter.INSTANCE.time(context, history.receivedTime)

            val hasConversationTitle = history.conversationTitle.isNotEmpty()
            val hasTitle = history.title.isNotEmpty()
            val hasContents = history.contents.isNotEmpty()

            conversationTitleText.visibility = if (hasConversationTitle) View.VISIBLE else View.GONE
            // Text is set only while the view is visible, so a hidden view can keep text from an
            // earlier bind.
            if (hasConversationTitle) {
                conversationTitleText.text = KeywordHighlighter.highlight(
                    context, history.conversationTitle, history.titleKeywords
                )
            }

            titleText.visibility = if (hasTitle) View.VISIBLE else View.GONE
            // The text appearance is reapplied on every bind because a recycled holder may still
            // carry the other style.
            if (hasTitle) {
                // conversation title이 있으면 title을 보조 스타일로 표시
                titleText.setTextAppearance(
                    if (hasConversationTitle) R.style.font_style_pragraph3
                    else R.style.font_style_sub_title2
                )
                titleText.text = KeywordHighlighter.highlight(
                    context, history.title, history.titleKeywords
                )
            }

            contentsText.visibility = if (hasContents) View.VISIBLE else View.GONE
            if (hasContents) {
                contentsText.text = KeywordHighlighter.highlight(
                    context, history.contents, history.messageKeywords
                )
            }

            // titleSpace appears only between a conversation title and a title. With a title and
            // contents but no conversation title, titleSpace is GONE and contentsSpace is VISIBLE.
            titleSpace.visibility =
                if (hasConversationTitle && hasTitle) View.VISIBLE else View.GONE
            contentsSpace.visibility =
                if (hasContents && (hasConversationTitle || hasTitle)) View.VISIBLE else View.GONE
        }
    }
}
