/*
 * Fills the four view fields of a commerce item holder from a view when constructed and clears
 * them in unbind. It keeps its own nullable reference to the holder, so unbind can run only once
 * per binding.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dorvira.alyac.R

class `HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder_ViewBinding`(target: `HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder`, view: View) : Unbinder {

    private var target: `HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder`? = target

    init {

        // findRequiredViewAsType throws if the id is missing from the view or the view is not of
        // the given class; the quoted text names the field in that error.
        target.commerceArea = Utils.findRequiredViewAsType(view, R.id.commerce_area, "field 'commerceArea'", LinearLayout::class.java)
        target.commerceImg = Utils.findRequiredViewAsType(view, R.id.commerce_item_img, "field 'commerceImg'", ImageView::class.java)
        target.commerceTitle = Utils.findRequiredViewAsType(view, R.id.commerce_item_title, "field 'commerceTitle'", TextView::class.java)
        target.commercePrice = Utils.findRequiredViewAsType(view, R.id.commerce_item_price, "field 'commercePrice'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Cleared before the fields, so a second unbind fails the check above with
        // IllegalStateException.
        this.target = null

        // The lateinit setters reject null, so the bound fields are cleared directly
        target.javaClass.getField("commerceArea").set(target, null)
        target.javaClass.getField("commerceImg").set(target, null)
        target.javaClass.getField("commerceTitle").set(target, null)
        target.javaClass.getField("commercePrice").set(target, null)
    }
}
