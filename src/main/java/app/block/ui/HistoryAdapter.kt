/*
 * Turns a list of notification histories into a RecyclerView list with date header rows. submit()
 * walks the incoming list once and builds the private rows list. It inserts a Row.Header before an
 * item whenever its day key differs from the previous item's, then calls notifyDataSetChanged().
 * getItemViewType maps each row type to a view type, and onBindViewHolder casts the holder back
 * based on that mapping. HistoryViewHolder fills one notification row, uses KeywordHighlighter to
 * color matched keywords and reports clicks through onItemClick.
 */
package app.block.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nordarex.NordaRexHistory
import app.nordarex.NordaRexHistoryWithUnread
import app.glide.AppIconLoader
import com.dorvira.alyac.R

internal class HistoryAdapter(
    val onItemClick: (NordaRexHistory) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 날짜 헤더 포함 목록 — adapter 내부 변환 결과를 submit이 만드는 sealed 타입
    sealed class Row {
        /**
         * isFirst is true only for the first header produced by a submit() call, and is passed to
         * DateHeaderViewHolder.bind.
         */
        data class Header(val timeMillis: Long, val isFirst: Boolean) : Row()
        data class Noti(val item: NordaRexHistoryWithUnread) : Row()
    }

    /**
     * Rows in display order, rebuilt in full on every submit(); positions index straight into this
     * list.
     */
    private val rows = ArrayList<Row>()

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int): Int =
        when (rows[position]) {
            is Row.Header -> VIEW_TYPE_HEADER
            is Row.Noti -> VIEW_TYPE_NOTI
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_HEADER) {
            // Any viewType other than VIEW_TYPE_HEADER falls through to the notification layout.
            DateHeaderViewHolder.create(parent)
        } else {
            HistoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_block_noti_app, parent, false),
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType gave this position the holder type created for
        // the same row kind.
        when (val row = rows[position]) {
            is Row.Header -> (holder as DateHeaderViewHolder).bind(row.timeMillis, row.isFirst)
            is Row.Noti -> (holder as HistoryViewHolder).bind(row.item)
        }
    }

    /**
     * receivedTime을 [DateHeaderViewHolder.dayKeyOf]로 날짜별 그룹
     * 날짜가 바뀌는 첫 아이템 위에 헤더를 삽입
     */
    fun submit(histories: List<NordaRexHistoryWithUnread>) {
        rows.clear()
        // Long.MIN_VALUE serves as a "no previous day" marker, so the first item gets a header
        // unless its own key equals Long.MIN_VALUE.
        var prevDayKey = Long.MIN_VALUE
        for (item in histories) {
            val dayKey = DateHeaderViewHolder.dayKeyOf(item.history.receivedTime)
            // Only adjacent items are compared, so histories from one day that are not next to
            // each other each get their own header. For example, days A, A, B, A give Header,
            // Noti, Noti, Header, Noti, Header, Noti.
            if (dayKey != prevDayKey) {
                // rows.isEmpty() is true only before the first row is added, so only the top
                // header is marked first.
                rows += Row.Header(item.history.receivedTime, isFirst = rows.isEmpty())
                prevDayKey = dayKey
            }
            rows += Row.Noti(item)
        }
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_NOTI = 1
    }

    /**
     * The class is inner so that bind can reach the adapter's onItemClick.
     */
    inner class HistoryViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        private val appIcon: ImageView = view.findViewById(R.id.image_view_app_icon)
        private val appName: TextView = view.findViewById(R.id.text_view_app_name)
        private val nameSeparator: View = view.findViewById(R.id.view_name_separator)
        private val subName: TextView = view.findViewById(R.id.text_view_sub_name)
        private val timeText: TextView = view.findViewById(R.id.text_view_time)
        private val titleText: TextView = view.findViewById(R.id.text_view_title)
        private val previewText: TextView = view.findViewById(R.id.text_view_preview)
        private val unreadCount: TextView = view.findViewById(R.id.text_view_unread_count)

        init {
            // Clips the loaded icon drawing to the view's outline.
            appIcon.clipToOutline = true
        }

        fun bind(item: NordaRexHistoryWithUnread) {
            val history = item.history
            val context = itemView.context
            AppIconLoader.loadAppIconDrawable(appIcon.context, history.packageName, appIcon)
            appName.text = history.appName

            // Visibility is set in both branches because recycled holders keep the state of their
            // last bind. When there is no conversation, subName keeps its old text but is GONE.
            val hasConversation = history.conversationTitle.isNotEmpty()
            nameSeparator.visibility = if (hasConversation) {
                View.VISIBLE
            } else {
                View.GONE
            }
            subName.visibility = if (hasConversation) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (hasConversation) {
                // Conversation titles are matched against titleKeywords, the same list used for
                // the title.
                subName.text = KeywordHighlighter.highlight(
                    context,
                    history.conversationTitle,
                    history.titleKeywords,
                )
            }

            val hasTitle = history.title.isNotEmpty()
            titleText.visibility = if (hasTitle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (hasTitle) {
                titleText.text = KeywordHighlighter.highlight(
                    context,
                    history.title,
                    history.titleKeywords,
                )
            }

            val count = item.unreadCount
            // Zero or negative counts hide the badge. For example, 5 shows "5", 99 shows "99", and
            // 100 shows the capped string resource.
            if (count <= 0) {
                unreadCount.visibility = View.GONE
            } else {
                unreadCount.visibility = View.VISIBLE
                unreadCount.text = if (count > 99) {
                    itemView.context.getString(R.string.noti_block_unread_count_max)
                } else {
                    count.toString()
                }
            }
            timeText.text = DateFormatter.INSTANCE.time(context, history.receivedTime)
            previewText.visibility = if (history.contents.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The text is assigned even when contents is empty, because highlight returns the
            // empty text unchanged.
            previewText.text = KeywordHighlighter.highlight(
                context,
                history.contents,
                history.messageKeywords,
            )
            // The listener is replaced on every bind, so a recycled view reports the history it
            // currently shows.
            itemView.setOnClickListener {
                onItemClick(history)
            }
        }
    }

}
