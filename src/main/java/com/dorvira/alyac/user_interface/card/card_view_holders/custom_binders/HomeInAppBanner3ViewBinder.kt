/*
 * Fills the third in-app banner card, using remote data from InAppBanner3Data when that source
 * reports a card and the network is up, and a bundled coupon image and color otherwise. In the
 * remote branch, image clicks go to BannerClickListener with slot 3; in the fallback, they go to
 * ClickListener with 0. If the remote branch is taken but parsing gives null, neither set of
 * values is applied.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import banner.InAppBanner3Data
import butterknife.BindView
import butterknife.ButterKnife
import cards.BannerClickListener
import app.welratia.HomeCardView as CardViewBinder
import cards.ClickListener
import app.resource.ResourceUtils as ColorResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorvira.alyac.R
import app.actions.SuggestionItem as ActableItem
import app.util4.NetworkUtils

open class HomeInAppBanner3ViewBinder : CardViewBinder {
    lateinit var mContext : Context

    @BindView(R.id.in_app_banner_area)
    lateinit var inAppBannerArea: LinearLayout

    @BindView(R.id.in_app_banner_img)
    lateinit var inAppBannerImg: ImageView

    override fun initRootView(rootView: View?) {
        rootView?.apply {
            mContext = this.context.applicationContext
            ButterKnife.bind(this@HomeInAppBanner3ViewBinder, this)
        }
    }

    override fun onBind(item: ActableItem?) {
        // Both checks must pass, so when offline the bundled fallback is shown even if remote card
        // data exists.
        if (InAppBanner3Data.isFirebaseDataCard() && NetworkUtils.isNetworkAvailable(mContext)) {
            val data = InAppBanner3Data.getParseData()
            if(data != null){
                // Color.parseColor throws IllegalArgumentException when backgroundColor is not a
                // color string it accepts.
                inAppBannerArea.setBackgroundColor(Color.parseColor(data!!.backgroundColor))
                Glide.with(mContext)
                    .load(data!!.imgUrl)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(inAppBannerImg)

                inAppBannerImg.setOnClickListener(BannerClickListener(3,this,data!!))
            }
        } else {
            // The fallback color comes from app resources through ResourceUtils, so it needs no
            // network or remote data.
            inAppBannerArea.setBackgroundColor(ColorResources.getColor(mContext, R.color.home_in_app_banner_3_bg))
            inAppBannerImg.setImageResource(R.drawable.img_home_coupon)
            // The fallback click handler is built with this binder and the code 0.
            inAppBannerImg.setOnClickListener(ClickListener(this, 0))
        }
    }
}
