/*
 * Chooses which feature suggestion a home card shows, based on the time of the last manual scan
 * and the day of the week, then fills the card's texts, image and button for that choice.
 * initRootView must run first: it stores the application context, binds the views, loads the
 * card's animation and registers the binder as the root view's attach listener. onBind picks an
 * MCard1Type and hands it to bindCardType, which sets the views and a click listener that sends a
 * click event with a bundle for that type. The image animation runs while the root view is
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

import app.scan5.ScanSummaryRepository.INSTANCE as ScanHistory

import app.util4.DateUtils2 as DateFormatUtil

import app.actions.SuggestionItem as ActableItem

import app.event.EventType

import app.welratia.HomeCardView as CardViewBinder
import binders.MCard1ClickAction
import binders.MCard1Type

import java.util.Calendar

/**
 * The binder is itself the attach-state listener, so the animation follows the card view's
 * attachment without a separate listener object.
 */
class HomeMCard1ViewBinder : CardViewBinder, View.OnAttachStateChangeListener {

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
     * Loaded once per root view in initRootView; the same instance is started on attach and
     * cancelled on detach.
     */
    lateinit var animation: Animation

    companion object {

        /**
         * Every click listener in bindCardType goes through here and differs only in the bundle,
         * while the "Home_Tab" tag and OnBtnClicked event type stay fixed.
         */
        fun sendBtnClickedEvent(bundle: Bundle) {
            MCard1ClickAction("Home_Tab", bundle).startAction(Event(EventType.OnBtnClicked))
        }
    }


    override fun initRootView(rootView: View?) {

        // onBind and the attach callbacks rely on a non-null root having been passed here, because
        // a null root leaves every lateinit field unset.
        if (rootView != null) {

            mContext = rootView.context.applicationContext
            ButterKnife.bind(this, rootView)
            // Only loaded here; it is started later, in onViewAttachedToWindow.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.m_card_move_up)
            rootView.addOnAttachStateChangeListener(this)
        }
    }


    override fun onBind(actableItem: ActableItem?) {

        // The chosen card depends only on this timestamp and the current weekday; actableItem is
        // not read.
        val prevManualScanTime = ScanHistory.getLastManualScanUsedTime(true)

        if (DateFormatUtil.isUnderOneDay(prevManualScanTime)) { // 24시간 이내 검사 이력 있음

            val now = DateFormatUtil.getDayOfWeek()
            // Sunday, Tuesday and Friday give AppLock, and Monday and Wednesday give WiFi.
            // Thursday, Saturday and any other value reach else and give Selveza. For example,
            // after a recent manual scan on a Thursday, the card shows Selveza.
            when (now) {
                Calendar.SUNDAY -> {
                    bindCardType(MCard1Type.AppLock)
                }

                Calendar.MONDAY -> {
                    bindCardType(MCard1Type.WiFi)
                }

                Calendar.TUESDAY -> {
                    bindCardType(MCard1Type.AppLock)
                }

                Calendar.WEDNESDAY -> {
                    bindCardType(MCard1Type.WiFi)
                }

                Calendar.FRIDAY -> {
                    bindCardType(MCard1Type.AppLock)
                }
                else -> {
                    bindCardType(MCard1Type.Selveza)
                }
            }
        } else { // 24시간 이내 검사 이력 없음
            // With no recent manual scan the card suggests Antivirus, whatever the weekday.
            bindCardType(MCard1Type.Antivirus)
        }
    }


    /**
     * Each branch writes the title, subtitle and image and replaces the button's click listener. A
     * recycled view rebound to another type therefore keeps no listener from its previous type.
     * The empty else leaves the views unchanged for any type not listed.
     */
    fun bindCardType(cardType: MCard1Type) {

        when (cardType) {
            MCard1Type.Antivirus -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_1_antivirus_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_1_antivirus_btn_txt)
                btnSecurityStart.setOnClickListener{
                    // The bundle is built when the button is clicked, not when the card is bound,
                    // so each click calls the helper again.
                    sendBtnClickedEvent(CommonBundleHelper.Companion.getSafeBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_virus_scanner)
            }
            MCard1Type.WiFi -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_1_wifi_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_1_wifi_btn_txt)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(WiFiBundleHelper.Companion.getWiFiBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_wifi_security)
            }
            MCard1Type.Selveza -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_1_selveza_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_1_selveza_btn_txt)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(MessageBundleHelper.Companion.getWiFiBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_selveza)
            }
            MCard1Type.SmartPhishing -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_1_smart_phishing_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_1_smart_phishing_btn_txt)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(PhishingCheckOptionDialogFragmentBundleHelper.Companion.getPhishingCheckBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_phishing_detection)
            }
            MCard1Type.AppLock -> {
                statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_1_app_locker_title)
                statusGuideSubTxt.text = mContext.resources.getString(R.string.home_m_card_1_app_locker_btn_txt)
                btnSecurityStart.setOnClickListener{
                    sendBtnClickedEvent(ApplicationLockerSettingBundleHelper.getApplicationLockerSettingBundle())
                }
                securityImg.setImageResource(R.drawable.img_home_mcard_app_lock)
            }
            else -> {
            }
        }

    }

    /**
     * Cancelling here stops the animation for a card that has left the window; it starts again on
     * the next attach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        animation.cancel()
    }

    override fun onViewAttachedToWindow(v: View) {
        // Runs on every attach, for example when a recycled card comes back on screen, so the
        // image animation replays each time.
        securityImg.startAnimation(animation)
    }

}
