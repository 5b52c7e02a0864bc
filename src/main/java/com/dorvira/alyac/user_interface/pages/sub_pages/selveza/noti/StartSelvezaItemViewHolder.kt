/*
 * Holds the single intro-message TextView of the row that opens the detected-history list.
 * ButterKnife binds it from R.id.intro_msg during construction, and the item argument is not read.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import android.view.View
import android.widget.TextView

import viewholders.BaseGroupingViewHolder

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R

import adapters.PushStorySenderAdapter

import items.ImageComparisonPeriodCompanion

class `NotiSelvezaDetectedHistoryFragment$StartSelvezaItem$ViewHolder` : BaseGroupingViewHolder {

    @BindView(R.id.intro_msg)
    lateinit var introduceTextView: TextView

    constructor(item: ImageComparisonPeriodCompanion?, itemView: View?, adapter: PushStorySenderAdapter) : super(itemView, adapter) {
        ButterKnife.bind(this, this.itemView)
    }
}
