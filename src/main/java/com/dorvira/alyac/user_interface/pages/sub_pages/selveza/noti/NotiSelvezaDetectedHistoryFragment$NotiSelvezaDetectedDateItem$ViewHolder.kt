/*
 * Holds the date label of a grouped history row: the constructor hands the view and adapter to the
 * base holder, then ButterKnife fills date from the row view.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import android.view.View
import android.widget.TextView
import grouping.BaseGroupingViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import listadapter.PushStorySenderAdapter
import smishingui.DateItem

class `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedDateItem$ViewHolder`(

    item: DateItem,
    view: View,
    adapter: PushStorySenderAdapter

) : BaseGroupingViewHolder(view, adapter) {

    @BindView(R.id.text_view_date)
    lateinit var date: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
