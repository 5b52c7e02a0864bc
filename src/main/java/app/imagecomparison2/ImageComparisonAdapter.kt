/*
 * Feeds checkable media store images from its own backing list into a recycler view through the
 * shared image-clean view model. Item ids come from each image's id, and a long-press selection
 * tracker is attached to the recycler view with a listener wrapping this adapter. A second, single
 * callback slot lets the owning fragment react to selection changes.
 */
package app.imagecomparison2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.recyclerview.selection.LongPressSelection
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemImageComparisonBinding
import app.imagecompare5.CheckableMediaStoreImage
import app.imagecompare6.ImageCleanViewModel
import app.navigation.BaseListAdapter
import com.dorvira.alyac.R

class ImageComparisonAdapter(
    private val viewModel: ImageCleanViewModel
) : BaseListAdapter<CheckableMediaStoreImage, ComparisonItemViewHolder>(
    R.layout.list_item_image_comparison_list,
    viewModel,
    null
) {

    init {
        // Stable ids keep each item tied to its image across list changes, so image ids are
        // expected to be unique within the list.
        setHasStableIds(true)
    }

    override fun getViewModel(): ViewModel = viewModel

    private val list: ArrayList<CheckableMediaStoreImage> = arrayListOf()

    override fun getList(): MutableList<CheckableMediaStoreImage> = list

    /**
     * Converts the image id to Long; a position outside the list throws.
     */
    override fun getItemId(position: Int): Long = list[position].id.toLong()

    val selectionTracker = LongPressSelection()

    /**
     * Until this runs, the tracker has no recycler view and no selection listener.
     */
    fun initSelectionTracker(recyclerView: RecyclerView) {
        selectionTracker.initSelectionTracker(recyclerView)
        selectionTracker.setSelectionListener(SelectionChangeListener(this))
    }

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ComparisonItemViewHolder =
        ComparisonItemViewHolder(
            DataBindingUtil.inflate<ListItemImageComparisonBinding>(
                LayoutInflater.from(parent.context), layoutResId, parent, false
            )
        )

    /**
     * Only one listener is held, so setting another replaces the previous one; JvmField exposes it
     * to Java as a plain field.
     */
    @JvmField
    var selectionChangedListener: (() -> Unit)? = null

    fun setSelectionChangedListener(listener: () -> Unit) {
        selectionChangedListener = listener
    }
}
