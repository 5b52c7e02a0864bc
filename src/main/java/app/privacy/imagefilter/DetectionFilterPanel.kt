/*
 * Shows a horizontal row of checkable detection filters and a second row of tags for the chosen
 * ones, and reports every change through onSelectionChanged. setup must run first, because it
 * builds the filter items from VallaVikDetectionItems and wires both RecyclerViews and their click
 * callbacks. A card click flips that item's isChecked, and the panel's callback then updates
 * selectedKeys and selectedItems. A tag's remove click does the reverse and unchecks the matching
 * card. Each of these paths ends by refreshing the count badge and the views that depend on
 * whether anything is selected.
 */
package app.privacy.imagefilter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterListBinding
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.card.component.SquareCheckableCardView

class DetectionFilterPanel(private val filterBinding: FilterListBinding,
                           private val onSelectionChanged: () -> Unit,
                           private val onFilterIconClick: () -> Unit) {

    /**
     * isChecked is the card's state, and the same instances sit in filterItems and in
     * DetectionFilterAdapter, so a change made through either one is seen by both.
     */
    data class DetectionFilterItem(
        val title: String,
        val iconRes: Int,
        val detectionKey: String,
        var isChecked: Boolean = false
    )

    /**
     * As a data class it compares by both fields, which lets selectedItems.remove find the clicked
     * tag.
     */
    data class SelectedFilterTagItem(val title: String, val detectionKey: String)

    private lateinit var filterItems: ArrayList<DetectionFilterItem>
    private lateinit var selectedTagAdapter: SelectedFilterTagAdapter
    private lateinit var filterAdapter: DetectionFilterAdapter
    /**
     * This set keeps insertion order, and adding a key twice leaves one entry. Code in the same
     * module can read it directly, while getSelectedKeys hands out a copy.
     */
    internal val selectedKeys = linkedSetOf<String>()
    /**
     * This is the backing list of SelectedFilterTagAdapter, passed by reference, so every change
     * here must be followed by notifyDataSetChanged on that adapter.
     */
    private val selectedItems = arrayListOf<SelectedFilterTagItem>()

    fun getSelectedKeys(): Set<String> = selectedKeys.toSet()

    /**
     * A count of 0 hides the badge instead of showing "0".
     */
    private fun updateSelectedCount(count: Int) {
        with(filterBinding.textViewSelectedFilterCount) {
            if (count == 0) {
                visibility = View.GONE
            } else {
                text = count.toString()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * viewSpace takes the place of the tag row and info layout while nothing is selected.
     */
    private fun updateVisibility() {
        val hasSelection = selectedKeys.isNotEmpty()
        filterBinding.recyclerViewFilterSelected.isVisible = hasSelection
        filterBinding.layoutFilterInfo.isVisible = hasSelection
        filterBinding.viewSpace.isVisible = !hasSelection
    }

    /**
     * Clears both sets and, once setup has run, unchecks all cards. It does not call
     * onSelectionChanged, so the refresh button calls that itself afterwards.
     */
    fun resetToInitialState() {
        selectedKeys.clear()
        selectedItems.clear()
        if (::filterAdapter.isInitialized) {
            filterAdapter.clearAllChecked()
            selectedTagAdapter.notifyDataSetChanged()
        }
        updateSelectedCount(0)
        updateVisibility()
    }

    /**
     * Replaces the whole selection and then notifies listeners. Tags follow the order of the
     * options, not the order of keys. A key with no matching option is kept and counted but gets
     * no tag. Before setup runs, only the sets and the header views change.
     */
    fun setSelectionFromExternal(keys: Collection<String>) {
        selectedKeys.clear()
        selectedKeys.addAll(keys)
        selectedItems.clear()
        VallaVikDetectionItems.INSTANCE.options(filterBinding.root.context).forEach { option ->
            if (option.detectionKey in keys) {
                selectedItems.add(SelectedFilterTagItem(title = option.title, detectionKey = option.detectionKey))
            }
        }
        if (::filterAdapter.isInitialized) {
            // setCheckedByDetectionKey only rebinds cards whose state actually changes.
            filterItems.forEach { item ->
                filterAdapter.setCheckedByDetectionKey(item.detectionKey, item.detectionKey in selectedKeys)
            }
            selectedTagAdapter.notifyDataSetChanged()
        }
        updateSelectedCount(selectedKeys.size)
        updateVisibility()
        onSelectionChanged()
    }

    /**
     * This must run before any card or tag click. Each call rebuilds filterItems and both
     * adapters.
     */
    fun setup(context: Context) {
        filterItems = VallaVikDetectionItems.INSTANCE.options(context).map { option ->
            DetectionFilterItem(
                title = option.title,
                iconRes = option.iconRes,
                detectionKey = option.detectionKey,
            )
        }.toCollection(ArrayList())

        filterBinding.imageViewFilter.setOnClickListener { onFilterIconClick() }
        filterBinding.imageViewRefreshBtn.setOnClickListener {
            resetToInitialState()
            onSelectionChanged()
        }

        // This runs after the card has already flipped isChecked, so it reads the new state. The
        // none check keeps a duplicate tag out if the item is already tagged.
        filterAdapter = DetectionFilterAdapter(filterItems) { filterItem ->
            if (filterItem.isChecked) {
                if (selectedItems.none { it.detectionKey == filterItem.detectionKey }) {
                    selectedItems.add(SelectedFilterTagItem(filterItem.title, filterItem.detectionKey))
                }
                selectedKeys.add(filterItem.detectionKey)
            } else {
                selectedItems.removeAll { it.detectionKey == filterItem.detectionKey }
                selectedKeys.remove(filterItem.detectionKey)
            }
            selectedTagAdapter.notifyDataSetChanged()
            updateSelectedCount(selectedKeys.size)
            updateVisibility()
            onSelectionChanged()
        }

        filterBinding.recyclerViewFilter.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
            setHasFixedSize(true)

            // The guard stops a repeated setup from stacking decorations. For example, at density
            // 2.0 the spacing is 16 px and the last card gets 120 px.
            if (itemDecorationCount == 0) {
                val spacing = (8 * context.resources.displayMetrics.density).toInt()
                val lastItemSpacing = (60 * context.resources.displayMetrics.density).toInt()
                addItemDecoration(FilterItemSpacingDecoration(spacing, lastItemSpacing))
            }
        }

        // Unchecks the card through setCheckedByDetectionKey, which does not call onFilterChanged,
        // so this callback updates the panel state itself.
        selectedTagAdapter = SelectedFilterTagAdapter(selectedItems) { item ->
            selectedItems.remove(item)
            selectedKeys.remove(item.detectionKey)
            filterAdapter.setCheckedByDetectionKey(item.detectionKey, false)
            selectedTagAdapter.notifyDataSetChanged()
            updateSelectedCount(selectedKeys.size)
            updateVisibility()
            onSelectionChanged()
        }

        filterBinding.recyclerViewFilterSelected.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedTagAdapter
            setHasFixedSize(true)

            if (itemDecorationCount == 0) {
                val spacing = (8 * context.resources.displayMetrics.density).toInt()
                addItemDecoration(FilterItemSpacingDecoration(spacing))
            }
        }

        // Starts empty, with the badge hidden and viewSpace shown.
        filterBinding.recyclerViewFilterSelected.visibility = View.GONE
        updateVisibility()
        updateSelectedCount(0)
    }

    class DetectionFilterAdapter(
        private val items: List<DetectionFilterItem>,
        val onFilterChanged: (DetectionFilterItem) -> Unit
    ) : RecyclerView.Adapter<DetectionFilterAdapter.FilterItemViewHolder>() {

        /**
         * Notifies only when at least one item was checked, so clearing an empty selection causes
         * no rebind.
         */
        fun clearAllChecked() {
            var changed = false
            items.forEach { item ->
                if (item.isChecked) {
                    item.isChecked = false
                    changed = true
                }
            }
            if (changed) {
                notifyDataSetChanged()
            }
        }

        fun setCheckedByDetectionKey(detectionKey: String, isChecked: Boolean) {
            val index = items.indexOfFirst { it.detectionKey == detectionKey }
            if (index != -1 && items[index].isChecked != isChecked) {
                items[index].isChecked = isChecked
                notifyItemChanged(index)
            }
        }

        inner class FilterItemViewHolder(val cardView: SquareCheckableCardView) :
            RecyclerView.ViewHolder(cardView) {

            fun bind(item: DetectionFilterItem) {
                cardView.setIcon(item.iconRes)
                cardView.setTitle(item.title)
                cardView.isChecked = item.isChecked
                // The toggle comes first so onFilterChanged sees the new value. This position is
                // then rebound to redraw the card.
                cardView.setOnClickListener {
                    item.isChecked = !item.isChecked
                    onFilterChanged(item)
                    notifyItemChanged(adapterPosition)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
            val cardView = SquareCheckableCardView(parent.context)
            return FilterItemViewHolder(cardView)
        }

        override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Sets only the right offset: spacing between items and lastItemSpacing after the final one.
     * lastItemSpacing defaults to 0, as used by the tag row.
     */
    class FilterItemSpacingDecoration(
        private val spacing: Int,
        private val lastItemSpacing: Int = 0
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views that are being removed have no adapter position and get no offset.
            if (position == RecyclerView.NO_POSITION) return

            // Uses state.itemCount, the item count for the current layout pass.
            val isLastItem = position == state.itemCount - 1
            outRect.right = when {
                isLastItem -> lastItemSpacing
                else -> spacing
            }
        }
    }

    class SelectedFilterTagAdapter(
        private val items: List<SelectedFilterTagItem>,
        val onRemoveClicked: (SelectedFilterTagItem) -> Unit
    ) : androidx.recyclerview.widget.RecyclerView.Adapter<SelectedFilterTagAdapter.SelectedFilterTagViewHolder>() {

        inner class SelectedFilterTagViewHolder(
            itemView: View
        ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            private val titleView: TextView = itemView.findViewById(R.id.text_view_title)
            private val removeView: ImageView = itemView.findViewById(R.id.image_view_remove)

            /**
             * The listener passes the bound item itself, so the panel removes that exact tag.
             */
            fun bind(item: SelectedFilterTagItem) {
                titleView.text = item.title
                removeView.setOnClickListener { onRemoveClicked(item) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedFilterTagViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.selected_filter_tag_item, parent, false)
            return SelectedFilterTagViewHolder(view)
        }

        override fun onBindViewHolder(holder: SelectedFilterTagViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
