package app.block.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 주어진 콘텐츠 뷰를 RecyclerView 내부의 단일 아이템으로 렌더링하는 Adapter
 *
 * 핵심 동작:
 * - 보이는 동안 아이템 1개를 표시한다 ([FrameLayout] 컨테이너를 ViewHolder로 감싸서 제공)
 * - [setVisible]로 아이템 삽입/삭제 제어
 * - [ContentViewHolder]는 단순히 빈 [FrameLayout]을 컨테이너로 사용한다.
 *   [onBindViewHolder]에서 [contentView]를 이 컨테이너에 부착한다.
 */
class ContentViewAdapter(
    private val contentView: View
) : RecyclerView.Adapter<ContentViewAdapter.ContentViewHolder>() {

    private var visible = true

    override fun getItemCount(): Int = if (visible) 1 else 0

    /**
     * 가시성을 변경한다. 변경 시 아이템 삽입/삭제를 알린다.
     *
     * @param show `true`면 아이템을 삽입하고, `false`면 아이템을 삭제한다
     */
    fun setVisible(show: Boolean) {
        // Notifying on an unchanged state would report an insert or remove that getItemCount does
        // not reflect.
        if (visible == show) return
        visible = show
        if (show) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val container = FrameLayout(parent.context).apply {
            // The container needs RecyclerView.LayoutParams to be laid out as an item.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return ContentViewHolder(container)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val container = holder.itemView as ViewGroup
        // 이미 부착되어 있으면 건너뜀 (뷰홀더 재사용 시)
        if (contentView.parent == container) return
        // 기존 부모에서 분리 후 컨테이너에 부착
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        container.addView(contentView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
