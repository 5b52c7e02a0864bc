/*
 * Base holder for a preference card that fills a RadioNestGroup with one row per option, each row
 * pairing a separate label TextView with a RadioButton. initRootView binds views, calls the
 * subclass's initList to fill items, and then inflates and adds the rows in list order. Unlike the
 * button variant, it sets no checked-change listener, and onBind does nothing.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.RadioNestGroup
import app.actions.SuggestionItem as ActableItem
import app.ui.cards.RadioPreferenceCard.RadioOption as RadioTextItem
import app.welratia.HomeCardView as CardViewBinder

abstract class RadioGroupViewHolder : CardViewBinder {
    @BindView(R.id.radio_group)
    lateinit var mRadioGroup: RadioNestGroup
    lateinit var mContext: Context
    lateinit var mItemView: View
    val items = ArrayList<RadioTextItem>()
    override fun initRootView(rootView: View) {
        mItemView = rootView
        mContext = rootView.context.applicationContext
        ButterKnife.bind(this, mItemView)
        initList()
        for (item in items) {
            val itemRoot = LayoutInflater.from(mContext).inflate(R.layout.card_preference_radio_item_layout, mRadioGroup, false)
            // Each row and its radio button take their ids from the item, so later lookups by
            // those ids find these views; duplicate ids among items would make such lookups
            // ambiguous.
            itemRoot.id = item.layoutId
            (itemRoot.findViewById(R.id.radio_text) as TextView).text = item.text
            (itemRoot.findViewById(R.id.radio_button) as RadioButton).id = item.radioId
            mRadioGroup.addView(itemRoot)
        }
    }

    abstract fun initList()
    override fun onBind(item: ActableItem) {}
}
