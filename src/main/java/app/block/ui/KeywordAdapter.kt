/*
 * Shows notification-filter keywords with their scope labels and forwards taps on the edit and
 * delete icons to the two constructor callbacks. submit diffs the keywords list against the new
 * list, matching rows by id and then by equality. It then refills that same list and dispatches
 * the changes, which onBindViewHolder and getItemCount read by position. Direct edits to keywords
 * are not announced to the RecyclerView by this class.
 */
package app.block.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.nordarex.NordaRexKeyword
import com.dorvira.alyac.R

/**
 * 알림 차단 필터 키워드 목록 RecyclerView Adapter
 *
 * 키워드 텍스트, 적용 범위(제목, 내용)를 표시하며,
 * 편집 및 삭제 아이콘 버튼을 제공한다.
 *
 * 클릭 이벤트는 생성자로 받은 콜백으로 전달한다.
 */
class KeywordAdapter(
    private val onEditClick: (NordaRexKeyword) -> Unit,
    private val onDeleteClick: (NordaRexKeyword) -> Unit
) : RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {

    /**
     * submit mutates this same list instance rather than replacing it.
     */
    @JvmField val keywords = mutableListOf<NordaRexKeyword>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_block_keyword, parent, false
        )
        return KeywordViewHolder(view)
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bind(keywords[position])
    }

    override fun getItemCount(): Int = keywords.size

    /**
     * 새로운 키워드 목록으로 교체한다.
     *
     * [DiffUtil]을 사용하여 변경된 아이템만 효율적으로 업데이트한다.
     *
     * @param newItems 새로 표시할 키워드 목록
     */
    fun submit(newItems: List<NordaRexKeyword>) {
        // calculateDiff runs synchronously while keywords still holds the old entries. It uses its
        // default move detection here.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = keywords.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                keywords[oldPos].id == newItems[newPos].id
            override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                keywords[oldPos] == newItems[newPos]
        })
        // Clearing happens only after the diff is computed and before dispatch, so the rebinds
        // read the new entries.
        keywords.clear()
        keywords.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Declared inner so that bind can reach the adapter's click callbacks.
     */
    inner class KeywordViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val keywordText: TextView = view.findViewById(R.id.text_keyword)
        private val scopeText: TextView = view.findViewById(R.id.text_keyword_scope)
        private val editButton: ImageView = view.findViewById(R.id.btn_edit_keyword)
        private val deleteButton: ImageView = view.findViewById(R.id.btn_delete_keyword)

        fun bind(item: NordaRexKeyword) {
            val kw = item.keyword
            keywordText.text = kw

            val context = itemView.context
            // Both flags give the title label, the separator and the message label, in that order.
            // Neither flag leaves the scope text empty.
            val scopes = ArrayList<String>(2)
            if (item.checkTitle) scopes.add(context.getString(R.string.noti_block_keyword_scope_title))
            if (item.checkMessage) scopes.add(context.getString(R.string.noti_block_keyword_scope_message))
            scopeText.text = scopes.joinToString(
                context.getString(R.string.noti_block_keyword_scope_separator)
            )

            // Listeners are reattached on every bind and capture the current item, so a recycled
            // row reports the keyword it now shows.
            editButton.setOnClickListener { onEditClick(item) }
            deleteButton.setOnClickListener { onDeleteClick(item) }
        }
    }
}
