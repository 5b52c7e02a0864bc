/*
 * Fills a home status card with one of three feature promotions, chosen by the current day of the
 * week. initRootView must run before onBind: it keeps the application context and binds the five
 * annotated views with ButterKnife. onBind reads the day from DateFormatUtil and maps it to a
 * StatusType. showStatus then writes that type's title, image, sub title, contents and a click
 * listener carrying the type's own code.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R

import app.util4.DateUtils2 as DateFormatUtil

import app.actions.SuggestionItem as ActableItem

import app.welratia.HomeCardView as CardViewBinder
import ug.StatusClickListener
import ug.StatusType

class HomeMCard4ViewBinder : CardViewBinder {

    /**
     * Set in initRootView; showStatus reads strings through it, so onBind before initRootView
     * fails on an uninitialized property.
     */
    lateinit var mContext: Context

    @BindView(R.id.status_area) lateinit var statusArea: CardView
    @BindView(R.id.status_title) lateinit var statusTitle: TextView
    @BindView(R.id.status_img) lateinit var statusImg: ImageView
    @BindView(R.id.status_sub_title) lateinit var statusSubTitle: TextView
    @BindView(R.id.status_sub_contents) lateinit var statusSubContents: TextView


    override fun onBind(actionItem: ActableItem?) {
        // the shown status depends on the day of the week
        val dayOfWeek = DateFormatUtil.getDayOfWeek()
        when (dayOfWeek) {
            // For example a day value of 3 lands here and shows the app locker status; each value
            // from 1 to 7 maps to exactly one type.
            1,3,6 -> {
                showStatus(StatusType.AppLocker)
            }
            2,5 -> {
                showStatus(StatusType.ImageComparison)
            }
            4,7 -> {
                showStatus(StatusType.InternetHistory)
            }
        }
    }

    override fun initRootView(rootView: View?) {
        // A null root leaves the context and every view unset.
        rootView?.let {
            mContext = it.context.applicationContext
            ButterKnife.bind(this, it)
        }
    }

    /**
     * Each branch rewrites the title, image, sub title, contents and click listener, so a rebind
     * with another type fully replaces what an earlier type showed.
     */
    private fun showStatus(type: StatusType) {
        when (type) {
            StatusType.ImageComparison -> {
                statusTitle.text = mContext.resources.getString(R.string.home_m_card_4_image_comparison_title)
                // Each status passes its own code to StatusClickListener: 0 for app locker, 1 for
                // image comparison, 2 for internet history.
                statusArea.setOnClickListener(StatusClickListener(this, 1))
                statusImg.setImageResource(R.drawable.img_home_similar_photos)

                statusSubTitle.text = mContext.resources
                        .getString(R.string.home_m_card_4_image_comparison_sub_title)
                statusSubContents.text = mContext.resources
                        .getString(R.string.home_m_card_4_image_comparison_contents)
            }
            StatusType.InternetHistory -> {
                statusTitle.text = mContext.resources.getString(R.string.home_m_card_4_internet_history_title)
                statusArea.setOnClickListener(StatusClickListener(this, 2))
                statusImg.setImageResource(R.drawable.img_home_internet_history)

                statusSubTitle.text = mContext.resources
                        .getString(R.string.home_m_card_4_internet_history_sub_title)
                statusSubContents.text = mContext.resources
                        .getString(R.string.home_m_card_4_internet_history_contents)
            }
            StatusType.AppLocker -> {
                statusTitle.text = mContext.resources.getString(R.string.home_m_card_4_app_locker_title)
                statusArea.setOnClickListener(StatusClickListener(this, 0))
                statusImg.setImageResource(R.drawable.img_home_app_lock)

                statusSubTitle.text = mContext.resources
                        .getString(R.string.home_m_card_4_app_locker_sub_title)
                statusSubContents.text = mContext.resources
                        .getString(R.string.home_m_card_4_app_locker_contents)
            }
        }
    }

}
