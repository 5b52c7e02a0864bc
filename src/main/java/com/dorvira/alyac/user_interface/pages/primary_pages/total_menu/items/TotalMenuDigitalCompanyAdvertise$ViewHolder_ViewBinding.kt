/*
 * Binds and unbinds the view holder's adLayout field. The constructor looks up the required view
 * in source and stores it, and unbind later sets it back to null.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.advertisement.v2.view.DigitalCompanyAdLayout

class `TotalMenuDigitalCompanyAdvertise$ViewHolder_ViewBinding`(
        target: `TotalMenuDigitalCompanyAdvertise$ViewHolder`, source: View) : Unbinder {

    @JvmField
    var target: `TotalMenuDigitalCompanyAdvertise$ViewHolder`? = null

    init {
        this.target = target

        target.adLayout = Utils.findRequiredViewAsType(source,
                R.id.digital_company_advertisement_layout,"field 'adLayout'", DigitalCompanyAdLayout::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws, so unbind may run at most once per
        // binding.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.adLayout = null
    }
}
