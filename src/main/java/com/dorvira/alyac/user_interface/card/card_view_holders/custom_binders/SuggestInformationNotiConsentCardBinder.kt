/*
 * Fills a home card's day label for the information-notice consent event from remote config data.
 * The card framework must call initRootView first so ButterKnife fills mTextViewDay; onBind then
 * keeps the item and writes the label, skipping it if the view was never bound.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import app.actions.SuggestionItem as ItemAction
import app.welratia.HomeCardView as CustomCardViewBinder
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import com.dorvira.alyac.remote_config.InformationNotiConsentRemoteParser

class SuggestInformationNotiConsentCardBinder : CustomCardViewBinder {
    @JvmField
    var mItemAction: ItemAction? = null

    @BindView(R.id.text_view_d_day)
    @JvmField
    var mTextViewDay:TextView? = null

    override fun initRootView(rootView: View) {
        // ButterKnife binding
        ButterKnife.bind(this, rootView)
    }

    override fun onBind(item: ItemAction) {
        this.mItemAction = item
        mTextViewDay?.also { textView ->
            val dueDayCount = InformationNotiConsentRemoteParser.getData()?.getEventCardDueDayCount() ?: 0L

            textView.text = if (dueDayCount == 0L) {
                textView.context.getString(R.string.information_noti_consent_event_d_day)
            } else {
                textView.context.getString(R.string.information_noti_consent_event_x_day, dueDayCount)
            }
        }
    }
}
