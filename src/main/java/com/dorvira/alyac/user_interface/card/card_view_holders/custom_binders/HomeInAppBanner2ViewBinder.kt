/*
 * Fills the second in-app banner card from InAppBanner2Data. When that source reports a remote
 * card and parses to non-null data, onBind sets the background color, title and image and makes
 * the card area visible. Image clicks then go to a BannerClickListener with slot 2 and the data.
 * Otherwise onBind leaves every view as it was.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import banner.InAppBanner2Data
import butterknife.BindView
import butterknife.ButterKnife
import cards.BannerClickListener
import app.welratia.HomeCardView as CardViewBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorvira.alyac.R
import app.actions.SuggestionItem as ActableItem

open class HomeInAppBanner2ViewBinder : CardViewBinder {
    lateinit var mContext : Context

    @BindView(R.id.status_title)
    lateinit var statusTitle: TextView

    @BindView(R.id.in_app_banner_area)
    lateinit var inAppBannerArea: LinearLayout

    @BindView(R.id.in_app_banner_img)
    lateinit var inAppBannerImg: ImageView

    @BindView(R.id.card_area)
    lateinit var cardArea: LinearLayout

    override fun initRootView(rootView: View?) {
        rootView?.apply {
            mContext = this.context.applicationContext
            ButterKnife.bind(this@HomeInAppBanner2ViewBinder, this)
        }
    }

    override fun onBind(item: ActableItem?) {
        if (InAppBanner2Data.isFirebaseDataCard()) {
            val data = InAppBanner2Data.getParseData()
            if(data != null){
            // Color.parseColor throws IllegalArgumentException on a string it cannot read; for
            // example "#FF8800" parses to an opaque orange.
            inAppBannerArea.setBackgroundColor(Color.parseColor(data!!.backgroundColor))
            statusTitle.text = data!!.title
            // Glide with DiskCacheStrategy.NONE skips the disk cache, so the image at imgUrl is
            // not kept on disk between loads.
            Glide.with(mContext)
                .load(data!!.imgUrl)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(inAppBannerImg)

            inAppBannerImg.setOnClickListener(BannerClickListener(2,this,data!!))
            // The card is revealed only after its color, title and image request have been
            // applied.
            cardArea.visibility = View.VISIBLE
            }


        }
    }
}
