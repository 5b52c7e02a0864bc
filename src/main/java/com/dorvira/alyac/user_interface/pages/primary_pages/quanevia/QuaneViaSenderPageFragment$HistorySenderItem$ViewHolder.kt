/*
 * Holds one message row of the sender history list, made of an app icon, title, contents, date and
 * new-message count. The init block has ButterKnife fill all five view fields from itemView, so
 * each id must exist in the row layout.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import viewholders.BaseGroupingViewHolder

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R

import senderlist.HistorySenderItem

import listadapter.PushStorySenderAdapter

class `QuaneViaSenderPageFragment$HistorySenderItem$ViewHolder`(
    item: HistorySenderItem,
    view: View?,
    adapter: PushStorySenderAdapter
)
    : BaseGroupingViewHolder(view, adapter) {

    @BindView(R.id.image_view_app_icon)
    lateinit var icon: ImageView
    @BindView(R.id.history_title)
    lateinit var historyTitle: TextView
    @BindView(R.id.history_contents)
    lateinit var historyContents: TextView
    @BindView(R.id.history_date)
    lateinit var historyDate: TextView
    @BindView(R.id.history_new_msg_count)
    lateinit var historyNewMsgCount: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
