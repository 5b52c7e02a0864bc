/*
 * On construction, sets all five view fields of the grouping row holder from holderView. On
 * unbind, it nulls them again.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.quanevia

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dorvira.alyac.R

class `QuaneViaGroupingAdapter$ViewHolder_ViewBinding`(holder: `QuaneViaGroupingAdapter$ViewHolder`, holderView: View) : Unbinder {

    private var holder: `QuaneViaGroupingAdapter$ViewHolder`? = holder

    init {
        // A missing id or a view of the wrong type makes findRequiredViewAsType fail, and its
        // error names the quoted field.
        holder.itemLayout = Utils.findRequiredViewAsType(holderView, R.id.item_layout, "field 'itemLayout'", LinearLayout::class.java)
        holder.detailArea = Utils.findRequiredViewAsType(holderView, R.id.detail_area, "field 'detailArea'", LinearLayout::class.java)
        holder.groupingName = Utils.findRequiredViewAsType(holderView, R.id.group_name, "field 'groupingName'", TextView::class.java)
        holder.groupingCount = Utils.findRequiredViewAsType(holderView, R.id.group_count, "field 'groupingCount'", TextView::class.java)
        holder.sort = Utils.findRequiredViewAsType(holderView, R.id.group_sort, "field 'sort'", ImageView::class.java)
    }

    override fun unbind() {
        // Unbinding works once. The holder reference is cleared next, so a second call throws
        // IllegalStateException.
        val holder = this.holder ?: throw IllegalStateException("Bindings already cleared.")
        this.holder = null
        // Once these are null, the holder's getters throw until the fields are set again.
        holder.itemLayout = null
        holder.detailArea = null
        holder.groupingName = null
        holder.groupingCount = null
        holder.sort = null
    }
}
