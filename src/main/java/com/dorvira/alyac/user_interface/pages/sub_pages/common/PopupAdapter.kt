/*
 * Feeds a list-based popup from a fixed array of PopupItem. getView inflates one of two row
 * layouts depending on isBottom, reuses convertView when given, and shows a check icon and
 * selected state for items whose isChecked is true. Since isChecked is mutable, callers can flip
 * it and refresh the list.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dorvira.alyac.R

class PopupAdapter(
    context: Context,
    val items: Array<PopupItem>,
    val isBottom: Boolean = false
) : BaseAdapter() {

    data class PopupItem(val menu: String,
                         var isChecked: Boolean)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): PopupItem {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        // The data-class hashCode covers both menu and isChecked, so an item's id changes when it
        // is checked or unchecked, and two items with equal fields share an id.
        return items[i].hashCode().toLong()
    }

    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val item = items

        if (view == null) {
            // 새로운 뷰를 만든다
            val layoutId = if (isBottom) R.layout.list_item_popup_bottom else R.layout.list_item_popup
            view = LayoutInflater
                .from(parent.context)
                .inflate(layoutId, null)


        }
        // Both views are looked up as nullable, so a row layout lacking either one just skips that
        // part.
        val imageViewTitle = view!!.findViewById<View>(R.id.image_view_popup_title) as ImageView?
        val textViewTitle = view.findViewById<View>(R.id.text_view_popup_title) as TextView?
        if (imageViewTitle != null) {
            if (item[i].isChecked == true) {
                imageViewTitle.visibility = View.VISIBLE
            } else {
                imageViewTitle.visibility = View.GONE
            }
        }
        if (textViewTitle != null) {
            // isSelected follows isChecked, giving the text view the selected state for drawable
            // or color selectors.
            textViewTitle.isSelected = item[i].isChecked
            textViewTitle.text = item[i].menu
        }
        return view
    }

}
