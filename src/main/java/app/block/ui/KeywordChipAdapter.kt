/*
 * Holds the keyword filter chips, with an "all" chip with a null keyword always at position 0
 * followed by one chip per keyword. selectedKeyword is the single piece of shared state. Each chip
 * compares its keyword with it when bound, so a change needs a full rebind. A chip click only
 * calls onChipClick, and the caller must call setSelected to move the highlight. submit() clears
 * the selection and calls onChipClick(null) when the selected keyword is no longer listed.
 */
package app.block.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvira.alyac.R

internal class KeywordChipAdapter(
    val onChipClick: (String?) -> Unit,
) : RecyclerView.Adapter<KeywordChipAdapter.ChipViewHolder>() {

    /** [keyword]가 null이면 전체보기 chip. [label]은 chip에 표시되는 텍스트. */
    data class Chip(val keyword: String?, val label: String)

    private val chips = ArrayList<Chip>()

    /** 현재 선택된 키워드. null이면 전체보기 chip이 선택된 상태. */
    private var selectedKeyword: String? = null

    fun setSelected(keyword: String?) {
        // Returns early for an unchanged selection to avoid a redundant full rebind.
        if (selectedKeyword == keyword) return
        selectedKeyword = keyword
        notifyDataSetChanged()
    }

    /** 필터 chip 목록을 교체. 호출 측에서 전체보기 라벨을 미리 계산해서 전달. */
    fun submit(keywords: List<String>, allLabel: String) {
        chips.clear()
        chips += Chip(keyword = null, label = allLabel)
        // Duplicate keywords produce duplicate chips, and all of them appear selected together.
        keywords.forEach { chips += Chip(keyword = it, label = it) }
        // selectedKeyword가 chip 리스트에서 이미 사라진 키워드면 "전체보기" 상태로 되돌림.
        if (selectedKeyword != null && keywords.none { it == selectedKeyword }) {
            selectedKeyword = null
            // The callback fires synchronously inside submit, so the caller hears about the reset
            // before the list redraws.
            onChipClick(null)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_block_noti_filter_chip, parent, false,
        )
        return ChipViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = chips.size

    inner class ChipViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        private val chipText: TextView = view.findViewById(R.id.text_filter_chip)

        fun bind(position: Int) {
            val chip = chips[position]
            chipText.text = chip.label
            // A null selection matches only the "all" chip, whose keyword is null.
            val isSelected = chip.keyword == selectedKeyword
            chipText.isSelected = isSelected
            val colorRes = if (isSelected) {
                // Selected chips use white from the com.igaworks.ssp resources, and unselected
                // chips use the app's black3.
                com.igaworks.ssp.R.color.white
            } else {
                R.color.black3
            }
            chipText.setTextColor(ContextCompat.getColor(chipText.context, colorRes))

            chipText.setOnClickListener {
                onChipClick(chip.keyword)
            }
        }
    }
}
