package cards

import android.view.View
import app.list.item.BaseItem
import app.util4.startActionView
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.`HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder`
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * One product of the home commerce card's grid: its image, title and price; a click opens its
 * landing URL.
 */
class CommerceItems(
    id: String,
    val title: String,
    val price: String,
    val imgUrl: String,
    val landingUrl: String
) : BaseItem<`HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder`>(id) {

    override fun getLayoutRes(): Int = R.layout.list_item_home_commerce

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>): `HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder` =
        `HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder`(this, view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: `HomeCommerceCard1ViewBinder$CommerceItems$ViewHolder`, position: Int, payloads: MutableList<Any>?) {
        holder.commerceTitle.text = title
        holder.commercePrice.text = price
        Glide.with(holder.commerceImg.context).load(imgUrl).fitCenter().into(holder.commerceImg)
        holder.commerceArea.setOnClickListener { it.context.startActionView(landingUrl) }
    }
}
