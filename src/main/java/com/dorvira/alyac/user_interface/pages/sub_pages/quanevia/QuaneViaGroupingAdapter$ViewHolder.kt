/*
 * Holds the five views of one row in a grouping list: the item layout, the detail area, the group
 * name, the count and the sort icon. ButterKnife.bind in init fills the annotated fields. Each
 * getter returns its field or throws UninitializedPropertyAccessException while it is null, which
 * happens before binding or after unbind. The setters put a non-null view back into a field.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.quanevia

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import gallavio.GroupAdapter as QuaneViaGroupingAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder

class `QuaneViaGroupingAdapter$ViewHolder`(adapter: QuaneViaGroupingAdapter, itemView: View) : BaseViewHolder(itemView) {
    @JvmField
    @BindView(R.id.item_layout)
    var itemLayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.detail_area)
    var detailArea: LinearLayout? = null

    @JvmField
    @BindView(R.id.group_name)
    var groupingName: TextView? = null

    @JvmField
    @BindView(R.id.group_count)
    var groupingCount: TextView? = null

    @JvmField
    @BindView(R.id.group_sort)
    var sort: ImageView? = null

    init {
        // Has to run before any getter is called, or the getter throws.
        ButterKnife.bind(this, itemView)
    }

    // Bound views throw until ButterKnife has set them
    fun getDetailArea(): LinearLayout =
        detailArea ?: throw UninitializedPropertyAccessException("lateinit property detailArea has not been initialized")

    fun getGroupingCount(): TextView =
        groupingCount ?: throw UninitializedPropertyAccessException("lateinit property groupingCount has not been initialized")

    fun getGroupingName(): TextView =
        groupingName ?: throw UninitializedPropertyAccessException("lateinit property groupingName has not been initialized")

    fun getItemLayout(): LinearLayout =
        itemLayout ?: throw UninitializedPropertyAccessException("lateinit property itemLayout has not been initialized")

    fun getSort(): ImageView =
        sort ?: throw UninitializedPropertyAccessException("lateinit property sort has not been initialized")

    fun setDetailArea(detailArea: LinearLayout) {
        this.detailArea = detailArea
    }

    fun setGroupingCount(groupingCount: TextView) {
        this.groupingCount = groupingCount
    }

    fun setGroupingName(groupingName: TextView) {
        this.groupingName = groupingName
    }

    fun setItemLayout(itemLayout: LinearLayout) {
        this.itemLayout = itemLayout
    }

    fun setSort(sort: ImageView) {
        this.sort = sort
    }
}
