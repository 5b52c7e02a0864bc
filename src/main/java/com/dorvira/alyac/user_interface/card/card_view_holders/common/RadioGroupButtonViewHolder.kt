/*
 * Base holder for a preference card that builds one RadioButton row per option into a
 * RadioNestGroup. Subclasses supply the options in initList, which initRootView calls after view
 * binding and before it inflates the rows; onBind does nothing.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import butterknife.BindView
import butterknife.ButterKnife
import app.ui.cards.FactoryDispatcher as RadioCheckedChangeListener
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.RadioNestGroup
import app.actions.SuggestionItem as ActableItem
import app.ui.cards.RadioPreferenceCard.RadioOption as RadioButtonItem
import app.welratia.HomeCardView as CardViewBinder

abstract class RadioGroupButtonViewHolder : CardViewBinder {
    @BindView(R.id.radio_group)
    lateinit var mRadioGroup: RadioNestGroup
    lateinit var mContext: Context
    lateinit var mItemView: View
    val items = ArrayList<RadioButtonItem>()
    override fun initRootView(rootView: View) {
        mItemView = rootView
        mContext = rootView.context.applicationContext
        ButterKnife.bind(this, mItemView)
        // initList must fill items at this point; if the list is empty, no rows are added and no
        // change listener is set.
        initList()
        for (item in items) {
            // With attachToRoot false the row itself is returned, so its ids can be set before it
            // is added to the group.
            val itemRoot = LayoutInflater.from(mContext).inflate(R.layout.card_preference_radio_button_item_layout, mRadioGroup, false)
            itemRoot.id = item.layoutId
            (itemRoot.findViewById(R.id.radio_button) as RadioButton).also {
                it.text = item.text
                it.id = item.radioId
            }
            mRadioGroup.addView(itemRoot)
            // This runs once for each item, and each time a new listener built with 20 is set.
            mRadioGroup.setCustomCheckedChangeListener(RadioCheckedChangeListener(20))
        }
    }

    abstract fun initList()
    override fun onBind(item: ActableItem) {}
}
