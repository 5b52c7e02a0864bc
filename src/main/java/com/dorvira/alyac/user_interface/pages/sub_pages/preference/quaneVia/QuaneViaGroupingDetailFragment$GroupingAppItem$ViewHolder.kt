/*
 * Holds the views for one app row in a grouping detail list: its icon, its name and a switch.
 * ButterKnife.bind fills appIcon and appName through their annotations, while the switch is looked
 * up by id directly. The getters throw while a field is null, for example before binding or after
 * the matching ViewBinding's unbind has cleared it.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference.quaneVia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx
import app.quanevia.QuaneViaGroupingDetailFragment.GroupingAppItem
import adapter.DataSetUpdater as PushStorySenderAdapter
import app.flexible.ExpandableViewHolderBase as BaseGroupingViewHolder

class `QuaneViaGroupingDetailFragment$GroupingAppItem$ViewHolder`(groupingAppItem: GroupingAppItem, view: View, adapter: PushStorySenderAdapter) : BaseGroupingViewHolder(view, adapter) {

    var switch: SwitchCompatEx

    @JvmField
    @BindView(R.id.image_view_app_icon)
    var appIcon: ImageView? = null

    @JvmField
    @BindView(R.id.text_view_app_name)
    var appName: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
        switch = view.findViewById(R.id.switch_button)
        // This has to come after bind, because getAppIcon throws while appIcon is null.
        getAppIcon().clipToOutline = true
    }

    // Bound views throw until ButterKnife has set them
    fun getAppIcon(): ImageView =
        appIcon ?: throw UninitializedPropertyAccessException("lateinit property appIcon has not been initialized")

    fun getAppName(): TextView =
        appName ?: throw UninitializedPropertyAccessException("lateinit property appName has not been initialized")

    fun setAppIcon(appIcon: ImageView) {
        this.appIcon = appIcon
    }

    fun setAppName(appName: TextView) {
        this.appName = appName
    }
}
