/*
 * Bottom sheet that lists text items under a title from a string resource and marks one item as
 * selected. Callers set the title, items and position through the setters before the sheet is
 * shown, because onViewCreated reads them to build the list. The same three values are written to
 * the saved state and read back in onCreate. Item clicks go to ItemClickListener together with the
 * built item list.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center

import am.ItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import h70.CustomItemClickListener
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpinnerBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var mCustomBottomSheetLayout: View

    @BindView(R.id.text_view_custom_bottom_sheet_title)
    lateinit var mTvTitle: TextView

    @BindView(R.id.list_view_custom_bottom_sheet_content)
    lateinit var mLvContent: ListView

    /**
     * Passed to getString in onViewCreated, so a real string resource must be set before the view
     * is created.
     */
    private var titleResId: Int = 0
    private var items: List<String> = listOf()
    /**
     * Index of the item shown as selected; stays 0 unless setPosition is called.
     */
    private var position: Int = DEFAULT_POSITION

    @JvmField
    var customItemClickListener: CustomItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog_theme)
        // A sheet the system recreates, after a rotation for example, gets its title, items and
        // position back from its saved state.
        savedInstanceState?.let {
            titleResId = it.getInt("titleResId")
            items = it.getStringArrayList("items").orEmpty()
            position = it.getInt("position")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("titleResId", titleResId)
        outState.putStringArrayList("items", ArrayList(items))
        outState.putInt("position", position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCustomBottomSheetLayout = inflater.inflate(
            R.layout.custom_bottom_sheet_spinner_layout,
            container, false
        )
        return mCustomBottomSheetLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the @BindView fields to the inflated layout; they must not be used before this
        // point.
        ButterKnife.bind(this, mCustomBottomSheetLayout)

        // Only the item whose index equals position is flagged: with items A, B, C and position 1,
        // only B is selected, and a position out of range selects none.
        val spinnerItemList = items.mapIndexed { index, s ->
            PopupAdapter.PopupItem(
                s,
                index == position
            )
        }

        mLvContent.adapter =
            PopupAdapter(
                requireContext(),
                spinnerItemList.toTypedArray(),
                true
            )

        mLvContent.setOnItemClickListener(ItemClickListener(this, spinnerItemList, 1))
        mTvTitle.text = getString(titleResId)
    }

    @OnClick(R.id.bottom_sheet_close)
    fun onClickClose() {
        dismiss()
    }

    /**
     * Like the other setters this only stores the value, so calls made after the view exists do
     * not refresh what is shown.
     */
    fun setTitle(resId: Int) {
        titleResId = resId
    }

    fun setItems(items: List<String>) {
        this.items = items
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setOnCustomItemClicked(listener: CustomItemClickListener) {
        customItemClickListener = listener
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
