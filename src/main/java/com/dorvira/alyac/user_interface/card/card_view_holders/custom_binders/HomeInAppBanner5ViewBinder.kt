/*
 * Fills one home-screen banner card either from remote banner data or from bundled resources, and
 * sends every tap on its image or button through openLink. initRootView must run first, because it
 * stores the application context and binds the views that onBind later writes to. onBind uses the
 * remote branch only when FirebaseBannerData reports a remote card and the network is available.
 * Otherwise it falls back to string and drawable resources. In both branches a tap launches a URL
 * and then sends the same click analytics event.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

import com.bumptech.glide.load.engine.DiskCacheStrategy as DiskCacheMode

import analytics.AnalyticsEvents as AnalyticsParams

import app.util4.ContextUtils as ActivityUtils
import app.util4.NetworkUtils

import app.actions.SuggestionItem as ActableItem

import app.event.EventType

import app.welratia.HomeCardView as CardViewBinder
import binders.InAppBanner5ClickAction

import banners.FirebaseBannerData

open class HomeInAppBanner5ViewBinder : CardViewBinder {

    /**
     * This is the application context set in initRootView. It is used for resources, Glide and
     * launching links, so it must be set before onBind or openLink reads it.
     */
    lateinit var mContext: Context
    @BindView(R.id.status_title)
    lateinit var statusTitle: TextView
    @BindView(R.id.status_img)
    lateinit var statusImg: ImageView
    @BindView(R.id.status_sub_title)
    lateinit var statusSubTitle: TextView
    @BindView(R.id.status_sub_contents)
    lateinit var statusSubContents: TextView
    @BindView(R.id.move_icon)
    lateinit var moveIcon: ImageView
    @BindView(R.id.move_text)
    lateinit var moveText: TextView
    @BindView(R.id.move_area)
    lateinit var moveArea: LinearLayout

    override fun initRootView(rootView: View) {
        // Using applicationContext keeps the binder from holding the hosting activity. Because
        // this is not an activity context, openLink passes FLAG_ACTIVITY_NEW_TASK when it starts a
        // view intent.
        mContext = rootView.context.applicationContext
        // Fills every @BindView field above from rootView; those lateinit views stay unset until
        // this runs.
        ButterKnife.bind(this, rootView)
    }

    override fun onBind(item: ActableItem) {

        // Both conditions must hold for the remote branch. If either fails, the card shows bundled
        // resources, so no remote image URL is loaded while the network check fails.
        if (FirebaseBannerData.isFirebaseDataCard() && NetworkUtils.isNetworkAvailable(mContext)) {
            // Firebase parsed data
            val firebaseItem = FirebaseBannerData.getParseData()
            // If the remote flag is set but no parsed data comes back, this bind writes nothing,
            // and the views keep whatever they showed before.
            if (firebaseItem != null) {

                statusTitle.text = firebaseItem.title
                // With DiskCacheStrategy.NONE, Glide does not store these images on disk, so each
                // load is served from the network or from Glide's memory cache.
                Glide.with(mContext)
                        .load(firebaseItem.imgUrl)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheMode.NONE)
                        .into(statusImg)
                // The image and the button area further down both open the same remote url.
                statusImg.setOnClickListener {
                    openLink(firebaseItem.url)
                }

                statusSubTitle.text = firebaseItem.subTitle
                statusSubContents.text = firebaseItem.subContents

                Glide.with(mContext)
                        .load(firebaseItem.iconUrl)
                        .diskCacheStrategy(DiskCacheMode.NONE)
                        .into(moveIcon)
                moveText.text = firebaseItem.btnText
                moveArea.setOnClickListener {
                    openLink(firebaseItem.url)
                }
            }

        } else {

            // The fallback texts and images come from resources, and the image and the button open
            // two separate URLs read from string resources.
            statusTitle.text = mContext.resources.getString(R.string.home_in_app_banner_5_title)
            statusImg.setImageResource(R.drawable.img_home_alyacnews_sns)
            statusImg.setOnClickListener {
                openLink(mContext.resources.getString(R.string.home_in_app_banner_5_img_link_url))
            }

            statusSubTitle.text = mContext.resources.getString(R.string.home_in_app_banner_5_sub_title)
            statusSubContents.text = mContext.resources.getString(R.string.home_in_app_banner_5_sub_contents)

            moveIcon.setImageResource(R.drawable.img_home_alyacnews_profile)
            moveText.text = mContext.resources.getString(R.string.home_in_app_banner_5_btn_txt)
            moveArea.setOnClickListener {
                openLink(mContext.resources.getString(R.string.home_in_app_banner_5_btn_link_url))
            }

        }
    }

    /**
     * The link is launched first and the click analytics event is sent
     * afterwards, on every call.
     */
    fun openLink(url: String) {
        ActivityUtils.startActionView(mContext, url, Intent.FLAG_ACTIVITY_NEW_TASK)
        val map = AnalyticsParams.INSTANCE.getParam("Home_Banner05_Clicked")
        InAppBanner5ClickAction("Home_Tab", map).startAction(Event(EventType.OnBtnClicked))
    }
}
