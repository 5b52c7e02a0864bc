/*
 * Fills a home card with one of two promotional looks, picked by the parity of the date, and
 * animates its icon while the card is on screen. initRootView has to run first: it keeps the
 * application context, binds the views, loads the move-up animation and registers the binder as
 * the root view's attach listener. onBind then reads the date and hands a state to bindState,
 * which sets the title, the sub text with its colour and right arrow, the icon, the button
 * background and click listener, and shows imageViewNew. Attaching the root view starts the icon
 * animation and detaching cancels it.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import java.util.Calendar
import app.actions.SuggestionItem as ActableItem
import app.welratia.HomeCardView as CardViewBinder
import ug.ClickListener
import ug.MCard5State
import kg.ImageClickListener

class HomeMCard5ViewBinder : CardViewBinder, View.OnAttachStateChangeListener {

    // Binded
    @BindView(R.id.image_view_icon)
    lateinit var imageViewIcon: ImageView
    @BindView(R.id.image_view_new)
    lateinit var imageViewNew: ImageView
    @BindView(R.id.btn_start)
    lateinit var btnStart: LinearLayout
    @BindView(R.id.status_guide_txt)
    lateinit var statusGuideTxt: TextView
    @BindView(R.id.status_guide_sub_txt)
    lateinit var statusGuideSubTxt: TextView

    /**
     * Application context taken in initRootView; bindState reads it for strings and colours, so
     * calling bindState or onBind before initRootView throws.
     */
    lateinit var mContext: Context


    /**
     * Both handled states write the same set of views, so binding one after the other fully
     * replaces the earlier look; any other state falls into the empty branch and leaves the views
     * as they were.
     */
    fun bindState(mCard5State: MCard5State) {
        when (mCard5State) {
            MCard5State.QuaneVia -> {
                // 제목
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_5_push_story_title)
                // 버튼
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_5_push_story_btn_txt)

                val color = mContext.resources.getColor(R.color.push_story_go_text, mContext.theme)
                statusGuideSubTxt.setTextColor(color)
                statusGuideSubTxt.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ico_arrow_right_medium_yellow_16, 0)

                // 이미지
                imageViewIcon.setImageResource(R.drawable.img_home_mcard_notification_cock)
                // 버튼 배경 색깔
                btnStart.setBackgroundResource(R.drawable.bg_rect_round_16_yellow_area)
                // A view keeps one click listener, so this replaces whichever listener the other
                // state set.
                btnStart.setOnClickListener(ClickListener(this, 2))

                imageViewNew.isVisible = true
            }

            MCard5State.DraleNo -> {
                // 제목
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_5_fishing_app_title)

                // 서브 타이틀
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_5_fishing_app_btn_txt)
                statusGuideSubTxt.setTextColor(mContext.resources.getColor(R.color.fishing_app_go_text, mContext.theme) )
                statusGuideSubTxt.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ico_arrow_right_medium_blue_16, 0)


                // 이미지
                imageViewIcon.setImageResource(R.drawable.img_home_mcard_antiphishing)

                btnStart.setBackgroundResource(R.drawable.bg_rect_round_16_skyblue_area)

                btnStart.setOnClickListener(ImageClickListener(1))

                imageViewNew.isVisible = true
            }

            else -> {
            }
        }

    }


    /**
     * The item argument is not read; the state depends only on the device date at bind time.
     */
    override fun onBind(item: ActableItem?) {
        // 짝수인지 홀수인지에 따라 로직 처리
        val day = Calendar.getInstance().get(Calendar.DATE)
        // This uses the day of the month, not the weekday. Even dates (2, 4 … 30) show DraleNo
        // and odd dates show QuaneVia, so the 31st and the next 1st both show QuaneVia.
        when(day.rem(2)) {
            // 짝수
            0 -> {

                bindState(MCard5State.DraleNo)
            }

            // 홀수
            else -> {
                // 푸시스토리 고정
                bindState(MCard5State.QuaneVia)
            }
        }




    }



    /**
     * A null root view skips all setup, leaving the context, views and animation uninitialised for
     * later calls.
     */
    override fun initRootView(rootView: View?) {
        if (rootView != null) {
            mContext = rootView.context.applicationContext
            ButterKnife.bind(this, rootView)

            animation = AnimationUtils.loadAnimation(mContext, R.anim.m_card_move_up)
            // The animation is loaded before this registration so onViewAttachedToWindow always
            // finds it set.
            rootView.addOnAttachStateChangeListener(this)
        }
    }

    lateinit var animation: Animation

    override fun onViewAttachedToWindow(v: View) {
        imageViewIcon.startAnimation(animation)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // The same Animation object is reused, so cancelling it here lets the next attach start it
        // again.
        animation.cancel()
    }

}
