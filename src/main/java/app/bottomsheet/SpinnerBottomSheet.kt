/*
 * Shows a list of strings in a bottom sheet and reports which one the user picks. A caller sets
 * the title resource, items and selected position through the setters before the view is built.
 * onViewCreated reads those values once to fill the adapter and title, so setting them afterwards
 * does not change the shown list. The same three values are saved to and restored from the
 * instance state, so a recreated sheet shows the same list.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpinnerBottomSheet : BottomSheetDialogFragment() {

    lateinit var mLvContent: ListView
    lateinit var mTvTitle: TextView
    lateinit var mClose: ImageView
    private lateinit var mCustomBottomSheetLayout: View
    /**
     * Receives the picked item's text and its index; setOnCustomItemClicked writes this same
     * field.
     */
    var onItemClickListener: ((String, Int) -> Unit)? = null
    private var titleResId = 0
    /**
     * Index of the row drawn as selected; a value outside the items' range leaves every row
     * unselected.
     */
    private var position = 0
    private var items: List<String> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog_theme)
        // A sheet the system recreates, after a rotation for example, gets its title, items and
        // position back from its saved state.
        savedInstanceState?.let {
            titleResId = it.getInt("titleResId")
            position = it.getInt("position")
            items = it.getStringArrayList("items").orEmpty()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("titleResId", titleResId)
        outState.putInt("position", position)
        // The keys written here must match the ones read back in onCreate.
        outState.putStringArrayList("items", ArrayList(items))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mCustomBottomSheetLayout =
            inflater.inflate(R.layout.custom_bottom_sheet_spinner_layout, container, false)
        mLvContent = mCustomBottomSheetLayout.findViewById(R.id.list_view_custom_bottom_sheet_content)
        mTvTitle = mCustomBottomSheetLayout.findViewById(R.id.text_view_custom_bottom_sheet_title)
        mClose = mCustomBottomSheetLayout.findViewById(R.id.bottom_sheet_close)
        mClose.setOnClickListener { _ ->
            dismiss()
        }

        return mCustomBottomSheetLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks only the row whose index equals position: with items [A, B, C] and position 1,
        // only B gets true.
        val items = items.mapIndexed { index, s -> PopupAdapter.PopupItem(s, position == index) }
        mLvContent.adapter = PopupAdapter(requireContext(), items.toTypedArray(), true)
        // Reports the tapped name and its index, then closes. With no listener set, it only
        // closes.
        mLvContent.setOnItemClickListener { _, _, pos, _ ->
            onItemClickListener?.invoke(items[pos].menu, pos)
            dismiss()
        }

        // titleResId must name a real string resource, because getString throws for an id it
        // cannot find, such as the default 0.
        mTvTitle.text = getString(titleResId)


        // Opens the sheet fully expanded; with skipCollapsed, dragging it down hides it instead of
        // stopping at the collapsed height.
        dialog?.let {
            val bottomSheet =
                it.findViewById<View>(com.igaworks.ssp.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = true
                }
            }
        }
    }

    /**
     * Takes effect only if called before the view is created.
     */
    fun setItems(items: List<String>) {
        this.items = items
    }

    fun setOnCustomItemClicked(listener: (item: String, pos: Int) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * The id must be a string resource, since onViewCreated passes it to getString.
     */
    fun setTitle(resTitleText: Int) {
        titleResId = resTitleText
    }
}
