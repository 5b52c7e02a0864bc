/*
 * Holds the child views of one detected-item row in a grouping list. ButterKnife fills the
 * annotated fields from resource ids as soon as the holder is constructed. The model field is not
 * part of that binding, and reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import viewholders.BaseGroupingViewHolder

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R

import app.alrito.NotiSelvezaDetectedModel as SmishingDetectedItem

import adapters.PushStorySenderAdapter

import items.NotiSmishingItem

/**
 * View holder for one detected-selveza row; every bound view is lateinit and is only usable
 * between binding and unbind.
 */
class `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedItem$ViewHolder` : BaseGroupingViewHolder {

    @BindView(R.id.detected_title)
    lateinit var title: TextView

    @BindView(R.id.detected_sub_title)
    lateinit var subTitle: TextView

    @BindView(R.id.image_view_app_icon)
    lateinit var appIcon: ImageView

    @BindView(R.id.text_view_app_name)
    lateinit var appName: TextView

    @BindView(R.id.btn_more)
    lateinit var btnMore: Button

    @BindView(R.id.text_view_content)
    lateinit var content: TextView

    @BindView(R.id.text_view_time)
    lateinit var time: TextView

    @BindView(R.id.image_view_icon)
    lateinit var icon: ImageView


    lateinit var model: SmishingDetectedItem

    constructor(item: NotiSmishingItem?, itemView: View?, adapter: PushStorySenderAdapter?) : super(itemView, adapter) {
        ButterKnife.bind(this, this.itemView)
    }
}
