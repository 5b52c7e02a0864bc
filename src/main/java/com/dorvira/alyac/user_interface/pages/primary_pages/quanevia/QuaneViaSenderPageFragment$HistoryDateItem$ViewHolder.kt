/*
 * Holds the date header row of the sender history list; on construction ButterKnife fills the date
 * TextView from the row's view, which BaseGroupingViewHolder exposes as itemView.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.view.View
import android.widget.TextView

import viewholders.BaseGroupingViewHolder

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R

import senderlist.HistoryDateItem

import listadapter.PushStorySenderAdapter

class `QuaneViaSenderPageFragment$HistoryDateItem$ViewHolder`(
    item: HistoryDateItem,
    view: View?,
    adapter: PushStorySenderAdapter
)
    : BaseGroupingViewHolder(view, adapter) {

    @BindView(R.id.history_date)
    lateinit var date: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
