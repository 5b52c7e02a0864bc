package am

import android.view.View
import android.widget.AdapterView
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.SpinnerBottomSheetDialog

/**
 * List clicks of a SpinnerBottomSheetDialog: reports the tapped entry to the sheet's listener,
 * if one is set, then closes the sheet.
 */
class ItemClickListener(
    @JvmField val dialog: SpinnerBottomSheetDialog,
    @JvmField val items: List<PopupAdapter.PopupItem>,
    @JvmField val tag: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.customItemClickListener?.onItemClicked(items[position].menu, position)
        dialog.dismiss()
    }
}
