/*
 * Chooses a suggestion for a home card from the stored finish time of the last full scan and the
 * current weekday, then fills the card's title, subtitle, image and button for that choice.
 * initRootView must be called first with a non-null root: it keeps the application context, binds
 * the views, loads a move-down animation and registers the binder as the root's attach listener.
 * onBind selects an MCard2Type and passes it to bindCardType, whose button listener sends a click
 * event carrying a bundle built for that type. The image animation starts when the root is
 * attached to a window and is cancelled when it is detached.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

import board.BoardKey as PreferenceKey
import board.PublicBoard as PreferenceStore

import app.util4.DateUtils2 as DateFormatUtil

import app.actions.SuggestionItem as ActableItem

import app.event.EventType

import app.welratia.HomeCardView as CardViewBinder
import binders.MCard2ClickAction
import binders.MCard2Type

import java.util.Calendar

open class HomeMCard2ViewBinder : CardViewBinder, View.OnAttachStateChangeListener {

    lateinit var mContext: Context
    @BindView(R.id.security_img)
    lateinit var securityImg: ImageView
    @BindView(R.id.status_guide_txt)
    lateinit var statusGuideTxt: TextView
    @BindView(R.id.status_guide_sub_txt)
    lateinit var statusGuideSubTxt: TextView
    @BindView(R.id.btn_security_start)
    lateinit var btnSecurityStart: LinearLayout
    /**
     * initRootView must set this before the root is attached, since onViewAttachedToWindow starts
     * it and onViewDetachedFromWindow cancels it.
     */
    private lateinit var animation: Animation

    companion object {

        /**
         * Every listener set in bindCardType goes through here; only the bundle varies, while
         * "Home_Tab" and OnBtnClicked stay fixed.
         */
        fun sendBtnClickedEvent(bundle: Bundle) {
            MCard2ClickAction("Home_Tab", bundle).startAction(Event(EventType.OnBtnClicked))
        }
    }


    override fun initRootView(rootView: View?) {

        // A null root leaves every lateinit field unset, so later binds and attach callbacks
        // depend on a non-null root arriving here.
        if (rootView != null) {

            mContext = rootView.context.applicationContext
            ButterKnife.bind(this, rootView)
            // Loaded once per root; it runs only from the attach callback.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.m_card_move_down)
            rootView.addOnAttachStateChangeListener(this)
        }
    }


    override fun onBind(actableItem: ActableItem?) {

        // 0L is the value read when nothing is stored under FullScanFinishTime, and it goes
        // straight into isUnderOneDay. actableItem is not read, so the choice depends only on this
        // time and the weekday.
        val lastJunkScanTime = PreferenceStore.INSTANCE.read(PreferenceKey.FullScanFinishTime, 0L)

        if (DateFormatUtil.isUnderOneDay(lastJunkScanTime)) { // 24 시간 이내 검사 이력 있음

            val now = DateFormatUtil.getDayOfWeek()
            // Sunday and Wednesday give ImageComparison, Tuesday gives ClipBoard, Thursday and
            // Saturday give AppManagement, and Monday and Friday give InternetHistory. For
            // example, a recent full scan on a Thursday shows AppManagement. Because this when is
            // a statement with no else, any value outside these seven binds nothing and leaves the
            // card as it was.
            when (now) {
                Calendar.SUNDAY -> {
                    bindCardType(MCard2Type.ImageComparison)
                }

                Calendar.TUESDAY -> {
                    bindCardType(MCard2Type.ClipBoard)
                }

                Calendar.WEDNESDAY -> {
                    bindCardType(MCard2Type.ImageComparison)
                }

                Calendar.THURSDAY -> {
                    bindCardType(MCard2Type.AppManagement)
                }

                Calendar.FRIDAY -> {
                    bindCardType(MCard2Type.InternetHistory)
                }

                Calendar.SATURDAY -> {
                    bindCardType(MCard2Type.AppManagement)
                }

                Calendar.MONDAY -> {
                    bindCardType(MCard2Type.InternetHistory)
                }
            }
        } else { // 24시간 이내 검사 이력 없음
            // BeltaLor is the only card shown when the stored time is not recent, whatever the
            // weekday.
            bindCardType(MCard2Type.BeltaLor)
        }
    }


    /**
     * Each branch writes the title, subtitle and image and replaces the button listener, so a
     * recycled view keeps no listener from its previous type. The empty else leaves everything
     * unchanged for any type not listed.
     */
    fun bindCardType(cardType: MCard2Type) {

        when (cardType) {
            MCard2Type.BeltaLor -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_2_quick_clean_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_2_quick_clean_sub_title)
                btnSecurityStart.setOnClickListener{
                    // Each helper is called when the button is clicked rather than at bind time,
                    // so every click builds a fresh bundle.
                    sendBtnClickedEvent(CommonBundleHelper.Companion.getSafeBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_quick_clean)
            }
            MCard2Type.AppManagement -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_2_app_management_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_2_app_management_sub_title)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(AppManagementBundleHelper.Companion.getAppManagementBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_app_management)
            }
            MCard2Type.InternetHistory -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_2_internet_history_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_2_internet_history_sub_title)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(WebHistoryClearSettingBundleHelper.getWebHistoryClearSettingBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_browsing_clear)
            }
            MCard2Type.ClipBoard -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_2_clipboard_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_2_clipboard_sub_title)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(ClipBoardSecurityCheckSettingBundleHelper.Companion.getClipBoardSecurityCheckSettingBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_clipboard)
            }
            MCard2Type.ImageComparison -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_2_image_comparison_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_2_image_comparison_sub_title)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(ImageComparisonBundleHelper.Companion.getImageComparisonBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_similar_photos_clean)
            }
            else -> {
            }
        }
    }

    /**
     * Replays the image animation on every attach, for example when a recycled card returns to the
     * screen.
     */
    override fun onViewAttachedToWindow(v: View) {
        securityImg.startAnimation(animation)
    }

    /**
     * Cancelling here stops the animation once the view leaves the window; the next attach starts
     * it again.
     */
    override fun onViewDetachedFromWindow(v: View) {
        animation.cancel()
    }

}
