/*
 * When the bottom sheet's positive button is pressed, gathers the checked sub-items from the
 * fragment's adapter and asks the fragment to delete them. If headers are shown, the gathering
 * walks the sub-items of each FileGroupSummary header. Otherwise it walks only the group of the
 * first adapter item. It stops once the fragment's checked count is reached.
 */
package app.storage3

import app.action2.DismissableBottomSheetAction
import app.list.item.SubItem
import com.dorvira.alyac.event.Event
import sorting.FileGroupSummary

class CheckedItemsDialogListener(private val fragment: StorageInfoDetailsFragment) :
    DismissableBottomSheetAction() {

    override fun onClickPositiveButton(event: Event) {
        // The base handling runs before the checked items are collected and deleted.
        super.onClickPositiveButton(event)

        fragment.run {
            val checkedItemList = getCheckedItems()

            deleteCheckedItems(checkedItemList, isRememberManagerType = true)
        }
    }

    private fun StorageInfoDetailsFragment.getCheckedItems(): List<SubItem> {
        // An empty adapter gives an empty list, so nothing is deleted.
        if (getFlexibleAdapter().isEmpty()) return emptyList()

        val checkedItemCount = getCheckedItemCount2()
        val checkedItemList = mutableListOf<SubItem>()
        val headerList = getFlexibleAdapter().headerItems

        if (getFlexibleAdapter().areHeadersShown()) {
            loop@ for (header in headerList) {
                if (header !is FileGroupSummary) continue

                for (subItem in header.subItems) {
                    if (subItem.checked) {
                        checkedItemList.add(subItem)

                        // Matching the count ends both loops early: with a count of 2, the walk
                        // stops at the second checked item and skips the remaining groups.
                        if (checkedItemCount == checkedItemList.size.toLong()) {
                            break@loop
                        }
                    }
                }
            }
        } else {
            // Without headers, all rows are read from the one group of the first item; that item
            // must be a SubItem whose header is a FileGroupSummary, or the cast or !! throws.
            getFlexibleAdapter().getItem(0)?.let { item ->
                val header = (item as SubItem).header as FileGroupSummary?

                for (subItem in header!!.subItems) {
                    if (subItem.checked) {
                        checkedItemList.add(subItem)

                        if (checkedItemCount == checkedItemList.size.toLong()) {
                            break
                        }
                    }
                }
            }
        }

        return checkedItemList
    }
}
