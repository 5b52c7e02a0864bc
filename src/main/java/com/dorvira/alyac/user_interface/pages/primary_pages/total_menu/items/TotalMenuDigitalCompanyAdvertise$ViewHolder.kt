/*
 * View holder for a total menu row that shows a digital company ad layout. ButterKnife binds that
 * layout from the row's view in init, before any caller can use it.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items

import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.advertisement.v2.view.DigitalCompanyAdLayout
import grouping.BaseGroupingViewHolder
import quanevia.QuaneViaSenderAdapter
import totalmenu.TotalMenuItemModel

class `TotalMenuDigitalCompanyAdvertise$ViewHolder`(item: TotalMenuItemModel, view: View, adapter: QuaneViaSenderAdapter) :
    BaseGroupingViewHolder(view, adapter) {

    // Nullable field so the view binding can clear it on unbind.
    @JvmField
    @BindView(R.id.digital_company_advertisement_layout)
    var adLayout: DigitalCompanyAdLayout? = null

    init {
        ButterKnife.bind(this, view)
    }

    /**
     * Returns the bound layout, but throws UninitializedPropertyAccessException while it is null,
     * as it is before binding or after the binding's unbind clears it.
     */
    fun getAdLayout(): DigitalCompanyAdLayout =
        adLayout ?: throw UninitializedPropertyAccessException("lateinit property adLayout has not been initialized")

    fun setAdLayout(adLayout: DigitalCompanyAdLayout) {
        this.adLayout = adLayout
    }
}
