/*
 * Fills a reward card either from parsed remote data or from built-in defaults, and sends a view
 * event each time the card is attached to a window. initRootView must be called with a non-null
 * view before onBind, because it sets the lateinit fields that onBind uses.
 */
package app.welratia

import analytics.AnalyticsEvents
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.SuggestionItem
import app.event.EventType
import app.home.recommended.HomeReward
import app.log.Logger2
import app.briberel.ActionClickListener
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.bumptech.glide.load.engine.DiskCacheStrategy as DiskCacheStrategies

open class RewardCardHolder: HomeCardView, View.OnAttachStateChangeListener {

    internal lateinit var mContext: Context
    lateinit var cardArea: LinearLayout
    lateinit var titleTxt: TextView
    lateinit var contentsTxt: TextView
    lateinit var cardImg: ImageView

    override fun initRootView(rootView: View?) {
       if (rootView != null) {
           mContext = rootView.context.applicationContext
           cardArea = rootView.findViewById(R.id.card_area)
           titleTxt = rootView.findViewById(R.id.title_txt)
           contentsTxt = rootView.findViewById(R.id.contents_txt)
           cardImg = rootView.findViewById(R.id.card_img)
           rootView.addOnAttachStateChangeListener(this)
       }

    }

    override fun onBind(suggestionItem: SuggestionItem?) {
        if (HomeReward.isFirebaseDataCard()) {
            // If the parsed data is null, nothing is set, so the views keep whatever an earlier
            // bind left in them.
            HomeReward.getParseData()?.let { data ->
                try {
                    titleTxt.text = data.title
                    contentsTxt.text = data.contents

                    // Disk caching is turned off for this image, so a later bind does not reuse a
                    // copy from disk.
                    Glide.with(mContext).load(data.imgUrl).fitCenter().diskCacheStrategy(DiskCacheStrategies.NONE).into(cardImg)
                    cardImg.visibility = View.VISIBLE

                    // Color.parseColor throws on a string it cannot parse; the catch then logs the
                    // error and skips the click listener below, while the title, text and image
                    // stay applied.
                    cardArea.setBackgroundColor(Color.parseColor(data.backgroundColor))

                    cardArea.setOnClickListener(SwitchClickListener(1, this, data))
                } catch (ex: Exception) {
                    Logger2.exception(ex)
                }
            }
        } else {
            titleTxt.setText(R.string.home_reward_card_default_title)
            contentsTxt.setText(R.string.home_reward_card_default_contents)
            cardImg.setImageResource(R.drawable.img_home_banner_img1)
            cardImg.visibility = View.VISIBLE

            cardArea.setOnClickListener(ActionClickListener(8))
        }

    }


    /**
     * Runs on every attach, so a card that is detached and attached again reports HRC_Event_View
     * again.
     */
    override fun onViewAttachedToWindow(v: View) {
        val bundle: Bundle = AnalyticsEvents.INSTANCE.getParam("HRC_Event_View")
        HomeRewardCardEvent("Home_Reward_Card", bundle).startAction(Event(EventType.OnBtnClicked))
    }

    override fun onViewDetachedFromWindow(v: View) {
    }

}
