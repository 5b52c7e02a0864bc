/*
 * Holds the area, image, price and title views of one commerce grid item for a FlexibleAdapter,
 * looking them up by id once when the holder is created so later binds can reuse them.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cards.CommerceItems
import com.dorvira.alyac.R
import eu.davidea.viewholders.FlexibleViewHolder

class `HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder`(commerceItems: CommerceItems, rootView: View?, adapter:FlexibleAdapter<*>) : FlexibleViewHolder(rootView, adapter) {

    /**
     * These lateinit fields stay unset until ButterKnife.bind in init runs; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.commerce_area)
    lateinit var commerceArea: LinearLayout
    @BindView(R.id.commerce_item_img)
    lateinit var commerceImg: ImageView
    @BindView(R.id.commerce_item_price)
    lateinit var commercePrice: TextView
    @BindView(R.id.commerce_item_title)
    lateinit var commerceTitle: TextView

            init {

        // Binding happens in init, after the FlexibleViewHolder constructor has set itemView.
        ButterKnife.bind(this, itemView)
    }
}
