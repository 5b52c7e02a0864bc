/*
 * Lets the user pick which detection categories an image privacy filter should use, then hands the
 * chosen keys back to the screen that opened it. The caller passes a request key and the keys
 * already chosen through newInstance. onViewCreated turns two definition lists into checkable
 * items, shown as a two-column grid and a single-column list, and keeps a separate keyword toggle
 * in a field. Every card tap or bulk action changes the shared DetectionItem objects and then
 * calls refreshSelectionUi, which recounts everything from the adapters. Apply merges all
 * selections into one ordered set, posts it as a fragment result under the request key and pops
 * the back stack.
 */
package app.privacy.imagefilter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageImageFilterSelectBinding
import app.navigation.BaseBindingFragment
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.card.component.CheckableCardView
import com.dorvira.alyac.user_interface.card.component.HorizontalCheckableCardView
import vallavik.GridSpacingDecoration
import vallavik.TopSpacingDecoration

class VallaVikFilterSelectFragment : BaseBindingFragment<PageImageFilterSelectBinding>() {

    /**
     * Holds one selectable row. isChecked is the only mutable field, and the adapters flip it in
     * place. toMutableList copies only the list and not the elements, so the list built in
     * buildDetectionItems and the adapter's copy share these same objects.
     */
    data class DetectionItem(
        val detectionKey: String,
        @DrawableRes val iconRes: Int,
        val title: String,
        val reason: String,
        var isChecked: Boolean = false
    )

    /**
     * Lazy because resources need an attached context, and the value is first read inside
     * onViewCreated.
     */
    private val itemSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.privacyFilterSelectItemSpacing)
    }

    private lateinit var importantAdapter: DetectionAdapter
    private lateinit var defaultAdapter: HorizontalDetectionAdapter
    private var keywordSelected = false
    /**
     * Replaced in onViewCreated by the argument value. This default only applies until that
     * happens.
     */
    private var requestKey: String = RESULT_FRAGMENT_RESULT_KEY

    companion object {
        const val BUNDLE_SELECTED_KEYS = "privacy_image_filter_selected_keys"
        const val ENTRY_RESULT = "result"
        const val ENTRY_STORAGE = "storage"
        const val RESULT_FRAGMENT_RESULT_KEY = "privacy_image_filter_result_screen"
        const val STORAGE_FRAGMENT_RESULT_KEY = "privacy_image_filter_storage_screen"

        /**
         * Packs every value into the arguments bundle, not into fields, so the values are restored
         * along with the fragment. The collection is copied into an ArrayList because bundles
         * store string lists only in that form.
         */
        fun newInstance(
            requestKey: String,
            initialSelectedKeys: Collection<String>,
            entryType: String,
            keywordText: String
        ): VallaVikFilterSelectFragment {
            return VallaVikFilterSelectFragment().apply {
                arguments = bundleOf(
                    "privacy_image_filter_arg_request_key" to requestKey,
                    "privacy_image_filter_arg_initial_keys" to ArrayList(
                        initialSelectedKeys
                    ),
                    "privacy_image_filter_arg_entry_type" to entryType,
                    "privacy_image_filter_arg_keyword_text" to keywordText
                )
            }
        }

        /**
         * Reads the result that the apply button posts. A bundle without the key gives an empty
         * set rather than null.
         */
        fun readSelectedKeys(bundle: Bundle): Set<String> {
            return bundle.getStringArrayList(BUNDLE_SELECTED_KEYS)
                ?.toSet()
                .orEmpty()
        }
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_page_privacy_image_filter_select

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getTitleStringId(): Int = R.string.privacy_image_filter_select_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing request key fails fast here, so a result can never be posted under the wrong
        // key.
        requestKey =
            requireArguments().getString("privacy_image_filter_arg_request_key") ?: throw IllegalStateException("request key required")
        val initialSelectedKeys =
            requireArguments().getStringArrayList("privacy_image_filter_arg_initial_keys")
                ?.toSet().orEmpty()

        with(binding) {
            // Close pops the back stack without posting any result, so the caller's previous
            // selection stays in force.
            binding.layoutCustomHeaderBar.run {
                setTitle(getString(R.string.privacy_image_filter_select_title))
                setOnClickClose {
                    parentFragmentManager.popBackStack()
                }
            }

            // Both adapters start from the caller's initial keys, so cards already chosen show up
            // checked.
            importantAdapter =
                DetectionAdapter(buildDetectionItems(VallaVikDetectionItems.INSTANCE.getImportantItems(), initialSelectedKeys))
            defaultAdapter = HorizontalDetectionAdapter(
                buildDetectionItems(
                    VallaVikDetectionItems.INSTANCE.getDefaultItems(),
                    initialSelectedKeys
                )
            )

            recyclerViewImportant.run {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = importantAdapter

                // The guard keeps at most one spacing decoration on the list if this setup runs
                // again on the same RecyclerView; without it, the gaps would add up.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingDecoration(2, itemSpacing))
                }
            }

            recyclerViewDefault.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = defaultAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(TopSpacingDecoration(itemSpacing))
                }
            }

            // The callbacks are attached after the adapters are created, and setup itself fires
            // none of them. For that reason refreshSelectionUi is called explicitly at the end of
            // this block.
            importantAdapter.onSelectionChanged = { refreshSelectionUi() }
            defaultAdapter.onSelectionChanged = { refreshSelectionUi() }

            textViewKeyword.isVisible = false
            // The keyword has no card. Its state is derived only from whether the literal keyword
            // key appears among the initial keys.
            keywordSelected = initialSelectedKeys.contains("키워드")

            btnImportantSelectOrClear.setOnClickListener {
                // Compares the adapter's selected count against the definition list size. For
                // example, with 3 of 5 selected it checks all, and with 5 of 5 it clears all.
                val shouldCheckAll = importantAdapter.selectedKeys.size != VallaVikDetectionItems.importantItems.size
                importantAdapter.setAllChecked(shouldCheckAll)
            }

            btnDefaultSelectOrClear.setOnClickListener {
                val shouldCheckAll = defaultAdapter.selectedKeys.size != VallaVikDetectionItems.defaultItems.size
                defaultAdapter.setAllChecked(shouldCheckAll)
            }

            btnKeywordSelectOrClear.setOnClickListener {
                keywordSelected = !keywordSelected
                refreshSelectionUi()
            }

            // Each setAllChecked call already triggers a refresh. A final refresh is still needed
            // because those ran before keywordSelected was reset.
            textViewClear.setOnClickListener {
                importantAdapter.setAllChecked(false)
                defaultAdapter.setAllChecked(false)
                keywordSelected = false
                refreshSelectionUi()
            }

            btnApply.run {
                setColorType(PrimaryProcessButton.ColorType.Green)
                setArrowVisibility(View.GONE)
                setBackgroundResource(R.drawable.shape_round_10dp)

                setOnClickListener {
                    val selectedKeys = collectSelectedKeys()

                    // An empty selection does nothing. No result is posted and the screen stays
                    // open, matching the disabled title that refreshSelectionUi shows.
                    if (selectedKeys.isEmpty()) {
                        return@setOnClickListener
                    }
                    // The result goes out under the caller's request key. The caller decodes it
                    // with readSelectedKeys.
                    parentFragmentManager.setFragmentResult(
                        requestKey,
                        bundleOf(
                            BUNDLE_SELECTED_KEYS to ArrayList(selectedKeys)
                        )
                    )
                    parentFragmentManager.popBackStack()
                }
            }

            refreshSelectionUi()
        }
    }

    /**
     * Keeps the order of the definitions. A key in selectedKeys with no matching definition is
     * ignored here, and the keyword is handled separately.
     */
    private fun buildDetectionItems(
        source: List<PrivacyDetectionItemDefinition>,
        selectedKeys: Set<String>
    ): ArrayList<DetectionItem> {
        return source.map { definition ->
            DetectionItem(
                detectionKey = definition.type.detectionKey,
                iconRes = definition.iconResId,
                title = getString(definition.titleResId),
                reason = getString(definition.reasonResId),
                isChecked = selectedKeys.contains(definition.type.detectionKey)
            )
        }.toCollection(ArrayList())
    }

    /**
     * The LinkedHashSet keeps insertion order (grid keys, then list keys, then the keyword) and
     * collapses duplicates. For example, grid {a,b}, list {b,c} and the keyword give four entries:
     * a, b, c and the keyword key.
     */
    private fun collectSelectedKeys(): LinkedHashSet<String> {
        return linkedSetOf<String>().apply {
            addAll(importantAdapter.selectedKeys)
            addAll(defaultAdapter.selectedKeys)
            if (keywordSelected) {
                add("키워드")
            }
        }
    }

    /**
     * Rebuilds every count and label from adapter state instead of tracking deltas, so it is safe
     * to call after any change and in any order.
     */
    private fun refreshSelectionUi() {
        val importantSelectedCount = importantAdapter.selectedKeys.size
        val defaultSelectedCount = defaultAdapter.selectedKeys.size
        val selectedKeys = collectSelectedKeys()

        binding.run {
            textViewImportantSelectedCount.text = importantSelectedCount.toString()
            textViewDefaultSelectedCount.text = defaultSelectedCount.toString()

            textViewImportantTotalCount.text = getString(
                R.string.privacy_image_filter_select_count,
                importantAdapter.itemCount
            )
            textViewDefaultTotalCount.text = getString(
                R.string.privacy_image_filter_select_count,
                defaultAdapter.itemCount
            )

            btnImportantSelectOrClear.text = getString(
                if (importantAdapter.areAllSelected()) R.string.privacy_image_filter_section_clear_all
                else R.string.privacy_image_filter_section_select_all
            )
            btnDefaultSelectOrClear.text = getString(
                if (defaultAdapter.areAllSelected()) R.string.privacy_image_filter_section_clear_all
                else R.string.privacy_image_filter_section_select_all
            )
            btnKeywordSelectOrClear.text = getString(
                if (keywordSelected) R.string.privacy_image_filter_section_clear_all
                else R.string.privacy_image_filter_section_select_all
            )

            textViewKeywordTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (keywordSelected) R.color.primary_color_green_text else R.color.gray900
                )
            )

            // The apply count uses the merged set. A key present in both adapters is counted once
            // here but once in each section count.
            textViewClear.isEnabled = selectedKeys.isNotEmpty()
            btnApply.setTitle(
                if (selectedKeys.isEmpty()) {
                    getString(R.string.privacy_image_filter_apply_disable)
                } else {
                    getString(R.string.privacy_image_filter_apply, selectedKeys.size)
                }
            )
        }
    }

    /**
     * Backs the two-column grid of CheckableCardView cards. The list is copied at construction, so
     * later changes to the caller's list are not seen, though the items themselves are shared.
     */
    class DetectionAdapter : RecyclerView.Adapter<DetectionAdapter.ItemViewHolder> {
        private val items: MutableList<DetectionItem>
        var onSelectionChanged: (() -> Unit)? = null

        constructor(items: List<DetectionItem>) {
            this.items = items.toMutableList()
        }

        inner class ItemViewHolder(
            private val cardView: CheckableCardView
        ) : RecyclerView.ViewHolder(cardView) {
            /**
             * The listener is replaced on every bind, so a recycled holder always toggles the item
             * it currently shows. The card is updated directly instead of through a notify call,
             * which avoids rebinding the row.
             */
            fun bind(item: DetectionItem) {
                cardView.setIcon(item.iconRes)
                cardView.setTitle(item.title)
                cardView.setReason(item.reason)
                cardView.setChecked(item.isChecked)

                cardView.setOnClickListener {
                    item.isChecked = !item.isChecked
                    cardView.setChecked(item.isChecked)
                    onSelectionChanged?.invoke()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                CheckableCardView(parent.context)
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        /**
         * An empty list reports false, so the section button offers select-all rather than clear.
         */
        fun areAllSelected(): Boolean {
            return items.isNotEmpty() && items.all { it.isChecked }
        }

        /**
         * Recomputed on every read from the isChecked flags, so it is never stale after a toggle.
         */
        val selectedKeys: Set<String>
            get() = items.filter { it.isChecked }.map { it.detectionKey }.toSet()

        /**
         * The order matters. State changes first, the rebind makes visible cards match, and the
         * callback last lets refreshSelectionUi read the new keys.
         */
        fun setAllChecked(checked: Boolean) {
            items.forEach { it.isChecked = checked }
            notifyDataSetChanged()
            onSelectionChanged?.invoke()
        }
    }

    /**
     * Same selection logic as DetectionAdapter, but backs the single-column list with
     * HorizontalCheckableCardView cards.
     */
    class HorizontalDetectionAdapter :
        RecyclerView.Adapter<HorizontalDetectionAdapter.HorizontalItemViewHolder> {
        private val items: MutableList<DetectionItem>
        var onSelectionChanged: (() -> Unit)? = null

        constructor(items: List<DetectionItem>) {
            this.items = items.toMutableList()
        }

        inner class HorizontalItemViewHolder(val cardView: HorizontalCheckableCardView) :
            RecyclerView.ViewHolder(cardView) {
            fun bind(item: DetectionItem) {
                cardView.setIcon(item.iconRes)
                cardView.setTitle(item.title)
                cardView.setReason(item.reason)
                cardView.setChecked(item.isChecked)
                cardView.setOnClickListener {
                    item.isChecked = !item.isChecked
                    cardView.setChecked(item.isChecked)
                    onSelectionChanged?.invoke()
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HorizontalItemViewHolder {
            val cardView = HorizontalCheckableCardView(parent.context)
            // Explicit params make each card span the full list width and size its height to its
            // content.
            cardView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return HorizontalItemViewHolder(cardView)
        }

        override fun onBindViewHolder(holder: HorizontalItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        fun areAllSelected(): Boolean {
            return items.isNotEmpty() && items.all { it.isChecked }
        }

        val selectedKeys: Set<String>
            get() = items.filter { it.isChecked }.map { it.detectionKey }.toSet()

        /**
         * Same order as in DetectionAdapter: update state, rebind, then notify the fragment.
         */
        fun setAllChecked(checked: Boolean) {
            items.forEach { it.isChecked = checked }
            notifyDataSetChanged()
            onSelectionChanged?.invoke()
        }
    }
}
